/*
 * Assigns the layout's recycle_view_super view to the fragment's mRvSuper field and requires it to
 * exist as a SuperRecyclerView. unbind resets that field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.fenbetor.signfamily.fragment.home.vaccination;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;

public class VaccinationBespeakListFragment_ViewBinding<T extends VaccinationBespeakListFragment> implements Unbinder {
  protected T target;

  public VaccinationBespeakListFragment_ViewBinding(T target, View source) {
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
