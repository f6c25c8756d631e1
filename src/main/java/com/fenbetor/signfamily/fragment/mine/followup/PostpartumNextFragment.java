/*
 * Shows the date and a blood-pressure reading of one visit taken from the FollowupPregnantInfo
 * record held by MineController. onCreateView inflates and binds the layout only when no view is
 * cached, then populateViews turns each map from getChsfjl into a CHSFJLBean and fills the two
 * text views from the second bean. onDestroyView detaches and drops the cached view, so the next
 * onCreateView inflates, binds and fills a fresh one.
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
import com.fenbetor.signfamily.util.BeanUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PostpartumNextFragment extends BaseFragment {



    @BindView(R.id.tv_followup_date)
    TextView mTvFollowupDate;

    @BindView(R.id.tv_blood_pressure)
    TextView mTvBloodPressure;

    /**
     * Read once when the fragment is constructed, so MineController's multi-data must already hold
     * the record by then; later changes to it are not seen here.
     */
    private FollowupPregnantInfo pregnantInfo = MineController.getInstance().getMultiData().getPregnantInfo();

    private List<FollowupPregnantInfo.CHSFJLBean> postpartumVisits = new ArrayList<>();

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing rootView means binding and populating run only for a freshly inflated view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_postpartum_next,
                    container, false);
            ButterKnife.bind(this, rootView);
            populateViews();
        }
        return rootView;
    }

    private void populateViews() {
        for (Map visit : pregnantInfo.getChsfjl()) {
            FollowupPregnantInfo.CHSFJLBean vister = new FollowupPregnantInfo.CHSFJLBean();
            BeanUtil.populateFromMap(visit, vister);
            postpartumVisits.add(vister);
        }
        // Index 1 is the second visit; with zero or one visit both views keep the text from the
        // layout.
        if (postpartumVisits.size() > 1) {
            FollowupPregnantInfo.CHSFJLBean visit = postpartumVisits.get(1);
            mTvFollowupDate.setText(DateUtils.trimToDate(visit.getSfrqch()));
            // Example: getXyssy "120" and getXyszy "80" give "120/80mmHg"; when getXyssy is null
            // the view shows 未知 instead.
            mTvBloodPressure.setText(visit.getXyssy() != null ? visit.getXyssy() + "/" + visit.getXyszy() + "mmHg" : "未知");
        }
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
