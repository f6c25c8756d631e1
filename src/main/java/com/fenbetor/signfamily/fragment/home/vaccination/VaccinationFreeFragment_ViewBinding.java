/*
 * ButterKnife binding for VaccinationFreeFragment: the constructor finds the list view inside
 * source and assigns it, and unbind clears it.
 */
package com.fenbetor.signfamily.fragment.home.vaccination;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class VaccinationFreeFragment_ViewBinding<T extends VaccinationFreeFragment> implements Unbinder {
  protected T target;

  public VaccinationFreeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.elv_vaccination, "field 'mExpandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mExpandableListView = null;

    this.target = null;
  }
}
