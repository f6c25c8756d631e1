/*
 * Shows a paged list of blood pressure records and keeps it in step with record changes made
 * elsewhere. onCreateView binds the views, hands one shared records list to the adapter and asks
 * MainController for page 0. The controller's answers come back through onEvent, which chooses by
 * event code whether to replace, append, insert, swap or remove records in that list before
 * notifying the adapter. Pull to refresh asks for page 0 again and pull up asks for the page after
 * pageIndex. Item clicks and the add button open AddBloodPressureActivity.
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
import com.fenbetor.signfamily.activity.home.monitor.AddBloodPressureActivity;
import com.fenbetor.signfamily.adapter.BloodPressureMonitorAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.BloodPressureRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 血压检测
 */
public class BloodPressureMonitorFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {


    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;
    private BloodPressureMonitorAdapter adapter;
    /**
     * The same list instance the adapter was given, so every change is made in place and followed
     * by notifyDataSetChanged. Assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<BloodPressureRecord> records;
    /**
     * Index of the last page that arrived with data. A successful refresh resets it to 0, and only
     * a non-empty load-more reply raises it.
     */
    private int pageIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_pressure_monitor, container, false);
        ButterKnife.bind(this, view);
        // Must run before loadFirstPage, because the replies use the records list and adapter that
        // setupRecyclerView creates.
        setupRecyclerView();
        loadFirstPage();
        return view;
    }

    /**
     * 设置RecyclerView
     */
    public void setupRecyclerView() {
        records = new ArrayList<>();
        adapter = new BloodPressureMonitorAdapter(activity, records);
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
        MainController.getInstance().loadBloodPressureRecords(pageIndex);
    }

    /**
     * 处理事件
     */
    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_BLOOD_PRESSURE_RECORD":
                // The refresh indicator stops whether the request worked or not.
                mRvSuper.setRefreshing(false);
                if (event.isSuccess()) {
                    // A successful refresh restarts paging, so the next load-more asks for page 1.
                    pageIndex = 0;
                    showRecords((List<BloodPressureRecord>) event.getResult());
                } else {
                    showToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                break;
            case "LOAD_MORE_BLOOD_PRESSURE_RECORD":
                mRvSuper.setLoadingMore(false);
                if (event.isSuccess()) {
                    List<BloodPressureRecord> data = (List<BloodPressureRecord>) event.getResult();
                    // An empty page leaves pageIndex unchanged. With pageIndex 2, load-more asks
                    // for page 3; an empty reply keeps 2, so the next pull asks for page 3 again.
                    if (data.size() != 0) {
                        pageIndex++;
                        appendRecords(data);
                    } else {
                        showToast("数据已全部加载完成");
                    }
                } else {
                    // A failed load-more only shows the message and leaves the list and pageIndex
                    // as they were.
                    showToast(event.getErrMessage());
                }
                break;
            case "ADD_BLOOD_PRESSURE_RECORD":
                // Failed add, modify and delete events are ignored; only successful ones change
                // the list.
                if (event.isSuccess()) {
                    addRecord((BloodPressureRecord) event.getResult());
                }
                break;
            case "MODIFY_BLOOD_PRESSURE_RECORD":
                if (event.isSuccess()) {
                    updateRecord((BloodPressureRecord) event.getResult());
                }
                break;
            case "DELETE_BLOOD_PRESSURE_RECORD":
                if (event.isSuccess()) {
                    // The delete event carries just the record id, not the record.
                    removeRecord((String) event.getResult());
                }
                break;
        }
    }


    /**
     * 显示记录
     */
    public void showRecords(List<BloodPressureRecord> records) {
        // An empty result keeps the current records instead of clearing them, though the adapter
        // is still notified.
        if (records.size() != 0) {
            this.records.clear();
            this.records.addAll(records);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加记录
     */
    public void addRecord(BloodPressureRecord record) {
        // New records go to the top of the list.
        this.records.add(0, record);
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新记录
     */
    public void updateRecord(BloodPressureRecord record) {
        // Replaces the first record with the same _id. If none matches, the list is unchanged.
        for (int i = 0; i < records.size(); i++) {
            BloodPressureRecord newRecord = records.get(i);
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
    public void appendRecords(List<BloodPressureRecord> records) {
        if (records.size() != 0) {
            this.records.addAll(records);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除记录
     */
    public void removeRecord(String recordId) {
        // Stopping right after remove means the shifted indexes never matter. With no match,
        // nothing is removed.
        for (int i = 0; i < records.size(); i++) {
            BloodPressureRecord record = records.get(i);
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
        // Asks for the page after the last one loaded, for example page 1 when pageIndex is 0.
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
        // The tapped record is passed under the extra "record" so the add screen can edit it.
        // position must be a valid index into records.
        Intent toAddActivity = new Intent(activity, AddBloodPressureActivity.class);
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
                // Opens the same screen with no record extra.
                openActivity(AddBloodPressureActivity.class);
                break;
        }
    }
}
