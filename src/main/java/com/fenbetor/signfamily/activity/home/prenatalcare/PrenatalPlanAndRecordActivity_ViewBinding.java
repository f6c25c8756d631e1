/*
 * Binds the title bar of a PrenatalPlanAndRecordActivity and routes clicks on the plan and record
 * buttons to its onclick method, which tells them apart by view ID. The two buttons are held here
 * only so that unbind can remove their listeners. unbind also clears the title bar field and the
 * target, and it throws if called again.
 */
package com.fenbetor.signfamily.activity.home.prenatalcare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;

public class PrenatalPlanAndRecordActivity_ViewBinding<T extends PrenatalPlanAndRecordActivity> implements Unbinder {
  protected T target;

  private View prenatalPlanView;

  private View prenatalRecordView;

  public PrenatalPlanAndRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", Titlebar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_prenatal_plan, "method 'onclick'");
    prenatalPlanView = view;
    // The debouncing listener filters out rapid repeat clicks, so a double tap does not start two
    // fragment transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_prenatal_recode, "method 'onclick'");
    prenatalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;

    prenatalPlanView.setOnClickListener(null);
    prenatalPlanView = null;
    prenatalRecordView.setOnClickListener(null);
    prenatalRecordView = null;

    this.target = null;
  }
}
