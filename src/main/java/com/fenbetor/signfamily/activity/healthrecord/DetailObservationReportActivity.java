/*
 * Displays an observation report taken from the "report" extra. Its title goes to the title bar,
 * and its list of observation maps is handed to an item adapter shown in a vertical RecyclerView.
 * releaseActivity runs after binding because it uses the bound views.
 */
package com.fenbetor.signfamily.activity.healthrecord;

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
 * 描述：观察报告详情页
 */
public class DetailObservationReportActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.rv_item)
    RecyclerView mRvItem;

    private ObservationReport report;//观察报告
    private List<Map> observations;//观察记录
    private ObservationReportItemAdapter itemAdapter;  //观察记录列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_observation_report);
        ButterKnife.bind(this);

        releaseActivity();
    }

    public void releaseActivity() {
        // A missing extra leaves report null, and the next line throws.
        report = (ObservationReport) getIntent().getSerializableExtra("report");
        mTitlebar.setTitle(report.getTitle());

        observations = report.getObservation();
        itemAdapter = new ObservationReportItemAdapter(observations);
        // A RecyclerView shows no rows without a layout manager; LinearLayoutManager's default is
        // a vertical list.
        mRvItem.setLayoutManager(new LinearLayoutManager(this));
        mRvItem.setAdapter(itemAdapter);
    }
}
