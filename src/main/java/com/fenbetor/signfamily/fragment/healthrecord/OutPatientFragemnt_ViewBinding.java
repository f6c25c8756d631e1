/*
 * Binds the six TextView fields of an OutPatientFragemnt to views found by id in the inflated
 * layout, and clears them on unbind. Every lookup is required, so a missing id or a wrong view
 * type throws at bind time. unbind nulls target, so a second call throws IllegalStateException.
 */
package com.fenbetor.signfamily.fragment.healthrecord;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class OutPatientFragemnt_ViewBinding<T extends OutPatientFragemnt> implements Unbinder {
  protected T target;

  public OutPatientFragemnt_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    target.mTvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'mTvDept'", TextView.class);
    target.mTvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'mTvDoctor'", TextView.class);
    target.mTvDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'mTvDiagnosis'", TextView.class);
    target.mTvSymptom = Utils.findRequiredViewAsType(source, R.id.tv_symptom, "field 'mTvSymptom'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvHospital = null;
    target.mTvDept = null;
    target.mTvDoctor = null;
    target.mTvDiagnosis = null;
    target.mTvSymptom = null;
    target.mTvTime = null;

    // Dropping the fragment reference marks this binding as cleared for the guard above.
    this.target = null;
  }
}
