/*
 * Binds SignFamilyMemberActivity's recycler field and routes title bar clicks to its onClick
 * through a debouncing listener. unbind clears the field, detaches the listener and throws if
 * called twice.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class SignFamilyMemberActivity_ViewBinding<T extends SignFamilyMemberActivity> implements Unbinder {
  protected T target;

  private View viewTitlebarRight;

  public SignFamilyMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
    // The title bar view is looked up only for its click; no field holds it.
    view = Utils.findRequiredView(source, R.id.ctv_titlebar_right, "method 'onClick'");
    viewTitlebarRight = view;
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

    viewTitlebarRight.setOnClickListener(null);
    viewTitlebarRight = null;

    this.target = null;
  }
}
