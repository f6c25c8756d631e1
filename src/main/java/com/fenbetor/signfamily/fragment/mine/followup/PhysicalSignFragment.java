/*
 * Shows a follow-up record's physical examination values, taking the Followup from the
 * MineController singleton when constructed. On each fresh view the layout is inflated, bound and
 * filled by showData, which appends units to the values. Depending on type, showData shows either
 * the second heart-rate row or the arteriopalmus row. setType must come before onCreateView;
 * onDestroyView detaches and clears the root so the next view is rebuilt and refilled.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.controller.MineController;
import com.fenbetor.signfamily.entity.followup.Followup;

/**
 * 体格检查
 */

public class PhysicalSignFragment extends BaseFragment {

    @BindView(R.id.tv_systolic_pressure)
    TextView mTvSystolicPressure;//收缩压
    @BindView(R.id.tv_diastolic_pressure)
    TextView mTvDiastolicPressure;//舒张压
    @BindView(R.id.tv_height)
    TextView mTvHeight;//身高
    @BindView(R.id.tv_weight)
    TextView mTvWeight;//体重
    @BindView(R.id.tv_next_weight)
    TextView mTvNextWeight;
    @BindView(R.id.tv_constitutional_index)
    TextView mTvConstitutionalIndex;//体质指数
    @BindView(R.id.tv_heart_rate)
    TextView mTvHeartRate;//心率
    @BindView(R.id.tv_next_heart_rate)
    TextView mTvNextHeartRate;//心率
    @BindView(R.id.tv_arteriopalmus)
    TextView mTvArteriopalmus;//足背动脉搏动
    @BindView(R.id.tv_others)
    TextView mTvOthers;//其他
    /**
     * After showData, exactly one of these two rows is visible.
     */
    @BindView(R.id.rl_next_heart_rate)
    RelativeLayout mLayoutNextHeartRate;//随访心率
    @BindView(R.id.rl_arteriopalmus)
    RelativeLayout mLayoutArteriopalmus;//足背动脉搏动

    private Followup followup;
    private View rootView;
    /**
     * "1" selects the second heart-rate row; null or any other value selects the arteriopalmus
     * row.
     */
    private String type;

    public PhysicalSignFragment() {
        followup = MineController.getInstance().getMultiData().getFollowup();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_physical_sign, container, false);
            ButterKnife.bind(this, rootView);
            showData();
        }

        return rootView;
    }

    private void showData(){
        // A non-null value gets a unit, e.g. 120 shows as "120mmHg" and a height of 170 as
        // "170cm"; null shows "未知".
        mTvSystolicPressure.setText(followup.getSsy() != null ? followup.getSsy() + "mmHg" : "未知");
        mTvDiastolicPressure.setText(followup.getSzy() != null ? followup.getSzy() + "mmHg" : "未知");
        mTvHeight.setText(followup.getSg() != null ? followup.getSg() + "cm" : "未知");
        mTvWeight.setText(followup.getTzone() != null ? followup.getTzone() + "kg" : "未知");
        mTvNextWeight.setText(followup.getTztwo() != null ? followup.getTztwo() + "kg" : "未知");
        // Tzzs and Qttz are shown as returned, with no unit and no placeholder.
        mTvConstitutionalIndex.setText(followup.getTzzs());
        mTvHeartRate.setText(followup.getXlone() != null ? followup.getXlone() + "次/分钟" : "未知");
        mTvOthers.setText(followup.getQttz());

        if ("1".equals(type)) {
            mLayoutNextHeartRate.setVisibility(View.VISIBLE);
            mLayoutArteriopalmus.setVisibility(View.GONE);
            // Only the visible row's text is set; the hidden row keeps its layout text.
            mTvNextHeartRate.setText(followup.getXltwo() != null ? followup.getXltwo() + "次/分钟" : "未知");
        } else {
            mLayoutNextHeartRate.setVisibility(View.GONE);
            mLayoutArteriopalmus.setVisibility(View.VISIBLE);
            mTvArteriopalmus.setText(followup.getZbdmpd());
        }
    }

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
