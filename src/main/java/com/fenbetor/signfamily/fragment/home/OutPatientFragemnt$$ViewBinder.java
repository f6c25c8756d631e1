/*
 * Connects the six TextViews of OutPatientFragemnt to its fields by id when bind builds an
 * InnerUnbinder. They cover the hospital, department, doctor, diagnosis, symptom and time. When
 * that unbinder's unbind runs, it sets the same fields back to null. The target reference doubles
 * as a used flag: unbind clears it last, and any later call throws.
 */
package com.fenbetor.signfamily.fragment.home;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbetor.signfamily.R;

public class OutPatientFragemnt$$ViewBinder<T extends OutPatientFragemnt> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OutPatientFragemnt> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup requires the id to exist in the source as a TextView. The fields are
      // package-private, which lets this class in the same package assign them directly.
      target.mTvHospital = finder.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
      target.mTvDept = finder.findRequiredViewAsType(source, R.id.tv_dept, "field 'mTvDept'", TextView.class);
      target.mTvDoctor = finder.findRequiredViewAsType(source, R.id.tv_doctor, "field 'mTvDoctor'", TextView.class);
      target.mTvDiagnosis = finder.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'mTvDiagnosis'", TextView.class);
      target.mTvSymptom = finder.findRequiredViewAsType(source, R.id.tv_symptom, "field 'mTvSymptom'", TextView.class);
      target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    public void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      this.target.mTvHospital = null;
      this.target.mTvDept = null;
      this.target.mTvDoctor = null;
      this.target.mTvDiagnosis = null;
      this.target.mTvSymptom = null;
      this.target.mTvTime = null;

      this.target = null;
    }
  }
}
