/*
 * Binds the ten TextView fields of a HospitalizedFragemnt to views found by id in a given root
 * view, and clears them again on unbind. The constructor must run after the layout is inflated,
 * because every lookup is required. Each instance may be unbound only once: unbind nulls target,
 * and a second call throws.
 */
package com.fenbetor.signfamily.fragment.healthrecord;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class HospitalizedFragemnt_ViewBinding<T extends HospitalizedFragemnt> implements Unbinder {
  /**
   * Held so that unbind can reach the same fragment. It is null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  public HospitalizedFragemnt_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView; the quoted field name
    // appears in that error message.
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    target.mTvInDept = Utils.findRequiredViewAsType(source, R.id.tv_in_dept, "field 'mTvInDept'", TextView.class);
    target.mTvInBedNumber = Utils.findRequiredViewAsType(source, R.id.tv_in_bed_number, "field 'mTvInBedNumber'", TextView.class);
    target.mTvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'mTvInTime'", TextView.class);
    target.mTvInDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_in_diagnosis, "field 'mTvInDiagnosis'", TextView.class);
    target.mTvOutDept = Utils.findRequiredViewAsType(source, R.id.tv_out_dept, "field 'mTvOutDept'", TextView.class);
    target.mTvOutBedNumber = Utils.findRequiredViewAsType(source, R.id.tv_out_bed_number, "field 'mTvOutBedNumber'", TextView.class);
    target.mTvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'mTvOutTime'", TextView.class);
    target.mTvOutDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_out_diagnosis, "field 'mTvOutDiagnosis'", TextView.class);
    target.mTvSymptom = Utils.findRequiredViewAsType(source, R.id.tv_symptom, "field 'mTvSymptom'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvHospital = null;
    target.mTvInDept = null;
    target.mTvInBedNumber = null;
    target.mTvInTime = null;
    target.mTvInDiagnosis = null;
    target.mTvOutDept = null;
    target.mTvOutBedNumber = null;
    target.mTvOutTime = null;
    target.mTvOutDiagnosis = null;
    target.mTvSymptom = null;

    this.target = null;
  }
}
