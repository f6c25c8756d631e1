/*
 * Generated ButterKnife binding: the constructor finds recycle_view_super in the source view and
 * stores it as the target's mRvSuper, failing if it is missing or of the wrong type. unbind clears
 * that field and the target, so a second unbind throws IllegalStateException.
 */
package com.fenbetor.signfamily.fragment.home.vaccination;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class VaccinationTableFragment_ViewBinding<T extends VaccinationTableFragment> implements Unbinder {
  protected T target;

  public VaccinationTableFragment_ViewBinding(T target, View source) {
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
