/*
 * Shows the saved blood-pressure questionnaire result. initData requests it, and a successful
 * GET_QUESTIONNAIRE_RESULT event stores it and calls showResult. showResult fills the title from
 * the name extra, the summary text from the result, and the question list from its detail. Both
 * the title bar's left button and the system back key open QuestionnaireListActivity.
 */
package com.fenbetor.signfamily.activity.home.evaluate;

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

public class QuestionnaireResultActivity extends BaseActivity {
    @BindView(R.id.ctv_titlebar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_question)
    RecyclerView mRvQuestion;
    @BindView(R.id.tv_result)
    TextView mTvResult;

    /**
     * Null until a successful load; showResult runs only after it is assigned.
     */
    private QuestionnaireResult result;
    private QuestionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_result);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        showLoading();
        MainController.getInstance().getQuestionnaireResult("BLOODPRESSURE");
    }

    @Override
    public void onEvent(DataEvent event){
        switch (event.getEventCode()){
            case "GET_QUESTIONNAIRE_RESULT":
                dismissProgressDialog();
                if (event.isSuccess()){
                    result = (QuestionnaireResult) event.getResult();

                    showResult();
                }else {
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    //显示结果
    public void showResult(){
        // The heading comes from the launching intent rather than from the result, so it matches
        // the questionnaire screen's title. Without the extra, setText receives null and shows
        // empty text.
        mTvTitle.setText(getIntent().getStringExtra("name"));
        mTvResult.setText(result.getDesc());
        // Unlike QuestionnaireActivity, this uses the adapter's three-argument constructor with
        // false.
        adapter = new QuestionAdapter(this, result.getDetail(), false);
        mRvQuestion.setLayoutManager(new LinearLayoutManager(this));
        mRvQuestion.setAdapter(adapter);
    }

    @OnClick(R.id.ctv_titlebar_left)
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ctv_titlebar_left:
                // Same destination as the system back key.
                openActivity(QuestionnaireListActivity.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and the list screen is opened afterwards.
        super.onBackPressed();
        openActivity(QuestionnaireListActivity.class);
    }
}
