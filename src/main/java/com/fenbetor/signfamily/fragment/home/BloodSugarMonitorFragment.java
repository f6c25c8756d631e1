/*
 * Lists blood sugar records with pull-to-refresh and load-more paging, in the same shape as
 * BloodPressureMonitorFragment. loadPage sends the request through MainController, and the reply
 * comes back as a DataEvent handled in onEvent. GET_BLOOD_SUGAR_RECORD replaces the list,
 * LOAD_MORE_BLOOD_SUGAR_RECORD appends rows and advances pageIndex, and the ADD, MODIFY and DELETE
 * codes each patch a single row. The records list is shared with the adapter, so all edits happen
 * in place and end with notifyDataSetChanged.
 */
package com.fenbetor.signfamily.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.widget.recyclerview.EmptyRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.home.AddBloodSugarActivity;
import com.fenbetor.signfamily.adapter.BloodSugarMonitorAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.BloodSugarRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康监测 - 血糖
 */
public class BloodSugarMonitorFragment extends BaseFragment implements OnLoadMoreListener,
		OnRefreshListener, com.b.a.a.a.a_2.b_2
{
	@BindView(R.id.swipeToLoadLayout)
	SwipeToLoadLayout mSlRecord;
	@BindView(R.id.swipe_target)
	EmptyRecyclerView mRvRecord;
	@BindView(R.id.rl_empty)
	RelativeLayout mRlEmpty;

	/**
	 * Handed to the adapter in initViews; the methods below edit it in place rather than replacing
	 * it.
	 */
	private List<BloodSugarRecord> records;
	/**
	 * Last page appended so far; the next load-more requests pageIndex + 1.
	 */
	private int pageIndex = 0;
	private BloodSugarMonitorAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_blood_sugar_monitor, container, false);
		ButterKnife.bind(this, rootView);
		initViews();
		//加载第一页血糖记录
		loadFirstPage();
		return rootView;
	}

	public void initViews()
	{
		records = new ArrayList<>();
		adapter = new BloodSugarMonitorAdapter(context, records);
		adapter.setOnRecyclerViewItemClickListener(this);
		mRvRecord.setEmptyView(mRlEmpty);
		mRvRecord.setLayoutManager(new LinearLayoutManager(context));
		mRvRecord.setAdapter(adapter);

		mSlRecord.setOnRefreshListener(this);
		mSlRecord.setOnLoadMoreListener(this);
	}

	//加载第一页数据
	public void loadFirstPage()
	{
		loadPage(0);
	}

	//加载指定页的数据
	public void loadPage(int page)
	{
		MainController.getInstance().getBloodSugarRecords(page);
	}

	@Override
	public void onEvent(DataEvent event)
	{
		switch (event.getEventCode())
		{
			case "GET_BLOOD_SUGAR_RECORD":
				// The refresh indicator stops whether the request succeeded or failed.
				mSlRecord.setRefreshing(false);
				if (event.isSuccess())
				{
					// Paging restarts here: if pages 0 to 2 had been loaded, pageIndex drops back
					// to 0 and the next load-more asks for page 1.
					pageIndex = 0;
					replaceRecords((List<BloodSugarRecord>) event.getResult());
				}
				else
				{
					showToast(event.getErrMessage());
				}
				break;

			case "LOAD_MORE_BLOOD_SUGAR_RECORD":
				mSlRecord.setLoadingMore(false);
				if (event.isSuccess())
				{
					List<BloodSugarRecord> result = (List<BloodSugarRecord>) event.getResult();
					// An empty page ends paging for now; pageIndex stays, so the next load-more
					// retries the same page number.
					if (result.size() == 0)
					{
						showToast("数据已全部加载完成");
					}
					else
					{
						// pageIndex advances only when rows were actually appended.
						pageIndex++;
						appendRecords(result);
					}
				}
				else
				{
					showToast(event.getErrMessage());
				}
				break;

			case "ADD_BLOOD_SUGAR_RECORD":
				if (event.isSuccess())
				{
					addRecord((BloodSugarRecord) event.getResult());
				}
				break;

			case "MODIFY_BLOOD_SUGAR_RECORD":
				if (event.isSuccess())
				{
					updateRecord((BloodSugarRecord) event.getResult());
				}
				break;

			case "DELETE_BLOOD_SUGAR_RECORD":
				if (event.isSuccess())
				{
					removeRecord((String) event.getResult());
				}
				break;
		}
	}

	public void replaceRecords(List<BloodSugarRecord> list)
	{
		// An empty result leaves the current rows in place.
		if (list.size() != 0)
		{
			records.clear();
			records.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}

	public void addRecord(BloodSugarRecord record)
	{
		records.add(0, record);
		adapter.notifyDataSetChanged();
	}

	public void updateRecord(BloodSugarRecord record)
	{
		for (int i = 0; i < records.size(); i++)
		{
			BloodSugarRecord tempRecord = records.get(i);
			// Matches on _id, replaces the first hit and stops; if no row matches, nothing
			// changes, but the adapter is still refreshed.
			if (record.get_id().equals(tempRecord.get_id()))
			{
				records.set(i, record);
				break;
			}
		}
		adapter.notifyDataSetChanged();
	}

	public void appendRecords(List<BloodSugarRecord> list)
	{
		if (list.size() != 0)
		{
			records.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}

	public void removeRecord(String recordId)
	{
		for (int i = 0; i < records.size(); i++)
		{
			BloodSugarRecord temp = records.get(i);
			// Only the first row with a matching _id is removed.
			if (recordId.equals(temp.get_id()))
			{
				records.remove(i);
				break;
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * With pageIndex 0 this asks for page 1.
	 */
	@Override
	public void onLoadMore()
	{
		//加载下一页记录
		loadPage(pageIndex + 1);
	}

	/**
	 * Asks for page 0 again; pageIndex is only reset when that page's event reports success.
	 */
	@Override
	public void onRefresh()
	{
		//重新加载第一页记录
		loadPage(0);
	}

	/**
	 * 血糖记录列单击事件
	 */
	@Override
	public void a(View view, int position)
	{
		Intent intent = new Intent(context, AddBloodSugarActivity.class);
		// The tapped record travels as the "record" extra; position must lie within records.
		intent.putExtra("record", records.get(position));
		startActivity(intent);
	}

	/**
	 * 单击事件
	 */
	@OnClick(R.id.btn_add)
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.btn_add:
				// Only the activity class is passed here, without a record.
				startActivity(AddBloodSugarActivity.class);
				break;
		}
	}
}
