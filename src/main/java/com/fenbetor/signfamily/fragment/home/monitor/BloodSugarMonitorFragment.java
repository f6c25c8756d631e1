/*
 * Lists blood sugar records page by page and mirrors additions, edits and deletions reported
 * elsewhere. After binding, onCreateView builds a records list that the adapter shares and
 * requests page 0 from MainController. Replies arrive in onEvent, where the event code decides
 * whether to replace, append, insert, swap or remove records in the shared list; each change ends
 * with notifyDataSetChanged. Refresh requests page 0, load-more requests the page after pageIndex,
 * and tapping an item or the add button opens AddBloodSugarActivity.
 */
package com.fenbetor.signfamily.fragment.home.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.home.monitor.AddBloodSugarActivity;
import com.fenbetor.signfamily.adapter.BloodSugarMonitorAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.BloodSugarRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 血糖监测
 */
public class BloodSugarMonitorFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;
    private BloodSugarMonitorAdapter adapter;
    /**
     * Shared with the adapter by reference, so all edits happen in place and are followed by an
     * adapter notification. A fresh list assigned here would go unseen.
     */
    private List<BloodSugarRecord> records;
    /**
     * Last page known to hold data. It is set back to 0 on a successful refresh and grows only
     * when a load-more reply is non-empty.
     */
    private int pageIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_sugar_monitor, container, false);
        ButterKnife.bind(this, view);
        // setupRecyclerView has to come first, because the load's reply updates the list and
        // adapter it creates.
        setupRecyclerView();
        loadFirstPage();
        return view;
    }

    /**
     * 设置RecyclerView
     */
    public void setupRecyclerView() {
        records = new ArrayList<>();
        adapter = new BloodSugarMonitorAdapter(activity, records);
        adapter.setOnRecyclerViewItemClickListener(this);

        mRvSuper.setLayoutManager(new LinearLayoutManager(activity));
        mRvSuper.addItemDecoration(new DividerItemDecoration(activity, R.drawable.line_solid));
        mRvSuper.setAdapterWithProgress(adapter);
        mRvSuper.setRefreshListener(this);
        mRvSuper.setLoadMoreListener(this);
    }

    /**
     * 显示第一页
     */
    public void loadFirstPage() {
        loadPage(0);
    }

    /**
     * 显示第pageIndex页数据
     */
    public void loadPage(int pageIndex) {
        MainController.getInstance().loadBloodSugarRecords(pageIndex);
    }

    /**
     * 处理事件
     */
    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_BLOOD_SUGAR_RECORD":
                // The refresh spinner stops on both success and failure.
                mRvSuper.setRefreshing(false);
                if (event.isSuccess()) {
                    // A successful refresh starts paging over, so the following load-more requests
                    // page 1.
                    pageIndex = 0;
                    showRecords((List<BloodSugarRecord>) event.getResult());
                } else {
                    showToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                break;
            case "LOAD_MORE_BLOOD_SUGAR_RECORD":
                mRvSuper.setLoadingMore(false);
                if (event.isSuccess()) {
                    List<BloodSugarRecord> data = (List<BloodSugarRecord>) event.getResult();
                    // The index advances only when data arrives. For example, at pageIndex 1 a
                    // load-more asks for page 2; an empty reply keeps 1 and shows the all-loaded
                    // toast, so the next pull asks for page 2 again.
                    if (data.size() != 0) {
                        pageIndex++;
                        appendRecords(data);
                    } else {
                        showToast("数据已全部加载完成");
                    }
                } else {
                    // On failure only a toast appears; records and pageIndex stay as they were.
                    showToast(event.getErrMessage());
                }
                break;
            case "ADD_BLOOD_SUGAR_RECORD":
                // Unsuccessful add, modify or delete events change nothing.
                if (event.isSuccess()) {
                    addRecord((BloodSugarRecord) event.getResult());
                }
                break;
            case "MODIFY_BLOOD_SUGAR_RECORD":
                if (event.isSuccess()) {
                    updateRecord((BloodSugarRecord) event.getResult());
                }
                break;
            case "DELETE_BLOOD_SUGAR_RECORD":
                if (event.isSuccess()) {
                    // For deletion the result is the record's id string.
                    removeRecord((String) event.getResult());
                }
                break;
        }
    }

    /**
     * 显示记录
     */
    public void showRecords(List<BloodSugarRecord> records) {
        // An empty reply leaves the old records in place; the adapter is notified either way.
        if (records.size() != 0) {
            this.records.clear();
            this.records.addAll(records);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加记录
     */
    public void addRecord(BloodSugarRecord record) {
        // Inserted at index 0, so the newest record shows first.
        this.records.add(0, record);
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新记录
     */
    public void updateRecord(BloodSugarRecord record) {
        // The first record whose _id matches is replaced; if there is no match, nothing changes.
        for (int i = 0; i < records.size(); i++) {
            BloodSugarRecord newRecord = records.get(i);
            if (record.get_id().equals(newRecord.get_id())) {
                this.records.set(i, record);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 追加记录
     */
    public void appendRecords(List<BloodSugarRecord> records) {
        if (records.size() != 0) {
            this.records.addAll(records);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除记录
     */
    public void removeRecord(String recordId) {
        // Breaking right after remove avoids skipping entries after the index shift. An unknown id
        // removes nothing.
        for (int i = 0; i < records.size(); i++) {
            BloodSugarRecord record = records.get(i);
            if (recordId.equals(record.get_id())) {
                this.records.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // Requests one page past the last loaded one, for example page 3 when pageIndex is 2.
        loadPage(pageIndex + 1);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        loadPage(0);
    }

    /**
     * item点击监听器
     */
    @Override
    public void onItemClick(View view, int position) {
        // Sends the tapped record as the extra "record" so the add screen edits it. position has
        // to lie within records.
        Intent toAddActivity = new Intent(activity, AddBloodSugarActivity.class);
        toAddActivity.putExtra("record", records.get(position));
        startActivity(toAddActivity);
    }

    /**
     * 按钮点击监听
     */
    @OnClick(R.id.btn_add)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Same screen, but with no record, so nothing is preloaded.
                openActivity(AddBloodSugarActivity.class);
                break;
        }
    }
}
