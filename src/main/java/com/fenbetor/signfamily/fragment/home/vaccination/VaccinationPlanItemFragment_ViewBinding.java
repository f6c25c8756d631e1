/*
 * Binds the list and the expected-date text of the item fragment to their layout ids, casting each
 * lookup to the field's type and throwing if either view is missing. unbind sets both fields and
 * the stored target to null, so calling it again throws IllegalStateException.
 */
package com.fenbetor.signfamily.fragment.home.vaccination;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class VaccinationPlanItemFragment_ViewBinding<T extends VaccinationPlanItemFragment> implements Unbinder {
  protected T target;

  public VaccinationPlanItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLvVaccinationPlanItem = Utils.findRequiredViewAsType(source, R.id.lv_vaccination_plan_item, "field 'mLvVaccinationPlanItem'", ListView.class);
    target.mTvPretendDate = Utils.findRequiredViewAsType(source, R.id.tv_pretend_date, "field 'mTvPretendDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvVaccinationPlanItem = null;
    target.mTvPretendDate = null;

    this.target = null;
  }
}
