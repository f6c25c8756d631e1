/*
 * Lets the user tick family members for signing and hands back the whole list. Members come from
 * the intent's "members" extra when it has any. Otherwise MainController is asked for them, and
 * the reply arrives in onEvent as GET_SIGN_FAMILY_MEMBERS. Taps toggle each member's check flag,
 * and the title bar button returns the list with result code 1001 under "result".
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.SignMemberAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.SignFamilyMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍：签约选择家庭成员界面
 */

public class SignFamilyMemberActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener{

    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;

    private SignMemberAdapter adapter;
    /**
     * Shared with the adapter; it is cleared and refilled in place, never replaced, so the adapter
     * always sees the current contents.
     */
    private ArrayList<SignFamilyMember> members;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_family_menber);
        ButterKnife.bind(this);
        // initViews must run first, because releaseActivity clears members, which initViews
        // creates.
        initViews();
        releaseActivity();
    }

    /**
     * 加载家庭成员，无传入成员时请求接口
     */
    public void releaseActivity() {
        List<SignFamilyMember> Item = getIntent().getParcelableArrayListExtra("members");
        members.clear();
        if (Item != null) {
            members.addAll(Item);
        }
        // With members from the intent, the adapter is only refreshed; an empty or absent extra
        // falls back to a request.
        if (members == null || members.size() == 0){
            MainController.getInstance().getHospitalFamilys();
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化数据
     */
    public void initViews() {
        members = new ArrayList<>();
        adapter = new SignMemberAdapter(members);
        adapter.setOnRecyclerViewItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_solid));
        mRvSuper.setAdapterWithProgress(adapter);
        mRvSuper.setRefreshListener(this);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Toggles the flag in place and redraws only that row.
        members.get(position).setCheck(!members.get(position).isCheck());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()){
            case "GET_SIGN_FAMILY_MEMBERS"://请求家庭成员列表结果的处理
                if (event.isSuccess()) {//请求成功
                    showMembers((List<SignFamilyMember>) event.getResult());
                }else {//请求失败
                    showToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                break;
        }
    }

    /**
     * 展示签约成员
     */
    public void showMembers(List<SignFamilyMember> Item){
        members.clear();
        members.addAll(Item);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ctv_titlebar_right)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ctv_titlebar_right:
                Intent intent = new Intent();
                // Sends every member with its check flag, checked or not, so the receiving screen
                // has to pick out the checked ones.
                intent.putExtra("result",members);
                setResult(1001,intent);
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh repeats the same choice of source: the intent's members again if any
        // were given, otherwise a new request.
        releaseActivity();
    }
}
