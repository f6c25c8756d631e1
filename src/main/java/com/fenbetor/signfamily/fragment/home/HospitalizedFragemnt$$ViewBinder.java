/*
 * Connects the ten TextViews of HospitalizedFragemnt to the fragment's fields by looking each id
 * up in the source. They cover the hospital, the admission and discharge department, bed, time and
 * diagnosis, and the symptom. bind returns an InnerUnbinder that does these lookups in its
 * constructor and keeps the target, so that unbind can null the same fields later.
 */
package com.fenbetor.signfamily.fragment.home;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.fenbetor.signfamily.R;

public class HospitalizedFragemnt$$ViewBinder<T extends HospitalizedFragemnt> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HospitalizedFragemnt> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when an id is missing or its view is not a TextView, so the
      // layout must contain every one of these ids with that type.
      target.mTvHospital = finder.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
      target.mTvInDept = finder.findRequiredViewAsType(source, R.id.tv_in_dept, "field 'mTvInDept'", TextView.class);
      target.mTvInBedNumber = finder.findRequiredViewAsType(source, R.id.tv_in_bed_number, "field 'mTvInBedNumber'", TextView.class);
      target.mTvInTime = finder.findRequiredViewAsType(source, R.id.tv_in_time, "field 'mTvInTime'", TextView.class);
      target.mTvInDiagnosis = finder.findRequiredViewAsType(source, R.id.tv_in_diagnosis, "field 'mTvInDiagnosis'", TextView.class);
      target.mTvOutDept = finder.findRequiredViewAsType(source, R.id.tv_out_dept, "field 'mTvOutDept'", TextView.class);
      target.mTvOutBedNumber = finder.findRequiredViewAsType(source, R.id.tv_out_bed_number, "field 'mTvOutBedNumber'", TextView.class);
      target.mTvOutTime = finder.findRequiredViewAsType(source, R.id.tv_out_time, "field 'mTvOutTime'", TextView.class);
      target.mTvOutDiagnosis = finder.findRequiredViewAsType(source, R.id.tv_out_diagnosis, "field 'mTvOutDiagnosis'", TextView.class);
      target.mTvSymptom = finder.findRequiredViewAsType(source, R.id.tv_symptom, "field 'mTvSymptom'", TextView.class);
    }

    @Override
    public void unbind() {
      // Throws on a second call, because target is cleared at the end of the first.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      this.target.mTvHospital = null;
      this.target.mTvInDept = null;
      this.target.mTvInBedNumber = null;
      this.target.mTvInTime = null;
      this.target.mTvInDiagnosis = null;
      this.target.mTvOutDept = null;
      this.target.mTvOutBedNumber = null;
      this.target.mTvOutTime = null;
      this.target.mTvOutDiagnosis = null;
      this.target.mTvSymptom = null;

      // Dropping the target reference both releases the fragment and marks this unbinder as
      // already used.
      this.target = null;
    }
  }
}
