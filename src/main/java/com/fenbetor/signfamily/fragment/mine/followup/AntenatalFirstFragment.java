/*
 * Shows a read-only summary of the first antenatal follow-up, taken from the pregnancy record in
 * MineController's shared multi-data object. The record is read once, when the fragment instance
 * is built. The layout is inflated, bound and filled only on the first onCreateView, and later
 * calls return the same root view. After onDestroyView detaches and drops that root, the next
 * onCreateView inflates and fills a fresh layout.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.util.DateUtils;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.controller.MineController;
import com.fenbetor.signfamily.entity.followup.FollowupPregnantInfo;

public class AntenatalFirstFragment extends BaseFragment {
    private View rootView;
    /**
     * Captured at construction, so a pregnancy record that the controller receives later is not
     * seen by this instance.
     */
    private FollowupPregnantInfo pregnantInfo = MineController.getInstance().getMultiData().getPregnantInfo();
    @BindView(R.id.tv_fill_table_date)
    TextView mTvFillTableDate;
    @BindView(R.id.tv_fill_table_pregnant_date)
    TextView mTvFillTablePregnantDate;
    @BindView(R.id.tv_pregnant_old)
    TextView mTvPregnantOld;
    @BindView(R.id.tv_pregnant_times)
    TextView mTvPrgnantTimes;
    @BindView(R.id.tv_last_menstruation)
    TextView mTvLastMenstruation;
    @BindView(R.id.tv_next_visit_date)
    TextView mTvNextVisitDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caching the root keeps the bound fields and filled text while the fragment's view is
        // recreated; only a fresh inflate needs binding and filling.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_antenatal_first, container, false);
            ButterKnife.bind(this, rootView);
            showPregnantInfo();
        }
        return rootView;
    }

    private void showPregnantInfo() {
        mTvFillTableDate.setText(DateUtils.trimToDate(pregnantInfo.getTbrq()));
        // A weeks value gets a "周" suffix, so "12" becomes "12周"; a null result from trimToDate
        // shows "未知" instead, while the plain date fields show no fallback text.
        mTvFillTablePregnantDate.setText(DateUtils.trimToDate(pregnantInfo.getTbyz()) != null ? DateUtils.trimToDate(pregnantInfo.getTbyz()) + "周" : "未知");
        // Age and pregnancy count follow the same null check, with "岁" and "次" as suffixes.
        mTvPregnantOld.setText(pregnantInfo.getYfnl() != null ? pregnantInfo.getYfnl() + "岁" : "未知");
        mTvPrgnantTimes.setText(pregnantInfo.getYunci() != null ? pregnantInfo.getYunci() + "次" : "未知");
        mTvLastMenstruation.setText(DateUtils.trimToDate(pregnantInfo.getMcyj()));
        mTvNextVisitDate.setText(DateUtils.trimToDate(pregnantInfo.getXcsfrqone()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching from the parent and clearing the field makes the next onCreateView inflate a
        // new layout instead of returning a view that still has a parent.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
        }
    }
}
