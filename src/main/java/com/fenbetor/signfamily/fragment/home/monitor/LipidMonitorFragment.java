/*
 * Shows lipid records grouped by class code in an expandable list and keeps the groups in step
 * with record changes. setupAdapter builds a map with four empty groups and hands that map to the
 * adapter. loadRecords asks MainController for all records at once, with no paging. onEvent uses
 * the reply events either to replace the whole map or to add, replace or remove a single record
 * within its group. Child clicks and the add button open AddLipidActivity.
 */
package com.fenbetor.signfamily.fragment.home.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.widget.listview.EndlessExpandableListView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.home.monitor.AddLipidActivity;
import com.fenbetor.signfamily.adapter.LipidMonitorAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.LipidRecord;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 血脂检测
 */
public class LipidMonitorFragment extends BaseFragment implements LipidMonitorAdapter.onChildClickListener {

    @BindView(R.id.lv_lipid)
    EndlessExpandableListView mLvLipid;
    private LipidMonitorAdapter adapter;
    /**
     * Shared with the adapter, so changes are made in place. The LinkedHashMap keeps the groups in
     * insertion order, TG, TC, HDL then LDL, until a reply replaces them.
     */
    private Map<String, List<LipidRecord>> recordsByClass;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lipid_monitor, container, false);
        ButterKnife.bind(this, view);
        setupAdapter();
        loadRecords();
        return view;
    }

    /**
     * 按钮点击监听
     */
    @OnClick(R.id.btn_add)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                openActivity(AddLipidActivity.class);
                break;
        }
    }

    /**
     * 设置适配器
     */
    public void setupAdapter() {
        recordsByClass = new LinkedHashMap<>();
        recordsByClass.put("TG", new ArrayList<>());
        recordsByClass.put("TC", new ArrayList<>());
        recordsByClass.put("HDL", new ArrayList<>());
        recordsByClass.put("LDL", new ArrayList<>());

        adapter = new LipidMonitorAdapter(activity, recordsByClass);
        mLvLipid.setAdapter(adapter);
        adapter.setChildClickListener(this);
    }

    /**
     * 加载记录
     */
    public void loadRecords() {
        MainController.getInstance().getLipidRecords();
    }

    /**
     * 处理事件
     */
    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_LIPID_RECORD":
                if (event.isSuccess()) {
                    showRecords((Map<String, List<LipidRecord>>) event.getResult());
                } else {
                    // A failed load shows the message and keeps the current groups.
                    showToast(event.getErrMessage());
                }
                break;
            case "ADD_LIPID_RECORD":
                if (event.isSuccess()) {
                    addRecord((LipidRecord) event.getResult());
                }
                break;
            case "MODIFY_LIPID_RECORD":
                if (event.isSuccess()) {
                    updateRecord((LipidRecord) event.getResult());
                }
                break;
            case "DELETE_LIPID_RECORD":
                if (event.isSuccess()) {
                    // Unlike the paged fragments, the delete event carries the whole record, whose
                    // class code selects the group to search.
                    removeRecord((LipidRecord) event.getResult());
                }
                break;
        }
    }

    /**
     * 显示记录
     */
    public void showRecords(Map<String, List<LipidRecord>> records) {
        // The map is emptied first, so any group missing from the reply disappears, including the
        // four preset ones.
        recordsByClass.clear();
        recordsByClass.putAll(records);
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加记录
     */
    public void addRecord(LipidRecord record) {
        // The record's class code must be a key in the map; otherwise get returns null and this
        // call throws. New records go first in their group.
        recordsByClass.get(record.getClassCode()).add(0, record);
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新记录
     */
    public void updateRecord(LipidRecord record) {
        List<LipidRecord> records = recordsByClass.get(record.getClassCode());
        // Only the record's own group is searched, and the first entry with the same _id is
        // replaced.
        for (int i = 0, size = records.size(); i < size; i++) {
            LipidRecord newRecord = records.get(i);
            if (record.get_id().equals(newRecord.get_id())) {
                records.set(i, record);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除记录
     */
    public void removeRecord(LipidRecord record) {
        List<LipidRecord> records = recordsByClass.get(record.getClassCode());
        // size is read once, which works only because the loop stops right after the single
        // removal.
        for (int i = 0, size = records.size(); i < size; i++) {
            LipidRecord newRecord = records.get(i);
            if (record.get_id().equals(newRecord.get_id())) {
                records.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * item子item点击监听
     */
    @Override
    public void onChildClick(LipidRecord record) {
        // The tapped record is passed under the extra "record" so the add screen can edit it.
        Intent toAddActivity = new Intent(activity, AddLipidActivity.class);
        toAddActivity.putExtra("record", record);
        startActivity(toAddActivity);
    }
}
