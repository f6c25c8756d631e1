/*
 * Lists lipid records grouped by class code in an expandable list, and keeps those groups in step
 * with add, modify and delete events. recordsByClass is the map the adapter is built on.
 * setRecords replaces its whole content, while addRecord, updateRecord and deleteRecord each
 * change one group in place; every one of them then calls notifyDataSetChanged. Tapping the add
 * button or a child row opens AddLipidActivity, and a child row also passes its record.
 */
package com.fenbetor.signfamily.fragment.home;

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
import com.fenbetor.signfamily.activity.home.AddLipidActivity;
import com.fenbetor.signfamily.adapter.LipidMonitorAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.LipidRecord;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LipidMonitorFragment extends BaseFragment implements LipidMonitorAdapter.onChildClickListener {
	@BindView(R.id.lv_lipid)
	EndlessExpandableListView mLvLipid;

	/**
	 * LinkedHashMap keeps insertion order, so groups keep the order in which they were put.
	 */
	private Map<String, List<LipidRecord>> recordsByClass;
	private LipidMonitorAdapter lipidAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_lipid_monitor, container, false);

		ButterKnife.bind(this, view);

		initAdapter();

		loadRecords();

		return view;
	}

	public void initAdapter() {
		// The four groups exist, empty, before any data comes back from loadRecords.
		recordsByClass = new LinkedHashMap<String, List<LipidRecord>>();

		recordsByClass.put("TG", new ArrayList<LipidRecord>());
		recordsByClass.put("TC", new ArrayList<LipidRecord>());
		recordsByClass.put("HDL", new ArrayList<LipidRecord>());
		recordsByClass.put("LDL", new ArrayList<LipidRecord>());

		lipidAdapter = new LipidMonitorAdapter(mContext, recordsByClass);

		mLvLipid.setAdapter(lipidAdapter);

		lipidAdapter.setChildClickListener(this);
	}

	public void loadRecords() {
		// No loading indicator is shown here; the result arrives as GET_LIPID_RECORD in onEvent.
		MainController.getInstance().getLipidRecords();
	}

	@OnClick(R.id.btn_add)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_add:
				openActivity(AddLipidActivity.class);
				break;
		}
	}

	/**
	 * 事件分发
	 */
	@Override
	public void onEvent(DataEvent event) {
		switch (event.getEventCode()) {
			case "GET_LIPID_RECORD":
				if (event.isSuccess()) {
					setRecords((Map<String, List<LipidRecord>>) event.getResult());
				} else {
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
					deleteRecord((LipidRecord) event.getResult());
				}

				break;
		}
	}

	public void setRecords(Map<String, List<LipidRecord>> records) {
		recordsByClass.clear();
		// Clearing and refilling, rather than reassigning, keeps the same map instance that the
		// adapter was given.
		recordsByClass.putAll(records);

		lipidAdapter.notifyDataSetChanged();
	}

	public void addRecord(LipidRecord record) {
		// A class code that is not yet a key of recordsByClass gets a new group. After setRecords,
		// only the codes present in the loaded result are keys.
		List<LipidRecord> records = recordsByClass.get(record.getClassCode());
		if (records == null) {
			records = new ArrayList<LipidRecord>();
			recordsByClass.put(record.getClassCode(), records);
		}

		// New records go to the front of their group.
		records.add(0, record);

		lipidAdapter.notifyDataSetChanged();
	}

	public void updateRecord(LipidRecord record) {
		// Precondition: the record's class code must already be a key, otherwise records is null
		// and size() throws.
		List<LipidRecord> records = recordsByClass.get(record.getClassCode());
		int len = records.size();

		// Linear scan by _id. Only the first match is replaced; with no match the list stays as it
		// was, but the adapter is still notified.
		for (int i = 0; i < len; i++) {
			LipidRecord old = records.get(i);

			if(record.get_id().equals(old.get_id())) {
				records.set(i, record);
				break;
			}
		}

		lipidAdapter.notifyDataSetChanged();
	}

	public void deleteRecord(LipidRecord record) {
		List<LipidRecord> records = recordsByClass.get(record.getClassCode());
		int len = records.size();

		for (int i = 0; i < len; i++) {
			LipidRecord old = records.get(i);

			if(record.get_id().equals(old.get_id())) {
				// The break right after remove stops the loop before it can index past the
				// shortened list.
				records.remove(i);
				break;
			}
		}

		lipidAdapter.notifyDataSetChanged();
	}

	@Override
	public void onChildClick(LipidRecord record) {
		Intent intent = new Intent(mContext, AddLipidActivity.class);
		intent.putExtra("record", record);
		startActivity(intent);
	}
}
