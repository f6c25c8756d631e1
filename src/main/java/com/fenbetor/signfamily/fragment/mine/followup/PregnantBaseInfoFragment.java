/*
 * Fills fourteen text views with fields of the FollowupPregnantInfo record held by MineController.
 * onCreateView inflates and binds the layout only when no view is cached, then populateViews
 * copies each getter's value into its TextView in a single pass. onDestroyView detaches the cached
 * view from its parent and clears it, so a later onCreateView inflates, binds and fills a fresh
 * view.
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

public class PregnantBaseInfoFragment extends BaseFragment {


    @BindView(R.id.tv_resident_files)
    TextView mTvResidentFiles;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id_number)
    TextView mTvIdNumber;
    @BindView(R.id.tv_id_type)
    TextView mTvIdType;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_anmelden_property)
    TextView mTvAnmeldenProperty;
    @BindView(R.id.tv_live_status)
    TextView mTvLiveStatus;
    @BindView(R.id.tv_husband_name)
    TextView mTvHusbandName;
    @BindView(R.id.tv_anmelden_place)
    TextView mTvAnmeldenPlace;
    @BindView(R.id.tv_present_place)
    TextView mTvPresentPlace;
    @BindView(R.id.tv_manual_status)
    TextView mTvManualStatus;
    @BindView(R.id.tv_pregnant_status)
    TextView mTvPregnantStatus;
    @BindView(R.id.tv_danger)
    TextView mTvDanger;

    /**
     * Captured at construction, so getPregnantInfo must return a non-null record by then or the
     * first getter call in populateViews fails.
     */
    private FollowupPregnantInfo pregnantInfo = MineController.getInstance().getMultiData().getPregnantInfo();

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding and filling happen only for a newly inflated view; a cached one is returned as
        // it is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pregnant_base_info,
                    container, false);
            ButterKnife.bind(this, rootView);
            populateViews();
        }
        return rootView;
    }

    private void populateViews() {
        mTvResidentFiles.setText(pregnantInfo.getJkdah());
        // The value from getCsrq is the only one passed through DateUtils.trimToDate; all other
        // fields are shown exactly as stored.
        mTvBirthday.setText(DateUtils.trimToDate(pregnantInfo.getCsrq()));
        mTvName.setText(pregnantInfo.getYfxm());
        mTvIdNumber.setText(pregnantInfo.getSfzh());
        mTvIdType.setText(pregnantInfo.getSfzlx());
        mTvMobile.setText(pregnantInfo.getLxdh());
        mTvAnmeldenProperty.setText(pregnantInfo.getHksx());
        mTvLiveStatus.setText(pregnantInfo.getJzzt());
        mTvHusbandName.setText(pregnantInfo.getFqxm());
        mTvAnmeldenPlace.setText(pregnantInfo.getHkd());
        mTvPresentPlace.setText(pregnantInfo.getXzd());
        mTvManualStatus.setText(pregnantInfo.getSczt());
        mTvPregnantStatus.setText(pregnantInfo.getYfzt());
        mTvDanger.setText(pregnantInfo.getSfgw());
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
