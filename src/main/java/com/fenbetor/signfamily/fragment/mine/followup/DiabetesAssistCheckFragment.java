/*
 * Shows the diabetes auxiliary check results of the shared follow-up record as read-only text. The
 * fragment reads the record from MineController when the fragment object is built. onCreateView
 * inflates the layout once, lets ButterKnife fill the TextView fields, and then writes the values
 * in. onDestroyView detaches and drops the cached view, so the next onCreateView inflates and
 * fills it again.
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
 * 功能：糖尿病辅助检查
 */
public class DiabetesAssistCheckFragment extends BaseFragment {
    private View rootView;
    /**
     * This is read once, at construction, so the shared followup must be set before the fragment
     * is created. A null record here makes showCheckResults throw on its first getter.
     */
    private Followup followup = MineController.getInstance().getMultiData().getFollowup();

    @BindView(R.id.tv_fasting_blood_glucose)
    TextView mTvFastingBloodGlucose;
    @BindView(R.id.tv_blood_glucose_after_breakfast)
    TextView mTvBloodGlucoseAfgerBreakfast;
    @BindView(R.id.tv_glycosylated_hemoglobin)
    TextView mTvGlycosylatedHemoglobin;
    @BindView(R.id.tv_check_date)
    TextView mTvCheckDate;
    @BindView(R.id.tv_others)
    TextView mTvOthers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation only happens when no view is cached. A second onCreateView before
        // onDestroyView therefore skips binding and filling.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_diabetes_assist_check, container, false);
            ButterKnife.bind(this, rootView);

            showCheckResults();
        }

        return rootView;
    }

    private void showCheckResults() {
        // A null value shows 未知. Otherwise the unit is appended with no space, so 5.6 becomes
        // 5.6mmol/L. The line after the next one uses a percent sign the same way.
        mTvFastingBloodGlucose.setText((followup.getKfxtz() != null ? followup.getKfxtz() + "mmol/L" : "未知"));
        mTvBloodGlucoseAfgerBreakfast.setText((followup.getChxtz() != null ? followup.getChxtz() + "mmol/L" : "未知"));
        mTvGlycosylatedHemoglobin.setText((followup.getThxhdb() != null ? followup.getThxhdb() + "%" : "未知"));
        mTvCheckDate.setText(DateUtils.trimToDate(followup.getJcrq()));
        mTvOthers.setText(followup.getQtfzjc());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching and nulling the view means the next onCreateView builds a new view rather than
        // returning one that an old container still holds.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
        }
    }
}
