/*
 * Shows the stored blood-pressure questionnaire result. onCreate binds the views and asks the
 * controller for the result, onEvent receives the reply, and showResult fills the title, the
 * result text and a question list. Leaving by the title bar's left view or by the back key opens
 * the questionnaire list screen.
 */
package com.fenbetor.signfamily.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.QuestionAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.QuestionnaireResult;

/**
 * 问卷调查结果
 */
public class QuestionnaireResultActivity extends BaseActivity {

    @BindView(R.id.ctv_titlebar_title)
    TextView mTvTitle;

    @BindView(R.id.rv_question)
    RecyclerView mRvQuestion;

    @BindView(R.id.tv_result)
    TextView mTvResult;

    private QuestionAdapter adapter;

    private QuestionnaireResult result;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_result);

        // Must follow setContentView, since the bound views are looked up in the content just set.
        ButterKnife.bind(this);

        loadData();
    }

    /**
     * 加载数据
     */
    public void loadData() {
        showLoading();
        // Nothing is returned here. The reply comes back through onEvent under the code
        // GET_QUESTIONNAIRE_RESULT, which also hides the loading indicator.
        MainController.getInstance().getQuestionnaireResult("BLOODPRESSURE");
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_QUESTIONNAIRE_RESULT":
                hideLoading();
                if (event.isSuccess()) {
                    // The result is kept in a field because showResult reads it from there rather
                    // than taking a parameter.
                    result = (QuestionnaireResult) event.getResult();
                    showResult();
                }
                else
                    showToast(event.getErrMessage());
                break;
            default:
                break;
        }
    }

    /**
     * 展示问卷调查结果
     */
    public void showResult() {
        // The title comes from the launching intent's "name" extra, not from the fetched result.
        mTvTitle.setText(getIntent().getStringExtra("name"));
        mTvResult.setText(result.getDesc());
        adapter = new QuestionAdapter(this, result.getDetail(), false);
        mRvQuestion.setLayoutManager(new LinearLayoutManager(this));
        mRvQuestion.setAdapter(adapter);
    }

    @OnClick({R.id.ctv_titlebar_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctv_titlebar_left:
                launchActivity(QuestionnaireListActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so the list screen is launched in addition to it.
        launchActivity(QuestionnaireListActivity.class);
    }
}
