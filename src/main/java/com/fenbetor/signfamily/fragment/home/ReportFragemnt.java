/*
 * Shows a health record's reports in an expandable list grouped by report type, loading them
 * lazily the first time the fragment becomes visible. The load asks MainController for the
 * record's diagnosis and exam reports. The answer arrives as a GET_DIAGNOSIS_EXAM_REPORT event,
 * whose map of type to reports replaces the list contents. Tapping a child opens an examination or
 * observation detail screen, depending on its group.
 */
package com.fenbetor.signfamily.fragment.home;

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
import com.fenbetor.signfamily.activity.home.DetailExaminationReportActivity;
import com.fenbetor.signfamily.activity.home.DetailHealthRecordActivity;
import com.fenbetor.signfamily.activity.home.DetailObservationReportActivity;
import com.fenbetor.signfamily.adapter.ReportAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.ExaminationReport;
import com.fenbetor.signfamily.entity.HealthRecord;
import com.fenbetor.signfamily.entity.ObservationReport;
import com.fenbetor.signfamily.entity.Report;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReportFragemnt extends BaseFragment implements ReportAdapter.onChildClickListener {

    @BindView(R.id.lv_report)
    EndlessExpandableListView mLvReport;

    /**
     * Set only after a successful load, so a failed load is retried the next time the fragment
     * becomes visible.
     */
    private boolean dataLoaded;

    private ReportAdapter adapter;

    /**
     * Maps each group key to its reports; the same map instance is handed to the adapter and
     * refilled in place by showReports, and its insertion order sets the group order.
     */
    private Map<String, List<Report>> reportsByType;

    private HealthRecord record;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_report, container, false);
        ButterKnife.bind(this, v);
        setupListView();

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only once, and only when the page is shown to the user, so pages the user never
        // opens make no request.
        if (!dataLoaded && isVisibleToUser) {
            loadRecordReports();
        }
    }

    /**
     * 加载档案报告列表
     */
    private void loadRecordReports() {
        showLoading();
        // The host must be a DetailHealthRecordActivity; the record to query comes from it through
        // this cast.
        record = ((DetailHealthRecordActivity)activity).getRecord();
        // Returns at once; the result comes back through onEvent, which also hides the loading
        // indicator shown above.
        MainController.getInstance().getDiagnosisExamReport(record);
    }


    private void setupListView() {
        reportsByType = new LinkedHashMap<>();
        adapter = new ReportAdapter(activity, reportsByType);
        // The hint view is added to the list's parent and registered as the list's empty view, so
        // it fills that area while the adapter has no groups.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_view_for_listviw, null);
        TextView mTvEmptyHint = (TextView) emptyView.findViewById(R.id.tv_empty_hint);
        mTvEmptyHint.setText("您还没有检验报告");
        emptyView.setBackgroundColor(getResources().getColor(R.color.transparent));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ((ViewGroup)(mLvReport.getParent())).addView(emptyView, params);
        mLvReport.setEmptyView(emptyView);
        mLvReport.setAdapter(adapter);
        adapter.setChildClickListener(this);
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {

            case "GET_DIAGNOSIS_EXAM_REPORT":
                hideLoading();
                if (event.isSuccess()) {
                    dataLoaded = true;
                    showReports((Map<String, List<Report>>) event.getResult());
                } else {
                    showToast(event.getErrMessage());
                }
                break;
        }
    }


    public void showReports(Map<String, List<Report>> reports) {
        // Clearing before putAll drops groups that are missing from the new result instead of
        // merging them with the old ones.
        reportsByType.clear();
        reportsByType.putAll(reports);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onChildClick(int parentPosition, int childPosition) {
        // The group's string form decides the detail screen: "examination" and "observation" each
        // cast the child to their own report class, and a group of any other type ignores the tap.
        String reportType = adapter.getGroup(parentPosition).toString();
        if("examination".equals(reportType)) {
            ExaminationReport report = (ExaminationReport) adapter.getChild(parentPosition, childPosition);
            Intent intent = new Intent(activity, DetailExaminationReportActivity.class);
            intent.putExtra("report", report);
            startActivity(intent);
        }
        else if("observation".equals(reportType)) {
            ObservationReport report = (ObservationReport) adapter.getChild(parentPosition, childPosition);
            Intent intent = new Intent(activity, DetailObservationReportActivity.class);
            intent.putExtra("report", report);
            startActivity(intent);
        }
    }
}
