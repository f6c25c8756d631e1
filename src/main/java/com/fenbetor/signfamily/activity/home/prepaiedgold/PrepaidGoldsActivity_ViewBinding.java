/*
 * Binds the required list view with the given ID into a PrepaidGoldsActivity's mRvSuper field and
 * clears it on unbind. Calling unbind a second time throws because the target is then null.
 */
package com.fenbetor.signfamily.activity.home.prepaiedgold;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class PrepaidGoldsActivity_ViewBinding<T extends PrepaidGoldsActivity> implements Unbinder {
  protected T target;

  public PrepaidGoldsActivity_ViewBinding(T target, View source) {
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
