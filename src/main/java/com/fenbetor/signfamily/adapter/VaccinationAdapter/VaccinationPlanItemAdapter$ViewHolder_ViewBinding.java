/*
 * Wires a VaccinationPlanItemAdapter.ViewHolder to its row. The constructor looks up the badge,
 * item and count TextViews in the inflated source view and stores them in the holder's fields.
 * unbind clears those fields and the target, so the holder no longer references the views.
 */
package com.fenbetor.signfamily.adapter.VaccinationAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class VaccinationPlanItemAdapter$ViewHolder_ViewBinding<T extends VaccinationPlanItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public VaccinationPlanItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvBadge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'mTvBadge'", TextView.class);
    target.mTvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvItem'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBadge = null;
    target.mTvItem = null;
    target.mTvCount = null;

    this.target = null;
  }
}
