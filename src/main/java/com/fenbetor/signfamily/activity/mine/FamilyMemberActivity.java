/*
 * Shows the user's family members in a list that can be refreshed. The first load in onCreate and
 * each pull-to-refresh both call MainController.getFamilyMembers. The reply comes back as a
 * GET_FAMILY_INFO event, which stops the refresh spinner. On success it replaces the list
 * contents; on failure it toasts the message and shows the list's error state.
 */
package com.fenbetor.signfamily.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.MemberAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.FamilyMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭成员页面
 */
public class FamilyMemberActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.recycle_view_super) SuperRecyclerView mRvSuper;
    /**
     * Created in initViews and shared with the adapter; it is refilled in place, never swapped.
     */
    private List<FamilyMember> members;
    private MemberAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_member);
        ButterKnife.bind(this);
        initViews();
        // initViews has to run first, because the reply handler writes into members and adapter.
        loadData();
    }

    public void initViews() {
        members = new ArrayList<>();
        adapter = new MemberAdapter(members);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.setAdapterWithProgress(adapter);
        mRvSuper.setRefreshListener(this);
    }

    public void loadData() {
        requestFamilyMembers();
    }

    private void requestFamilyMembers() {
        MainController.getInstance().getFamilyMembers();
    }

    @Override
    public void onItemClick(View view, int i) {

    }

    @Override
    public void onEvent(DataEvent dataEvent) {
        switch (dataEvent.getEventCode()){
            case "GET_FAMILY_INFO":
                // The spinner is stopped whether the request succeeded or failed.
                mRvSuper.setRefreshing(false);
                if(dataEvent.isSuccess()){
                    setMembers((List<FamilyMember>) dataEvent.getResult());
                }else {
                    showToast(dataEvent.getErrMessage());
                    mRvSuper.showError();
                }
                break;
        }
    }

    public void setMembers(List<FamilyMember> members) {
        // The rows are replaced as a whole, so an empty reply empties the list. The list passed in
        // must not be null.
        this.members.clear();
        this.members.addAll(members);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        requestFamilyMembers();
    }
}
