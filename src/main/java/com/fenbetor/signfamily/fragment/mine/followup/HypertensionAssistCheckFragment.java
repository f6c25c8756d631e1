/*
 * Shows the identity and glucose lines of the shared follow-up record as text under the
 * hypertension auxiliary check. The record is read from MineController when the fragment is built.
 * onCreateView inflates fragment_assist_check once, binds six TextView fields through ButterKnife
 * and fills them. onDestroyView detaches and drops the view, so it is rebuilt on return.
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
import com.fenbetor.signfamily.entity.followup.Followup;

/**
 * 功能：高血压辅助检查
 */
public class HypertensionAssistCheckFragment extends BaseFragment {
    private View rootView;
    /**
     * This is taken once, at construction. A null record makes the fill step throw on its first
     * getter.
     */
    private Followup followup = MineController.getInstance().getMultiData().getFollowup();

    @BindView(R.id.tv_name)
    TextView mTvName;        // 姓名
    @BindView(R.id.tv_sex)
    TextView mTvSex;         // 性别
    @BindView(R.id.tv_followup_organization)
    TextView mTvOrganization;    // 随访机构
    @BindView(R.id.tv_followup_date)
    TextView mTvFollowupDate;    // 随访日期
    @BindView(R.id.tv_resident_files)
    TextView mTvResidentFiles;   // 空腹血糖
    @BindView(R.id.tv_family_files)
    TextView mTvFamilyFiles;     // 餐后血糖

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view skips inflation, binding and filling, so the text reflects the record as
        // it was when the view was first built.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_assist_check, container, false);
            ButterKnife.bind(this, rootView);

            showHypertensionCheckResults();
        }

        return rootView;
    }

    private void showHypertensionCheckResults() {
        mTvName.setText(followup.getXm());
        mTvSex.setText(followup.getXb());
        mTvOrganization.setText(followup.getSfjg());
        // The follow-up date goes through DateUtils.formatDate with a year-month-day pattern. The
        // name, sex and organisation values are shown exactly as the getters return them.
        mTvFollowupDate.setText(DateUtils.formatDate(followup.getSfrq(), "yyyy-MM-dd"));
        // A null glucose value shows 未知. Otherwise the value is followed by the mmol/L suffix.
        mTvResidentFiles.setText((followup.getKfxtz() != null ? followup.getKfxtz() + "mmol/L" : "未知"));
        mTvFamilyFiles.setText((followup.getChxtz() != null ? followup.getChxtz() + "mmol/L" : "未知"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching and nulling the view lets the next onCreateView inflate a fresh view rather
        // than hand back one that is still attached elsewhere.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
        }
    }
}
