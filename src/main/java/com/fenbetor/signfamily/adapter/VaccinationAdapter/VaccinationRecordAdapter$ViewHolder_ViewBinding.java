/*
 * Fills a VaccinationRecordAdapter.ViewHolder from its row view. The constructor finds the date
 * TextView and the nested ListView and assigns them to the holder. unbind nulls both fields and
 * drops the target.
 */
package com.fenbetor.signfamily.adapter.VaccinationAdapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class VaccinationRecordAdapter$ViewHolder_ViewBinding<T extends VaccinationRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public VaccinationRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'mTvDateTime'", TextView.class);
    target.mLvVaccinationRecordItem = Utils.findRequiredViewAsType(source, R.id.lv_vaccination_recode_item, "field 'mLvVaccinationRecordItem'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDateTime = null;
    target.mLvVaccinationRecordItem = null;

    this.target = null;
  }
}
