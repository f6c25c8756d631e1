/*
 * Loads a questionnaire of a fixed type, shows its questions in a list, checks that each question
 * has a chosen answer, and submits it. The fetch starts in onCreate. The result arrives as a
 * GET_QUESTIONNAIRE event that creates the adapter; until then questionnaire and questionAdapter
 * are null. Submit first refreshes unansweredPositions, then either flags those rows or sends the
 * whole questionnaire. Both a successful submit and the title-bar right button open the result
 * screen with the title.
 */
package com.fenbetor.signfamily.activity.home;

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

/**
 * 问卷诶
 */
public class QuestionnaireActivity extends BaseActivity {

    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.ctv_titlebar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_question)
    RecyclerView mRvQuestion;

    private Questionnaire questionnaire;
    private QuestionAdapter questionAdapter;

    /**
     * 记录未回答问题的下标
     */
    private List<Integer> unansweredPositions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        unansweredPositions = new ArrayList<>();

        showLoading();
        // BLOODPRESSURE is the only type this screen requests.
        MainController.getInstance().getQuestionnaire("BLOODPRESSURE");
    }

    @OnClick({R.id.ctv_titlebar_right, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ctv_titlebar_right: {
                Intent intent = new Intent(this, QuestionnaireResultActivity.class);
                intent.putExtra("name", mTvTitle.getText().toString());
                startActivity(intent);
            }
            break;
            case R.id.btn_submit: {
                // Tapping submit before the questionnaire arrives does nothing, which also keeps
                // collectUnanswered and questionAdapter from running while they are null.
                if (questionnaire == null) {
                    return;
                }
                collectUnanswered();
                if (unansweredPositions.size() > 0) {
                    showToast("您还有未回答的问题");
                    // The adapter gets the indexes to highlight; nothing is sent until the list of
                    // unanswered questions is empty.
                    questionAdapter.markUnanswered(unansweredPositions);
                } else {
                    showLoading();
                    MainController.getInstance().submitQuestionnaire(questionnaire);
                }
            }
            break;
        }
    }

    // 收集未作答的问题
    public void collectUnanswered() {
        // Cleared first, so indexes from an earlier attempt do not linger.
        unansweredPositions.clear();

        int isChecked;

        for (int i = 0; i < questionnaire.getQuestions().size(); i++) {
            // Questions are raw maps whose answers list holds maps; an answer counts as chosen
            // only when its isChecked value equals the string "1".
            Map question = (Map) questionnaire.getQuestions().get(i);

            isChecked = 0;

            List<Map> answers = (List<Map>) question.get("answers");
            for (Map answer : answers) {
                if (answer.containsKey("isChecked")) {
                    if ("1".equals(answer.get("isChecked"))) {
                        isChecked++;
                    }
                }
            }

            // Example: answers with isChecked "0" and "0" plus one lacking the key give a count of
            // 0, so index i is recorded; any single "1" keeps it out.
            if (isChecked == 0) {
                unansweredPositions.add(i);
            }
        }
    }

    @Override
    public void onEvent(DataEvent dataEvent) {
        switch (dataEvent.getEventCode()) {
            case "GET_QUESTIONNAIRE": {
                hideLoading();
                if (dataEvent.isSuccess()) {
                     questionnaire = (Questionnaire) dataEvent.getResult();
                    showQuestionnaire();
                } else {
                    showToast(dataEvent.getErrMessage());
                }
            }
            break;
            case "SUBMIT_QUESTIONNAIRE": {
                hideLoading();
                if (dataEvent.isSuccess()) {
                    showToast("问卷提交成功");

                    // 跳转至结果界面
                    Intent intent = new Intent(this, QuestionnaireResultActivity.class);
                    // Passes the title currently on screen, which showQuestionnaire set from the
                    // loaded questionnaire.
                    intent.putExtra("name", mTvTitle.getText().toString());
                    startActivity(intent);
                } else {
                    showToast(dataEvent.getErrMessage());
                }
            }
            break;
        }
    }

    public void showQuestionnaire() {
        // Runs on each successful load, creating a new adapter and layout manager every time.
        mTvTitle.setText(questionnaire.getTitle());

        questionAdapter = new QuestionAdapter(this, questionnaire.getQuestions());

        mRvQuestion.setLayoutManager(new LinearLayoutManager(this));
        mRvQuestion.setAdapter(questionAdapter);
    }

}
