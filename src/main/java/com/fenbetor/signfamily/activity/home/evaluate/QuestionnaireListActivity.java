/*
 * Lists the questionnaires returned by the controller, appends a fixed entry with id TCM, and
 * opens the matching screen on tap. initView creates the backing list and the adapter once.
 * getData then requests the questionnaires, and a successful GET_QUESTIONNAIRES event in onEvent
 * refills the list, appends the extra entry and notifies the adapter. onItemClick tells that entry
 * apart from the others only by its id.
 */
package com.fenbetor.signfamily.activity.home.evaluate;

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
import com.fenbetor.signfamily.activity.home.tcm.TCMActivity;
import com.fenbetor.signfamily.adapter.QuestionnaireAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.Questionnaire;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireListActivity extends BaseActivity implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.rv_questionnaire)
    RecyclerView mRvQuestionnaire;

    /**
     * Filled in place in onEvent and never reassigned after initView.
     */
    private List<Questionnaire> questionnaires;
    private QuestionnaireAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_list);
        ButterKnife.bind(this);
        // initView must run before getData so the list and the adapter exist when the reply
        // arrives.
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

    public void getData(){
        showLoading();
        MainController.getInstance().getQuestionnaires();
    }

    @Override
    public void onEvent(DataEvent event){
        switch (event.getEventCode()){
            case "GET_QUESTIONNAIRES":
                dismissProgressDialog();
                if (event.isSuccess()){
                    // Clearing before adding makes a repeated load replace entries rather than
                    // duplicate them, and it keeps the TCM entry last. For example, a reply with 3
                    // questionnaires gives 4 rows, with TCM at position 3.
                    questionnaires.clear();
                    questionnaires.addAll((List<Questionnaire>) event.getResult());
                    addTcmEntry();

                    adapter.notifyDataSetChanged();
                }else {
                    // On failure the list stays as it was, which on first load means empty,
                    // without even the TCM row.
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    public void addTcmEntry(){
        Questionnaire questionnaire = new Questionnaire();
        questionnaire.setTitle(getString(R.string.TCM));
        questionnaire.set_id("TCM");
        questionnaires.add(questionnaire);//添加中医体质评估入口
    }

    @Override
    public void onItemClick(View v, int position) {
        // Comparing from the literal also works when an item's id is null. Other items open
        // QuestionnaireActivity with no extras, and that screen requests its own questionnaire.
        if ("TCM".equals(questionnaires.get(position).get_id())){
            openActivity(TCMActivity.class);
        }else {
            openActivity(QuestionnaireActivity.class);
        }
    }
}
