/*
 * Connects a VaccinationRecordItemAdapter.ViewHolder to one record line. The constructor finds
 * seven TextViews by id (time, type, item, address, producer, batch and area) and stores each in
 * the matching holder field. Each lookup is required, so construction fails if any view is absent
 * or of another type. unbind then nulls all seven fields and the target; after that the holder
 * holds no views, and a second unbind throws.
 */
package com.fenbetor.signfamily.adapter.VaccinationAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class VaccinationRecordItemAdapter$ViewHolder_ViewBinding<T extends VaccinationRecordItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public VaccinationRecordItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field names only appear in the error message when a view is missing or has the
    // wrong type.
    target.mTvVaccinationTime = Utils.findRequiredViewAsType(source, R.id.tv_vaccination_time, "field 'mTvVaccinationTime'", TextView.class);
    target.mTvVaccinationType = Utils.findRequiredViewAsType(source, R.id.tv_vaccination_type, "field 'mTvVaccinationType'", TextView.class);
    target.mTvVaccinationItem = Utils.findRequiredViewAsType(source, R.id.tv_vaccination_item, "field 'mTvVaccinationItem'", TextView.class);
    target.mTvVaccinationAddress = Utils.findRequiredViewAsType(source, R.id.tv_vaccination_address, "field 'mTvVaccinationAddress'", TextView.class);
    target.mTvVaccinationProducer = Utils.findRequiredViewAsType(source, R.id.tv_vaccination_producer, "field 'mTvVaccinationProducer'", TextView.class);
    target.mTvVaccinationBatch = Utils.findRequiredViewAsType(source, R.id.tv_vaccination_batch, "field 'mTvVaccinationBatch'", TextView.class);
    target.mTvVaccinationArea = Utils.findRequiredViewAsType(source, R.id.tv_vaccination_area, "field 'mTvVaccinationArea'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvVaccinationTime = null;
    target.mTvVaccinationType = null;
    target.mTvVaccinationItem = null;
    target.mTvVaccinationAddress = null;
    target.mTvVaccinationProducer = null;
    target.mTvVaccinationBatch = null;
    target.mTvVaccinationArea = null;

    this.target = null;
  }
}
