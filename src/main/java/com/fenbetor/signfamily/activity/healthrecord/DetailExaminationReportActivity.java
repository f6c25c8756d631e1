/*
 * Shows one examination report taken from the launching Intent's "report" extra. onCreate inflates
 * the layout and binds the views, then releaseActivity fills them: the title goes to the title
 * bar, the time comes from the performer data, the body part and exam name come from the exam item
 * data, and the diagnosis and description are set directly.
 */
package com.fenbetor.signfamily.activity.healthrecord;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.entity.ExaminationReport;

/**
 * 描述：检查报告详情页
 */
public class DetailExaminationReportActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_place)
    TextView mTvPlace;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_diagnostic_result)
    TextView mTvDiagnosticResult;
    @BindView(R.id.tv_exam_result)
    TextView mTvExamResult;

    private ExaminationReport report;//检查报告

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_examination_report);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, because it writes into the bound view fields, which are
        // null until then.
        releaseActivity();
    }

    public void releaseActivity() {
        // If the extra is absent, getSerializableExtra returns null and the first accessor call
        // below throws NullPointerException.
        report = (ExaminationReport) getIntent().getSerializableExtra("report");

        mTitlebar.setTitle(report.getTitle());
        //时间
        mTvTime.setText(report.getPerformer().get("time").toString());
        //地点:部位
        mTvPlace.setText(report.getExamItem().get("bodyPart").toString());
        //内容:检查名称
        mTvContent.setText(report.getExamItem().get("examName").toString());
        mTvDiagnosticResult.setText(report.getClinicDiagnosis());
        mTvExamResult.setText(report.getDescription());
    }
}
