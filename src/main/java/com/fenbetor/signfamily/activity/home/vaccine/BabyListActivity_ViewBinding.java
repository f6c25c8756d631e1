/*
 * Binds BabyListActivity's list view field and wires the title-bar right button and the add button
 * to its onClick(View), which switches on the clicked view's id. unbind clears the field and both
 * listeners and throws if it is called a second time.
 */
package com.fenbetor.signfamily.activity.home.vaccine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class BabyListActivity_ViewBinding<T extends BabyListActivity> implements Unbinder {
  protected T target;

  private View titleBarRightView;

  private View addView;

  public BabyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
    // Only a click handler is bound to this id, so the view is kept just here in
    // titleBarRightView, for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
    titleBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    addView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvSuper = null;

    titleBarRightView.setOnClickListener(null);
    titleBarRightView = null;
    addView.setOnClickListener(null);
    addView = null;

    this.target = null;
  }
}
