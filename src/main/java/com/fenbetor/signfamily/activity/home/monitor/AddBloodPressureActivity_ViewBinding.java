/*
 * Connects the add blood pressure screen's views for ButterKnife. The constructor looks up the
 * five labels and the delete button into the activity's fields and routes clicks from six views to
 * its onClick, and unbind reverses all of it. The view references kept here exist so that unbind
 * can detach those listeners.
 */
package com.fenbetor.signfamily.activity.home.monitor;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class AddBloodPressureActivity_ViewBinding<T extends AddBloodPressureActivity> implements Unbinder {
  /**
   * Cleared by unbind; null marks that the bindings are already gone.
   */
  protected T target;

  private View viewBtnDelete;

  private View viewTitlebarRight;

  private View viewRlTime;

  private View viewRlSbp;

  private View viewRlDbp;

  private View viewRlRate;

  /**
   * findRequiredView fails with the given description when the layout lacks an id, so every id
   * used here must exist in the activity's layout.
   */
  public AddBloodPressureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvSbp = Utils.findRequiredViewAsType(source, R.id.tv_sbp, "field 'mTvSbp'", TextView.class);
    target.mTvDbp = Utils.findRequiredViewAsType(source, R.id.tv_dbp, "field 'mTvDbp'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    viewBtnDelete = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title-bar action gets no field, only the click route to the save branch.
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
    viewTitlebarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    viewRlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sbp, "method 'onClick'");
    viewRlSbp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dbp, "method 'onClick'");
    viewRlDbp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rate, "method 'onClick'");
    viewRlRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTime = null;
    target.mTvDay = null;
    target.mTvSbp = null;
    target.mTvDbp = null;
    target.mTvRate = null;
    target.mBtnDelete = null;

    // Removing the listeners drops the views' references back to the activity.
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewTitlebarRight.setOnClickListener(null);
    viewTitlebarRight = null;
    viewRlTime.setOnClickListener(null);
    viewRlTime = null;
    viewRlSbp.setOnClickListener(null);
    viewRlSbp = null;
    viewRlDbp.setOnClickListener(null);
    viewRlDbp = null;
    viewRlRate.setOnClickListener(null);
    viewRlRate = null;

    this.target = null;
  }
}
