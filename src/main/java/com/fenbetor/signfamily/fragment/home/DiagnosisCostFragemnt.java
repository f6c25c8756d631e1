/*
 * Shows the diagnosis costs of one health record in an expandable list, loading them lazily.
 * onCreateView binds the list and attaches an adapter over the costs list; nothing is fetched
 * until setUserVisibleHint reports the fragment visible. At that point loadCosts shows a loading
 * indicator, takes the record from the host DetailHealthRecordActivity and asks MainController for
 * its costs. The GET_DIAGNOSIS_COST event hides the indicator and, on success, sets loaded and
 * replaces the list contents.
 */
package com.fenbetor.signfamily.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.widget.listview.EndlessExpandableListView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.home.DetailHealthRecordActivity;
import com.fenbetor.signfamily.adapter.DiagnosisCostAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DiagnosisCost;
import com.fenbetor.signfamily.entity.HealthRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 医疗费用
 */
public class DiagnosisCostFragemnt extends BaseFragment
{
	@BindView(R.id.lv_cost)
	EndlessExpandableListView mLvCost;

	private List<DiagnosisCost> costs;
	private HealthRecord record;
	private DiagnosisCostAdapter adapter;
	/**
	 * Set only after a successful load, so after a failure each later visible hint requests the
	 * costs again.
	 */
	private boolean loaded;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_diagnosis_cost, container, false);
		ButterKnife.bind(this, rootView);
		setupAdapter();
		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		if (!loaded && isVisibleToUser)
		{
			loadCosts();
		}
	}

	private void loadCosts()
	{
		showLoading();
		// The host must be DetailHealthRecordActivity; any other host makes this cast throw
		// ClassCastException.
		record = ((DetailHealthRecordActivity) context).getRecord();
		MainController.getInstance().getDiagnosisCost(record);
	}

	private void setupAdapter()
	{
		costs = new ArrayList<>();
		adapter = new DiagnosisCostAdapter(context, costs);
		mLvCost.setAdapter(adapter);
	}

	@Override
	public void onEvent(DataEvent event)
	{
		switch (event.getEventCode())
		{
			case "GET_DIAGNOSIS_COST":
				dismissLoading();
				if (event.isSuccess())
				{
					// Marking the fragment as loaded before showing the result stops any further
					// fetch on later visibility changes.
					loaded = true;
					showCosts((List<DiagnosisCost>) event.getResult());
				}
				else
				{
					showToast(event.getErrMessage());
				}
				break;
		}
	}

	public void showCosts(List<DiagnosisCost> result)
	{
		// The contents are replaced unconditionally, so an empty result does clear the list.
		costs.clear();
		costs.addAll(result);
		adapter.notifyDataSetChanged();
	}
}
