/*
 * Shows the current user's follow-up records in a refreshable list and opens a detail screen for a
 * tapped record. onCreate sends the request before the adapter exists. The reply comes back
 * through onEvent as a "GET_FOLLOWUP_INFO" event, which copies the result into followupList and
 * notifies the adapter. followupList is the same list instance the adapter was built on. A tap
 * stores the chosen record in MineController before starting the detail screen, and the Intent
 * itself carries no extras.
 */
package com.fenbetor.signfamily.activity.mine;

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
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.followup.FollowupRecordAdapter;
import com.fenbetor.signfamily.controller.MineController;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.entity.followup.MultiData;
import com.fenbetor.signfamily.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访记录列表
 */
public class FollowupRecordActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;

    private FollowupRecordAdapter adapter;
    /**
     * The adapter holds this exact list instance, so it is changed in place with clear and addAll
     * rather than reassigned; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<MultiData> followupList = new ArrayList<>();

    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followup_record);
        ButterKnife.bind(this);

        // onEvent uses adapter, which is only created in initViews below, so the reply to this
        // request must arrive after initViews has run.
        releaseActivity();

        initViews();
    }


    public void releaseActivity() {
        getData();
    }

    public void getData() {
        LoginUser user = MineController.getInstance().getCurrentUser();
        // Falls back to the city code "FZ" when nothing is stored under "SP_CITY_EN".
        String cityEn = SharedPreferencesUtil.getInstance().getString("SP_CITY_EN", "FZ");
        // getCurrentUser must return a user here because its name and ID-card number are read
        // directly to select the records.
        MineController.getInstance().getFollowupInfo(user.getName(), user.getIDcard(), cityEn);
    }

    private void initViews() {
        adapter = new FollowupRecordAdapter(followupList);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.setAdapterWithProgress(adapter);
        mRvSuper.addItemDecoration(new DividerItemDecoration(FollowupRecordActivity.this, R.drawable.line_solid));
        adapter.setOnRecyclerViewItemClickListener(this);

        // Pull-to-refresh calls onRefresh, which repeats the same request.
        mRvSuper.setRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onItemClick(View view, int i) {

        // Position i indexes followupList directly, which matches the adapter's rows because both
        // use the same list.
        MineController.getInstance().setMultiData(followupList.get(i));
        Intent intent = new Intent(FollowupRecordActivity.this, FollowupRecordDescriptionActivity.class);
        startActivity(intent);
    }

    @Override
    public void onEvent(DataEvent event) {

        switch (event.getEventCode()) {
            case "GET_FOLLOWUP_INFO":
                if(event.isSuccess()){
                    // After a successful load, pull-to-refresh is switched off; only a failure
                    // turns it back on so the user can retry.
                    mRvSuper.setRefreshEnabled(false);
                    // Unchecked cast: the result for this event code is expected to be a List of
                    // MultiData.
                    List<MultiData> result = (List<MultiData>)event.getResult();
                    updateList(result);
                    adapter.notifyDataSetChanged();
                }else{
                    mRvSuper.setRefreshEnabled(true);
                    showToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                break;

            default:
                break;
        }
    }

    private void updateList(List<MultiData> list) {
        // A null or empty result leaves the current list untouched. For example, with 3 records
        // shown and 0 returned, the 3 stay visible.
        if(list == null || list.isEmpty()){
            return;
        }
        // Old entries are cleared before the new ones are added, so the list is replaced rather
        // than appended to.
        if(followupList != null && !followupList.isEmpty()){
            followupList.clear();
        }
        followupList.addAll(list);
    }
}
