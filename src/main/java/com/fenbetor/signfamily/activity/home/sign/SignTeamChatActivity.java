/*
 * Lists the doctors of one team so the user can open a chat with one of them. initData takes the
 * TeamInfo parcel from the "teamInfo" extra, uses its name as the title and asks MainController
 * for the doctors. The reply comes back in onEvent as GET_HOSPITAL_TEAM_DOCTORS, and showDoctors
 * fills the shared doctors list. Pull-to-refresh asks again with page "1", and tapping a row opens
 * ChatActivity for that doctor.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.TeamDoctorsAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.TeamDoctor;
import com.fenbetor.signfamily.entity.TeamInfo;
import com.fenbetor.signfamily.util.hyphenate.ui.ChatActivity;

import java.util.ArrayList;
import java.util.List;

public class SignTeamChatActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;

    private List<TeamDoctor> doctors;
    private TeamDoctorsAdapter adapter;

    private TeamInfo teamInfo;

    /**
     * Stays true until showDoctors sends its single retry, so empty answers cause at most one
     * extra request.
     */
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_chat);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    public void initViews() {
        doctors = new ArrayList<>();
        adapter = new TeamDoctorsAdapter(this, doctors);
        adapter.setOnRecyclerViewItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_solid));
        mRvSuper.setAdapterWithProgress(adapter);
        mRvSuper.setRefreshListener(this);
    }

    public void initData() {
        // Expects the caller to supply the "teamInfo" extra.
        teamInfo = getIntent().getParcelableExtra("teamInfo");
        mTitlebar.setTitle(teamInfo.getTeamName());
        // The first request passes an empty page string; refresh and the retry pass "1".
        loadDoctors("");
    }

    public void loadDoctors(String pageNo) {
        MainController.getInstance().loadTeamDoctors(teamInfo, pageNo);
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_HOSPITAL_TEAM_DOCTORS":
                if (event.isSuccess()) {
                    List<TeamDoctor> list = (List<TeamDoctor>) event.getResult();
                    showDoctors(list);
                } else {
                    showToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                break;
        }
    }


    public void showDoctors(List<TeamDoctor> list) {
        // A non-empty answer replaces the list; an empty one leaves the old rows in place.
        if (list.size() > 0) {
            doctors.clear();
            doctors.addAll(list);
        } else {
            // first load came back empty: request once more with "1"
            if (firstLoad) {
                mRvSuper.showProgress();
                loadDoctors("1");
                firstLoad = false;
            }
        }
        // Runs in both branches, so the adapter is redrawn even when nothing changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        loadDoctors("1");
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, ChatActivity.class);
        // The chat target is the doctor's _id in lower case.
        intent.putExtra("userId", doctors.get(position).get_id().toLowerCase());
        startActivity(intent);
    }
}
