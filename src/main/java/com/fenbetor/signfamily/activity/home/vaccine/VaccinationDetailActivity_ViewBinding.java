/*
 * Finds the item text view for VaccinationDetailActivity and stores it in the activity's field,
 * with no click handlers. unbind clears that field and throws IllegalStateException if the binding
 * was already cleared.
 */
package com.fenbetor.signfamily.activity.home.vaccine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class VaccinationDetailActivity_ViewBinding<T extends VaccinationDetailActivity> implements Unbinder {
  protected T target;

  public VaccinationDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no tv_vaccination_item or that view is not a TextView.
    target.mTvVaccinationItem = Utils.findRequiredViewAsType(source, R.id.tv_vaccination_item, "field 'mTvVaccinationItem'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvVaccinationItem = null;

    this.target = null;
  }
}
