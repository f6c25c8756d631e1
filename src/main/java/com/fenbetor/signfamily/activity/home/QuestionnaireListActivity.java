/*
 * Lists questionnaires fetched from the controller and opens the questionnaire screen when one is
 * tapped. initView must run before getData, because the GET_QUESTIONNAIRES event fills the list
 * the adapter was built on.
 */
package com.fenbetor.signfamily.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.QuestionnaireAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.Questionnaire;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireListActivity extends BaseActivity implements BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.rv_questionnaire)
    RecyclerView mRvQuestionnaire;

    private QuestionnaireAdapter adapter;
    /**
     * The adapter holds this list, so results are copied into it, never assigned to the field.
     */
    private List<Questionnaire> questionnaires;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_list);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    public void initView() {
        questionnaires = new ArrayList<>();
        adapter = new QuestionnaireAdapter(questionnaires);
        adapter.setOnRecyclerViewItemClickListener(this);
        mRvQuestionnaire.setLayoutManager(new LinearLayoutManager(this));
        mRvQuestionnaire.setAdapter(adapter);
    }

    public void getData() {
        showLoading();
        MainController.getInstance().getQuestionnaires();
    }

    @Override
    public void onEvent(DataEvent dataEvent) {
        switch (dataEvent.getEventCode()) {
            case "GET_QUESTIONNAIRES": {
                hideLoading();
                if (dataEvent.isSuccess()) {
                    // Clear then addAll replaces the whole list; a later result shows only the
                    // newest data, with no merge.
                    questionnaires.clear();
                    questionnaires.addAll((List<Questionnaire>) dataEvent.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(dataEvent.getErrMessage());
                }
            }
            break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped position is not passed on; QuestionnaireActivity fetches its questionnaire by
        // its own fixed type.
        startActivity(QuestionnaireActivity.class);
    }
}
