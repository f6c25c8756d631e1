/*
 * Puts the layout's recycle_view_super view into the fragment's mRvSuper and fails if the view is
 * missing or has another type. unbind clears that field and the target, and a repeated unbind
 * throws IllegalStateException.
 */
package com.fenbetor.signfamily.fragment.home.prenatalcare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class PrenatalCarePlanFragment_ViewBinding<T extends PrenatalCarePlanFragment> implements Unbinder {
  protected T target;

  public PrenatalCarePlanFragment_ViewBinding(T target, View source) {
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
