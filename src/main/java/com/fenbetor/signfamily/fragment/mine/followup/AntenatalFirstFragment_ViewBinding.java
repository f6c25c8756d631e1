/*
 * Connects AntenatalFirstFragment's six TextView fields to views in an inflated layout, and clears
 * them again. The constructor looks up each id in the source view and stores the result in the
 * matching fragment field. unbind nulls those fields and the stored target, so each binding can be
 * undone only once.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class AntenatalFirstFragment_ViewBinding<T extends AntenatalFirstFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is absent or the view is not a TextView, and the quoted field
   * name appears in the error.
   */
  public AntenatalFirstFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvFillTableDate = Utils.findRequiredViewAsType(source, R.id.tv_fill_table_date, "field 'mTvFillTableDate'", TextView.class);
    target.mTvFillTablePregnantDate = Utils.findRequiredViewAsType(source, R.id.tv_fill_table_pregnant_date, "field 'mTvFillTablePregnantDate'", TextView.class);
    target.mTvPregnantOld = Utils.findRequiredViewAsType(source, R.id.tv_pregnant_old, "field 'mTvPregnantOld'", TextView.class);
    target.mTvPrgnantTimes = Utils.findRequiredViewAsType(source, R.id.tv_pregnant_times, "field 'mTvPrgnantTimes'", TextView.class);
    target.mTvLastMenstruation = Utils.findRequiredViewAsType(source, R.id.tv_last_menstruation, "field 'mTvLastMenstruation'", TextView.class);
    target.mTvNextVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_next_visit_date, "field 'mTvNextVisitDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFillTableDate = null;
    target.mTvFillTablePregnantDate = null;
    target.mTvPregnantOld = null;
    target.mTvPrgnantTimes = null;
    target.mTvLastMenstruation = null;
    target.mTvNextVisitDate = null;

    this.target = null;
  }
}
