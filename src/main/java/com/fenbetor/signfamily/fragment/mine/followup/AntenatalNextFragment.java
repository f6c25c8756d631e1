/*
 * Shows the later antenatal follow-up visits from the shared pregnancy record one visit at a time,
 * and lets the user switch visits through a dropdown. On the first view creation, loadRecords
 * turns each raw map from getEdwcsf into an EDWCSFBean, keeps the beans in edwcsfBeans and shows
 * the first one. Tapping the follow-up-times row opens a SpinePopupWindow, and its selection
 * returns through onItemSelected, which shows the bean at that position. The list and the bound
 * text views are the state these two paths share.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.util.DateUtils;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.controller.MineController;
import com.fenbetor.signfamily.entity.followup.FollowupPregnantInfo;
import com.fenbetor.signfamily.util.BeanUtil;
import com.fenbetor.signfamily.widget.popupwindow.SpinePopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AntenatalNextFragment extends BaseFragment implements SpinePopupWindow.OnItemSelectedListener {
    private View rootView;
    /**
     * Captured once at construction from the controller, as in the other follow-up fragments.
     */
    private FollowupPregnantInfo pregnantInfo = MineController.getInstance().getMultiData().getPregnantInfo();
    @BindView(R.id.tv_followup_times)
    TextView mTvFollowupTimes;
    @BindView(R.id.tv_followup_date)
    TextView mTvFollowupDate;
    @BindView(R.id.tv_pregnancy_week)
    TextView mTvPregnancyWeek;
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.tv_fundus_height)
    TextView mTvFundusHeight;
    @BindView(R.id.tv_stomach_width)
    TextView mTvStomachWidth;
    @BindView(R.id.tv_blood_pressure)
    TextView mTvBloodPressure;
    @BindView(R.id.tv_next_visit_date)
    TextView mTvNextVisitDate;
    /**
     * Refilled from the edwcsf maps each time the view is created. Popup positions are indexed against this list.
     */
    private List<FollowupPregnantInfo.EDWCSFBean> edwcsfBeans = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_antenatal_next, container, false);
            ButterKnife.bind(this, rootView);
            loadRecords();
        }
        return rootView;
    }

    private void loadRecords() {
        // Clearing first stops the list from gaining duplicates when the view is rebuilt after
        // onDestroyView.
        edwcsfBeans.clear();
        for (Map map : pregnantInfo.getEdwcsf()){
            FollowupPregnantInfo.EDWCSFBean edwcsfBean = new FollowupPregnantInfo.EDWCSFBean();
            // BeanUtil copies the map's entries into a new bean, so the list holds one bean per
            // map in the iteration order of getEdwcsf.
            BeanUtil.populateFromMap(map, edwcsfBean);
            edwcsfBeans.add(edwcsfBean);
        }
        // With no visits nothing is shown, and the text views keep whatever the layout gives them.
        if (edwcsfBeans == null || edwcsfBeans.size() <= 0) {
            return;
        }
        showRecord(edwcsfBeans.get(0));
    }

    private void showRecord(FollowupPregnantInfo.EDWCSFBean edwcsfBean) {
        if (edwcsfBean == null) {
            return;
        }

        // The visit label comes straight from getCbbj; onItemSelected overwrites it afterwards
        // with the popup's text.
        mTvFollowupTimes.setText(edwcsfBean.getCbbj());
        mTvFollowupDate.setText(DateUtils.trimToDate(edwcsfBean.getSfrqedw()));
        // Numeric fields get unit suffixes ("周", "kg", "cm") and show "未知" when null, so a weight
        // of "55" becomes "55kg".
        mTvPregnancyWeek.setText(edwcsfBean.getYz() != null ? edwcsfBean.getYz() + "周" : "未知");
        mTvWeight.setText(edwcsfBean.getTz() != null ? edwcsfBean.getTz() + "kg" : "未知");
        mTvFundusHeight.setText(edwcsfBean.getCkjcgg() != null ? edwcsfBean.getCkjcgg() + "cm" : "未知");
        mTvStomachWidth.setText(edwcsfBean.getCkjcfw() != null ? edwcsfBean.getCkjcfw() + "cm" : "未知");
        // Only the systolic value decides the fallback; systolic 120 with diastolic 80 shows as
        // "120/80mmHg".
        mTvBloodPressure.setText(edwcsfBean.getXyssy() != null ? edwcsfBean.getXyssy() + "/" + edwcsfBean.getXyszy() + "mmHg" : "未知");
        mTvNextVisitDate.setText(DateUtils.trimToDate(edwcsfBean.getXcsfrqtwo()));
    }

    @OnClick(R.id.rl_followup_times)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_followup_times:
                // Every tap builds a new popup, sets this fragment as its listener and anchors it
                // below the follow-up-times text.
                SpinePopupWindow window = new SpinePopupWindow(getActivity());
                window.setOnItemSelectedListener(this);
                window.showAsDropDown(mTvFollowupTimes);
                break;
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

    @Override
    public void onItemSelected(int position, String val) {
        // With three beans, position 2 shows the third one; any position at or past the list size
        // shows a newly built bean that has nothing populated.
        if (edwcsfBeans.size() > position) {
            showRecord(edwcsfBeans.get(position));
        }else {
            showRecord(new FollowupPregnantInfo.EDWCSFBean());
        }
        // Runs after showRecord so that the popup's text replaces the label showRecord just set.
        mTvFollowupTimes.setText(val);
    }
}
