/*
 * Connects the activity's six view fields to views in a source tree, and later disconnects them.
 * The constructor finds each id, casts the view to the field's type and assigns it into the
 * target. unbind nulls those same fields and drops the target.
 */
package com.fenbetor.signfamily.activity.healthrecord;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;

public class DetailExaminationReportActivity_ViewBinding<T extends DetailExaminationReportActivity> implements Unbinder {
  protected T target;

  public DetailExaminationReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from the
    // layout or the view has another type, so a layout mismatch fails at bind time.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'mTvPlace'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvDiagnosticResult = Utils.findRequiredViewAsType(source, R.id.tv_diagnostic_result, "field 'mTvDiagnosticResult'", TextView.class);
    target.mTvExamResult = Utils.findRequiredViewAsType(source, R.id.tv_exam_result, "field 'mTvExamResult'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks this binder as already used, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mTvTime = null;
    target.mTvPlace = null;
    target.mTvContent = null;
    target.mTvDiagnosticResult = null;
    target.mTvExamResult = null;

    // Releasing the target lets the activity be collected even if this binder object is still
    // referenced.
    this.target = null;
  }
}
