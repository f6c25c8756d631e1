/*
 * Shows the medication and referral comments of the shared Followup object, plus the next
 * follow-up date. An optional hypoglycaemia-reaction row depends on the type string. The Followup
 * is read at construction; type comes from setType, and showComment reads it when the view is
 * first created. The layout is filled once per view lifetime, and onDestroyView drops the cached
 * root so that the next creation refills it using the type current at that time.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.util.DateUtils;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.controller.MineController;
import com.fenbetor.signfamily.entity.followup.Followup;

public class CommentFragment extends BaseFragment {
    private View rootView;
    /**
     * Null until setType is called; showComment reads it only while filling a newly inflated view.
     */
    private String type;
    /**
     * Captured at construction, like the other follow-up fragments.
     */
    private Followup followup = MineController.getInstance().getMultiData().getFollowup();
    @BindView(R.id.tv_eat_order)
    TextView mTvEatOrder;
    @BindView(R.id.tv_bad_response)
    TextView mTvBadResponse;
    @BindView(R.id.tv_hypoglycaemia_reaction)
    TextView mTvHypoglycaemiaReaction;
    @BindView(R.id.tv_transfer_treatment)
    TextView mTvTransferTreatment;
    @BindView(R.id.tv_followup_type)
    TextView mTvFollowupType;
    @BindView(R.id.tv_next_followup_date)
    TextView mTvFollowupDate;
    @BindView(R.id.rl_hypoglycaemia_reaction)
    RelativeLayout mLayoutReaction;
    @BindView(R.id.divider_hypoglycaemia_reaction)
    LinearLayout mDividerReaction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_comment, container, false);
            ButterKnife.bind(this, rootView);
            showComment();
        }
        return rootView;
    }

    private void showComment() {
        mTvEatOrder.setText(followup.getFyycx());
        mTvBadResponse.setText(followup.getYwblfy());
        mTvTransferTreatment.setText(followup.getZzqk());
        mTvFollowupType.setText(followup.getCcsffl());
        // The next follow-up date uses the year-month-day pattern, while the other values are set
        // as returned.
        mTvFollowupDate.setText(DateUtils.formatDate(followup.getXcsfrq(), "yyyy-MM-dd"));
        // The value "1" hides both the reaction row and its divider; any other value, including
        // null, shows them and fills the reaction text.
        if ("1".equals(type)) {
            mLayoutReaction.setVisibility(View.GONE);
            mDividerReaction.setVisibility(View.GONE);
        } else {
            mLayoutReaction.setVisibility(View.VISIBLE);
            mDividerReaction.setVisibility(View.VISIBLE);
            mTvHypoglycaemiaReaction.setText(followup.getDxtfy());
        }
    }

    /**
     * This must be called before the view is first created, because a later call has no effect on
     * an already built view until that view is destroyed and recreated.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
        }
    }
}
