/*
 * Binds the record list and the empty-record layout of the record fragment to their layout ids,
 * casting each lookup and throwing if either view is missing. unbind nulls both fields and the
 * stored target, so a second call throws IllegalStateException.
 */
package com.fenbetor.signfamily.fragment.home.vaccination;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class VaccinationRecodeFragment_ViewBinding<T extends VaccinationRecodeFragment> implements Unbinder {
  protected T target;

  public VaccinationRecodeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLvVaccintionRecoder = Utils.findRequiredViewAsType(source, R.id.lv_vaccination_recode, "field 'mLvVaccintionRecoder'", ListView.class);
    target.mLlNoRecord = Utils.findRequiredViewAsType(source, R.id.ll_no_vaccination_record, "field 'mLlNoRecord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvVaccintionRecoder = null;
    target.mLlNoRecord = null;

    this.target = null;
  }
}
