/*
 * Wires AntenatalNextFragment's eight TextView fields and its follow-up-times click handler to an
 * inflated layout, and undoes both. The constructor assigns each found view to its field and keeps
 * the clickable row, so unbind can later remove the listener it installed. unbind clears the
 * fields, then the listener, then the target, and throws on a second call.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class AntenatalNextFragment_ViewBinding<T extends AntenatalNextFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the click listener from the same view it was set on.
   */
  private View followupTimesView;

  public AntenatalNextFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvFollowupTimes = Utils.findRequiredViewAsType(source, R.id.tv_followup_times, "field 'mTvFollowupTimes'", TextView.class);
    target.mTvFollowupDate = Utils.findRequiredViewAsType(source, R.id.tv_followup_date, "field 'mTvFollowupDate'", TextView.class);
    target.mTvPregnancyWeek = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_week, "field 'mTvPregnancyWeek'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mTvFundusHeight = Utils.findRequiredViewAsType(source, R.id.tv_fundus_height, "field 'mTvFundusHeight'", TextView.class);
    target.mTvStomachWidth = Utils.findRequiredViewAsType(source, R.id.tv_stomach_width, "field 'mTvStomachWidth'", TextView.class);
    target.mTvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'mTvBloodPressure'", TextView.class);
    target.mTvNextVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_next_visit_date, "field 'mTvNextVisitDate'", TextView.class);
    View view;
    // The row must exist in the layout, and the error message names the onClick method it feeds.
    view = Utils.findRequiredView(source, R.id.rl_followup_times, "method 'onClick'");
    followupTimesView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before it forwards a click
    // to the fragment's onClick, which keeps a double tap from opening two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvFollowupTimes = null;
    target.mTvFollowupDate = null;
    target.mTvPregnancyWeek = null;
    target.mTvWeight = null;
    target.mTvFundusHeight = null;
    target.mTvStomachWidth = null;
    target.mTvBloodPressure = null;
    target.mTvNextVisitDate = null;

    // Removing the listener drops its reference to the fragment, so the row no longer keeps the
    // fragment reachable after unbinding.
    followupTimesView.setOnClickListener(null);
    followupTimesView = null;

    this.target = null;
  }
}
