/*
 * Connects CommentFragment's six TextView fields, its reaction RelativeLayout and its LinearLayout
 * divider to an inflated layout, and clears them again. The constructor finds each id in the
 * source view and assigns it with the expected class. unbind nulls the same eight fields and the
 * target, and throws if it is called twice.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbetor.signfamily.R;

public class CommentFragment_ViewBinding<T extends CommentFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing or of the wrong view class, naming the field.
   */
  public CommentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The reaction row and its divider are found as layout types because showComment only toggles
    // their visibility.
    target.mLayoutReaction = Utils.findRequiredViewAsType(source, R.id.rl_hypoglycaemia_reaction, "field 'mLayoutReaction'", RelativeLayout.class);
    target.mDividerReaction = Utils.findRequiredViewAsType(source, R.id.divider_hypoglycaemia_reaction, "field 'mDividerReaction'", LinearLayout.class);
    target.mTvEatOrder = Utils.findRequiredViewAsType(source, R.id.tv_eat_order, "field 'mTvEatOrder'", TextView.class);
    target.mTvBadResponse = Utils.findRequiredViewAsType(source, R.id.tv_bad_response, "field 'mTvBadResponse'", TextView.class);
    target.mTvHypoglycaemiaReaction = Utils.findRequiredViewAsType(source, R.id.tv_hypoglycaemia_reaction, "field 'mTvHypoglycaemiaReaction'", TextView.class);
    target.mTvTransferTreatment = Utils.findRequiredViewAsType(source, R.id.tv_transfer_treatment, "field 'mTvTransferTreatment'", TextView.class);
    target.mTvFollowupType = Utils.findRequiredViewAsType(source, R.id.tv_followup_type, "field 'mTvFollowupType'", TextView.class);
    target.mTvFollowupDate = Utils.findRequiredViewAsType(source, R.id.tv_next_followup_date, "field 'mTvFollowupDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when an earlier unbind already cleared this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutReaction = null;
    target.mDividerReaction = null;
    target.mTvEatOrder = null;
    target.mTvBadResponse = null;
    target.mTvHypoglycaemiaReaction = null;
    target.mTvTransferTreatment = null;
    target.mTvFollowupType = null;
    target.mTvFollowupDate = null;

    this.target = null;
  }
}
