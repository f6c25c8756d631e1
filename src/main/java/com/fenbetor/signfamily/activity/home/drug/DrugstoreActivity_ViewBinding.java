/*
 * Assigns DrugstoreActivity's mDropDownMenu from R.id.dropDownMenu in the source view when
 * constructed, and clears it in unbind. A second unbind throws IllegalStateException because
 * target has already been cleared.
 */
package com.fenbetor.signfamily.activity.home.drug;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.library.widget.dropdown.DropDownMenu;
import com.fenbetor.signfamily.R;

public class DrugstoreActivity_ViewBinding<T extends DrugstoreActivity> implements Unbinder {
  protected T target;

  public DrugstoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDropDownMenu = null;

    this.target = null;
  }
}
