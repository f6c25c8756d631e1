/*
 * Connects FollowupRecordActivity's mRvSuper field to the recycle_view_super view and clears it
 * again on unbind. findRequiredViewAsType fails when the view is missing or has another type.
 * unbind may run only once.
 */
package com.fenbetor.signfamily.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class FollowupRecordActivity_ViewBinding<T extends FollowupRecordActivity> implements Unbinder {
  protected T target;

  public FollowupRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvSuper = null;

    this.target = null;
  }
}
