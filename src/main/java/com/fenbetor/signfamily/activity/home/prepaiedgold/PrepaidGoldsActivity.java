/*
 * Lists the user's prepaid gold entries with pull-to-refresh. releaseActivity creates the list and
 * adapter and wires up the list view. requestData then asks MainController for the entries, and
 * the result arrives as a GET_PREPAID_GOLDS event that onEvent copies into the list or reports as
 * an error. Refreshing repeats the same request.
 */
package com.fenbetor.signfamily.activity.home.prepaiedgold;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.fenbetor.signfamily.adapter.PrepaidGodsAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.PrepaidGold;

import java.util.ArrayList;
import java.util.List;

/**
 * 预交费陪诊金
 */

public class PrepaidGoldsActivity extends BaseActivity implements OnRefreshListener,
        BaseQuickAdapter.OnRecyclerViewItemClickListener {


    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;

    /**
     * The adapter is given this list instance, and refreshList keeps that same instance, changing
     * only its contents before it notifies the adapter.
     */
    private List<PrepaidGold> prepaidGolds;

    private PrepaidGodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repaid);
        ButterKnife.bind(this);
        // The adapter must exist before the request is sent, because the result event updates it.
        releaseActivity();
        requestData();
    }

    public void releaseActivity() {
        prepaidGolds = new ArrayList<>();
        adapter = new PrepaidGodsAdapter(this, prepaidGolds);
        adapter.setOnRecyclerViewItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new DividerItemDecoration(this, 15, ContextCompat.getColor(this, R.color.bg_gray)));
        mRvSuper.setAdapterWithProgress(adapter);
        mRvSuper.setRefreshListener(this);
    }

    private void requestData() {
        getData();
    }

    public void getData() {
        MainController.getInstance().getPrepaidGolds();
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onEvent(DataEvent event) {
        // Events with any other code match no case and are ignored.
        switch (event.getEventCode()) {
            case "GET_PREPAID_GOLDS":
                //更新列表
                mRvSuper.setRefreshing(false);
                if(event.isSuccess()){
                    refreshList((List<PrepaidGold>) event.getResult());
                }else{
                    showToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                break;
        }
    }

    /**
     * Clearing first means a refresh replaces the old entries rather than appending to them, and
     * an empty result leaves the list empty.
     */
    public void refreshList(List<PrepaidGold> prepaidGolds) {
        this.prepaidGolds.clear();
        this.prepaidGolds.addAll(prepaidGolds);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh() {
        getData();
    }
}
