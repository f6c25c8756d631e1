/*
 * Shows either the user's doctors or their sign teams in one SuperRecyclerView, switching adapters
 * depending on which list event arrives. Loading starts when the page first becomes visible with
 * saved credentials, and results come back through onEvent as DataEvents. Each load appends a
 * chat-assistant entry with id "10000" to the shown list if it is missing. Clicks open team chat
 * or one-to-one chat according to listType, which must match the adapter on screen.
 */
package com.fenbetor.signfamily.fragment.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.home.sign.SignTeamChatActivity;
import com.fenbetor.signfamily.adapter.ChatDoctorAdapter;
import com.fenbetor.signfamily.adapter.ChatTeamAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DoctorInfo;
import com.fenbetor.signfamily.entity.TeamInfo;
import com.fenbetor.signfamily.util.AppUtil;
import com.fenbetor.signfamily.util.hyphenate.ui.ChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询医生页面
 *
 */
public class DoctorFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    /**
     * Assigned by the generated binding during ButterKnife.bind in onCreateView, so it is null
     * before that call.
     */
    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;
    private ChatDoctorAdapter doctorAdapter;
    private ChatTeamAdapter teamAdapter;
    private List<DoctorInfo> doctors;
    private List<TeamInfo> teams;
    /**
     * Starts at 0 before any list event arrives, and onItemClick treats any value other than 1 as
     * the doctor list.
     */
    private int listType;//1：团队 2：医生
    /**
     * Set true only after a successful list event and reset on logout, so a failed load is retried
     * the next time the page becomes visible.
     */
    private boolean loaded;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ask_doctor, container, false);
        // Binding must come before the next lines, which use mRvSuper.
        ButterKnife.bind(this, view);
        // the layout is shared with AskDoctorActivity: this page shows its recycler instead of the activity's list
        view.findViewById(R.id.elv_team_doctor).setVisibility(View.GONE);
        mRvSuper.setVisibility(View.VISIBLE);
        setupRecyclerView();
        return view;
    }

    /**
     * 初始化数据
     */
    public void setupRecyclerView() {
        // The adapters are built once over these lists, and later loads change the lists in place
        // before notifying the adapter. The doctor adapter is shown first with its progress view.
        doctors = new ArrayList<>();
        teams = new ArrayList<>();
        doctorAdapter = new ChatDoctorAdapter(activity, doctors);
        doctorAdapter.setOnRecyclerViewItemClickListener(this);
        teamAdapter = new ChatTeamAdapter(activity, teams);
        teamAdapter.setOnRecyclerViewItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(activity));
        mRvSuper.addItemDecoration(new DividerItemDecoration(activity, R.drawable.line_solid));
        mRvSuper.setAdapterWithProgress(doctorAdapter);
        mRvSuper.setRefreshListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断是否登录和是否显示当前页面
        if (!loaded && isVisibleToUser && AppUtil.hasSavedCredentials()) {
            // The condition holds only while not yet loaded, visible and with saved credentials.
            // Pull-to-refresh calls getData directly and skips this guard.
            getData();
        }
    }

    public void getData() {
        // Clears the controller's cached doctor info before requesting a fresh list. Nothing is
        // returned here; the page changes only when onEvent receives the reply.
        MainController.getInstance().clearDoctorInfos();
        MainController.getInstance().loadDoctorList("FLAG_FROM_OTHER");
    }


    @Override
    public void onItemClick(View view, int position) {
        // The position indexes teams or doctors, so listType must match the adapter currently
        // shown, or the index can point into the wrong list.
        if (listType == 1) {//跳转到团队聊天
            Intent intent = new Intent(activity,SignTeamChatActivity.class);
            intent.putExtra("city", teams.get(position).getCity());
            intent.putExtra("orgId",teams.get(position).getOrgId());
            intent.putExtra("teamId", teams.get(position).getTeamId());
            intent.putExtra("teamName", teams.get(position).getTeamName());
            intent.putExtra("_id",teams.get(position).get_id());
            startActivity(intent);
        } else {//跳转到一对一聊天
            Intent intent = new Intent(activity, ChatActivity.class);
            // Each doctor needs a non-null id here. The id is lowercased for the chat user, so
            // "ABC" becomes "abc".
            intent.putExtra("userId", doctors.get(position).get_id().toLowerCase());
            startActivity(intent);
        }
    }


    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "REFRESH_CONVERSATION_LIST":
                // Only the doctor adapter is notified, even when the team list is on screen.
                doctorAdapter.notifyDataSetChanged();
                break;
            case "GET_DOCTOR_LIST": {
                // listType changes before the success check, so after a failed load clicks still
                // use the doctor list.
                listType = 2;
                dismissProgressDialog();
                if (event.isSuccess()) {
                    loaded = true;
                    showDoctors((List<DoctorInfo>) event.getResult());
                } else {
                    // A failed load keeps the previous doctors and makes sure the assistant is
                    // present. The error view shows only if the adapter reports no items.
                    addAssistantDoctor();
                    doctorAdapter.notifyDataSetChanged();
                    showToast(event.getErrMessage());
                    if (doctorAdapter.getItemCount() > 0)
                        mRvSuper.showRecycler();
                    else
                        mRvSuper.showError();
                }
                break;
            }
            case "GET_SIGN_TEAMS_HOME": {
                listType = 1;
                dismissProgressDialog();
                if (event.isSuccess()) {
                    loaded = true;
                    showTeams((List<TeamInfo>) event.getResult());
                } else {
                    // This failure path adds the assistant to teams and shows teamAdapter, matching listType 1.
                    mRvSuper.setAdapterWithProgress(teamAdapter);
                    addAssistantTeam();
                    teamAdapter.notifyDataSetChanged();
                    showToast(event.getErrMessage());
                    if (teamAdapter.getItemCount() > 0)
                        mRvSuper.showRecycler();
                    else
                        mRvSuper.showError();
                }
                break;
            }
            case "LOGOUT":
                if (event.isSuccess()) {
                    loaded = false;
                    // Only the doctor list is cleared on logout, and teams keep their entries.
                    doctors.clear();
                    doctorAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示签约医生列表
     */
    public void showDoctors(List<DoctorInfo> result) {
        // Replaces the whole list rather than merging. Example: three doctors without id "10000"
        // become four entries, with the assistant last.
        mRvSuper.setAdapterWithProgress(doctorAdapter);
        doctors.clear();
        doctors.addAll(result);
        addAssistantDoctor();
        doctorAdapter.notifyDataSetChanged();
    }

    /**
     * 显示签约团队列表
     */
    public void showTeams(List<TeamInfo> result) {
        mRvSuper.setAdapterWithProgress(teamAdapter);
        teams.clear();
        teams.addAll(result);
        addAssistantTeam();
        teamAdapter.notifyDataSetChanged();
    }

    /**
     * 聊天助手医生
     */
    public void addAssistantDoctor() {
        // Scans for id "10000" so that repeated loads or failures never add a second assistant.
        boolean added = false;
        for (DoctorInfo doctor : doctors) {
            if ("10000".equals(doctor.get_id())) {
                added = true;
                break;
            }
        }
        if (!added) {
            DoctorInfo assistant = new DoctorInfo();
            assistant.set_id("10000");
            assistant.setName(getString(R.string.assistant_name));
            doctors.add(assistant);

            // The welcome message is sent only when the assistant is newly added and the chat
            // client has no conversation keyed "10000".
            if (!EMClient.getInstance().chatManager().getAllConversations().containsKey("10000")) {
                AppUtil.sendWelcomeMessage();
            }
        }
    }

    /**
     * 聊天助手团队
     */
    public void addAssistantTeam() {
        // Same de-duplication as addAssistantDoctor, but the assistant's label goes into the team
        // name.
        boolean added = false;
        for (TeamInfo team : teams) {
            if ("10000".equals(team.get_id())) {
                added = true;
                break;
            }
        }
        if (!added) {
            TeamInfo assistant = new TeamInfo();
            assistant.set_id("10000");
            assistant.setTeamName(getString(R.string.assistant_name));
            teams.add(assistant);

            if (!EMClient.getInstance().chatManager().getAllConversations().containsKey("10000")) {
                AppUtil.sendWelcomeMessage();
            }
        }
    }


    @Override
    public void onRefresh() {
        // Reloads even when data is already loaded, clearing the controller's doctor cache first.
        getData();
    }
}
