/*
 * Shows the basic follow-up details, ten text values in all, from the shared Followup object held
 * by MineController. As in the antenatal fragments, the object is read at construction. The layout
 * is inflated, bound and filled once per view lifetime, and onDestroyView detaches and drops the
 * cached root so that the next creation starts fresh.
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

public class BaseInfoFragment extends BaseFragment {
    private View rootView;
    /**
     * Captured at construction, so a Followup that the controller receives later is not seen by
     * this instance.
     */
    private Followup followup = MineController.getInstance().getMultiData().getFollowup();
    @BindView(R.id.tv_resident_files)
    TextView mTvResidentFiles;
    @BindView(R.id.tv_family_files)
    TextView mTvFamilyFiles;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_mobile)
    TextView mTvMoblie;
    @BindView(R.id.tv_family_address)
    TextView mTvFamilyAddress;
    @BindView(R.id.tv_followup_doctor)
    TextView mTvFollowupDoctor;
    @BindView(R.id.tv_followup_method)
    TextView mTvFollowupMenthod;
    @BindView(R.id.tv_followup_organization)
    TextView mTvFollowupOrganization;
    @BindView(R.id.tv_followup_date)
    TextView mTvFollowupDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_info, container, false);
            // Binding must come before showBaseInfo, because the fill writes straight into the
            // bound fields.
            ButterKnife.bind(this, rootView);
            showBaseInfo();
        }
        return rootView;
    }

    private void showBaseInfo() {
        // Values are set exactly as returned, with no "未知" fallback, unlike the antenatal screens.
        mTvResidentFiles.setText(followup.getJmdah());
        mTvFamilyFiles.setText(followup.getJtdah());
        mTvName.setText(followup.getXm());
        mTvSex.setText(followup.getXb());
        mTvMoblie.setText(followup.getLxdh());
        mTvFamilyAddress.setText(followup.getDz());
        mTvFollowupDoctor.setText(followup.getSfysqm());
        mTvFollowupMenthod.setText(followup.getSffs());
        mTvFollowupOrganization.setText(followup.getSfjg());
        // Only the follow-up date is formatted: four-digit year, two-digit month and two-digit
        // day, joined by hyphens.
        mTvFollowupDate.setText(DateUtils.formatDate(followup.getSfrq(), "yyyy-MM-dd"));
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
