/*
 * Finds the recycler view and the title-bar checked text view by id and writes them into the
 * activity. Unbind nulls both fields and drops the activity, so a second unbind throws
 * IllegalStateException.
 */
package com.fenbetor.signfamily.activity.home.tcm;

import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class TCMActivity_ViewBinding<T extends TCMActivity> implements Unbinder {
  protected T target;

  public TCMActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is of another type.
    target.mRvSuper = Utils.findRequiredViewAsType(source, R.id.recycle_view_super, "field 'mRvSuper'", SuperRecyclerView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.ctv_titlebar_right, "field 'mRight'", AppCompatCheckedTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvSuper = null;
    target.mRight = null;

    this.target = null;
  }
}
