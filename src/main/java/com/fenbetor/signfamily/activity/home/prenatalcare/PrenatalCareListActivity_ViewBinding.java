/*
 * Binds the required list view with the given ID into a PrenatalCareListActivity and clears it
 * again on unbind. A second unbind throws because the target has already been set to null.
 */
package com.fenbetor.signfamily.activity.home.prenatalcare;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class PrenatalCareListActivity_ViewBinding<T extends PrenatalCareListActivity> implements Unbinder {
  protected T target;

  public PrenatalCareListActivity_ViewBinding(T target, View source) {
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
