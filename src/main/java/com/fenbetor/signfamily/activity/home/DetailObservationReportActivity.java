/*
 * Shows one observation report. onCreate binds the title bar and list. loadReport then reads the
 * report from the intent's "report" extra, puts its title in the title bar and hands its
 * observation maps to a vertical list adapter.
 */
package com.fenbetor.signfamily.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.ObservationReportItemAdapter;
import com.fenbetor.signfamily.entity.ObservationReport;

import java.util.List;
import java.util.Map;

/**
 * 观察性指标清单详情
 */
public class DetailObservationReportActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.rv_item)
    RecyclerView mRvItem;

    //  列表适配器
    private ObservationReportItemAdapter adapter;
    //  具体项
    private List<Map> observations;
    //  报告
    private ObservationReport report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_observation_report);
        ButterKnife.bind(this);
        loadReport();
    }

    /**
     * 加载清单并进行初始化
     */
    public void loadReport() {
        // The intent must carry an ObservationReport under "report", because the next line
        // dereferences it.
        report = (ObservationReport) getIntent().getSerializableExtra("report");
        mTitlebar.setTitle(report.getTitle());
        observations = report.getObservation();
        adapter = new ObservationReportItemAdapter(this, observations);
        // A RecyclerView shows no items without a layout manager, so one is set before the
        // adapter.
        mRvItem.setLayoutManager(new LinearLayoutManager(this));
        mRvItem.setAdapter(adapter);
    }
}
