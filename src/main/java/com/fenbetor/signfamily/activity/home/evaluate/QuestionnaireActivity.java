/*
 * Loads the blood-pressure questionnaire, shows its questions in a list, checks on submit that
 * each question has an answer, and then saves it. initData sends the request behind a loading
 * indicator. A GET_QUESTIONNAIRE event in onEvent stores the questionnaire, and showQuestionnaire
 * builds the adapter from it. Submit runs findUnansweredQuestions, which rebuilds
 * unansweredIndexes: a non-empty list goes to the adapter as warning positions, and an empty one
 * sends the save request. The SUBMIT_QUESTIONNAIRE reply to that request opens the result screen
 * with the current title.
 */
package com.fenbetor.signfamily.activity.home.evaluate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.QuestionAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.Questionnaire;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuestionnaireActivity extends BaseActivity {
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.ctv_titlebar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_question)
    RecyclerView mRvQuestion;

    /**
     * Set only by a successful GET_QUESTIONNAIRE event and null before that, which is why submit
     * checks it first.
     */
    private Questionnaire questionnaire;//问卷
    private QuestionAdapter adapter;
    /**
     * Rebuilt on every submit; holds list positions that have no checked answer.
     */
    private List<Integer> unansweredIndexes;//未回答问题的索引

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire);
        // Binding must happen before initData so that the views exist when the reply reaches
        // showQuestionnaire.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        unansweredIndexes = new ArrayList<>();

        showLoading();
        MainController.getInstance().getQuestionnaire("BLOODPRESSURE");
    }

    @OnClick({R.id.btn_submit, R.id.ctv_titlebar_right})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ctv_titlebar_right:
                Intent intent = new Intent(this, QuestionnaireResultActivity.class);
                // The result screen reads this name extra as its own heading.
                intent.putExtra("name", mTvTitle.getText().toString());
                startActivity(intent);
                break;
            case R.id.btn_submit:
                // Until the load succeeds there is nothing to check and no adapter, so the tap
                // does nothing.
                if (questionnaire == null) {
                    break;
                }
                findUnansweredQuestions();
                if (unansweredIndexes.size() > 0){
                    showToast("您还有未回答的问题");
                    adapter.setWarnPositions(unansweredIndexes);
                }else {
                    showLoading();
                    MainController.getInstance().saveQuestionnaire(questionnaire);
                }
                break;
        }
    }

    //找出未回答问题的索引
    public void findUnansweredQuestions(){
        // Clearing first keeps positions from an earlier submit from staying flagged after they
        // are answered.
        unansweredIndexes.clear();

        for (int i=0; i<questionnaire.getQuestions().size(); i++){
            int count = 0;
            // Each question is a map whose "answers" entry is a list of answer maps. An answer
            // counts as chosen only when its isChecked value equals the string "1", so a missing
            // key or "0" counts as unchecked. For example, answers marked "0" and "1" give count
            // 1, so the question is answered; all "0" gives count 0 and adds index i.
            Map<String, Object> questionMap = (Map<String, Object>) questionnaire.getQuestions().get(i);
            List<Map<String, Object>> answers = (List<Map<String, Object>>) questionMap.get("answers");
            for (Map<String, Object> answer : answers){
                if (answer.containsKey("isChecked") && ("1".equals(answer.get("isChecked")))){
                    count++;
                }
            }
            if (count == 0){
                unansweredIndexes.add(i);
            }
        }
    }

    //加载问卷，提交完成问卷
    @Override
    public void onEvent(DataEvent event){
        switch (event.getEventCode()){
            case "GET_QUESTIONNAIRE":
                // Dismissed before the success check so that the indicator from initData closes on
                // either outcome.
                dismissProgressDialog();
                if (event.isSuccess()){
                    questionnaire = (Questionnaire) event.getResult();

                    showQuestionnaire();
                }else {
                    showToast(event.getErrMessage());
                }
                break;
            case "SUBMIT_QUESTIONNAIRE":
                dismissProgressDialog();
                if (event.isSuccess()){
                    showToast("问卷提交成功");
                    //打开结果页
                    Intent intent = new Intent(this, QuestionnaireResultActivity.class);
                    intent.putExtra("name", mTvTitle.getText().toString());
                    startActivity(intent);
                }else {
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    //显示问卷
    public void showQuestionnaire(){
        mTvTitle.setText(questionnaire.getTitle());
        // The adapter is created only here, so it exists only after a successful load; the
        // questionnaire null check on submit therefore also guards adapter use.
        adapter = new QuestionAdapter(this, questionnaire.getQuestions());
        mRvQuestion.setLayoutManager(new LinearLayoutManager(this));
        mRvQuestion.setAdapter(adapter);
    }
}
