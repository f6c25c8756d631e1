/*
 * Lists a health record's inspection reports in an expandable list, grouped by type, and opens a
 * detail screen for a tapped report. onCreateView builds the adapter over an empty map, and
 * setUserVisibleHint sends the request lazily. The GET_DIAGNOSIS_EXAM_REPORT event then refills
 * that same map through showReports. Child taps come back from ReportAdapter through
 * onChildClicked, which picks the detail activity from the group's type.
 */
package com.fenbetor.signfamily.fragment.healthrecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.widget.listview.EndlessExpandableListView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.healthrecord.DetailExaminationReportActivity;
import com.fenbetor.signfamily.activity.healthrecord.DetailHealthRecordActivity;
import com.fenbetor.signfamily.activity.healthrecord.DetailObservationReportActivity;
import com.fenbetor.signfamily.adapter.ReportAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.ExaminationReport;
import com.fenbetor.signfamily.entity.HealthRecord;
import com.fenbetor.signfamily.entity.ObservationReport;
import com.fenbetor.signfamily.entity.Report;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 报告的fragment模块类
 */
public class ReportFragemnt extends BaseFragment implements ReportAdapter.onChildClickListener {

    private HealthRecord record;
    private ReportAdapter adapter;
    /**
     * Shared with the adapter as its data, so it must be changed in place and never reassigned.
     * LinkedHashMap keeps the groups in the order the result supplies them.
     */
    private Map<String, List<Report>> reportMap;
    /**
     * Set only on a successful load, so a failed request is retried the next time the fragment
     * becomes visible.
     */
    private boolean dataLoaded;

    @BindView(R.id.lv_report)
    EndlessExpandableListView mLvReport;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads the first time the page is shown, not when it is merely created, and never again
        // after a success.
        if (!dataLoaded && isVisibleToUser) {
            loadData();
        }
    }

    private void loadData() {
        showLoading();
        record = ((DetailHealthRecordActivity)activity).getRecord();
        MainController.getInstance().getDiagnosisExamReport(record);
    }

    private void initView() {
        reportMap = new LinkedHashMap<String, List<Report>>();
        adapter = new ReportAdapter(activity, reportMap);
        // The hint view is added to the list's parent with RelativeLayout parameters that fill it,
        // and it is shown while the adapter has no groups.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_view_for_listviw, null);
        TextView tip = (TextView) emptyView.findViewById(R.id.tv_empty_hint);
        tip.setText("您还没有检验报告");
        emptyView.setBackgroundColor(getResources().getColor(R.color.transparent));
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ((ViewGroup) mLvReport.getParent()).addView(emptyView,params);
        mLvReport.setEmptyView(emptyView);
        mLvReport.setAdapter(adapter);
        adapter.setChildClickListener(this);
    }

    /**
     * 事件接收处理
     * @param event
     */
    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            //获取诊疗检验报告
            case "GET_DIAGNOSIS_EXAM_REPORT":
                dismissProgressDialog();
                if (event.isSuccess()) {
                    dataLoaded = true;
                    showReports((Map<String, List<Report>>) event.getResult());
                }else {
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    /**
     * 显示诊疗展示
     * @param reportMap
     */
    public void showReports(Map<String, List<Report>> reportMap) {
        // Copies into the existing map instead of replacing the field, because the adapter holds
        // that map; notifyDataSetChanged then redraws the groups.
        this.reportMap.clear();
        this.reportMap.putAll(reportMap);
        adapter.notifyDataSetChanged();
    }

    /**
     * ExpandableListView子项目的处理
     * @param groupPosition
     * @param childPosition
     */
    @Override
    public void onChildClicked(int groupPosition, int childPosition) {
        Object groupItem = adapter.getGroup(groupPosition);
        // The group item's string form decides the report type. Groups other than "examination" or
        // "observation" do nothing on tap.
        String type = groupItem.toString();
        if ("examination".equals(type)) {
            ExaminationReport report = (ExaminationReport) adapter.getChild(groupPosition,childPosition);
            Intent intent = new Intent(activity, DetailExaminationReportActivity.class);
            intent.putExtra("report", report);
            startActivity(intent);
        }else if ("observation".equals(type)) {
            ObservationReport report = (ObservationReport) adapter.getChild(groupPosition,childPosition);
            Intent intent = new Intent(activity, DetailObservationReportActivity.class);
            intent.putExtra("report", report);
            startActivity(intent);
        }
    }

}
