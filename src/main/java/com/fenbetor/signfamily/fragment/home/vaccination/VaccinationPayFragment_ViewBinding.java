/*
 * Links the fragment's mExpandableListView to the view elv_vaccination in the constructor and
 * fails there if that view is missing. unbind nulls the field and forgets the fragment, so a
 * second unbind throws IllegalStateException.
 */
package com.fenbetor.signfamily.fragment.home.vaccination;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class VaccinationPayFragment_ViewBinding<T extends VaccinationPayFragment> implements Unbinder {
  protected T target;

  public VaccinationPayFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.elv_vaccination, "field 'mExpandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mExpandableListView = null;

    this.target = null;
  }
}
