/*
 * Shows the visit-cost list for the record held by the hosting DetailHealthRecordActivity in an
 * expandable list. onCreateView binds the views and attaches an adapter to the fragment-owned
 * costs list. The first time the tab becomes visible, requestDiagnosisCost asks MainController for
 * the costs. onEvent then copies a successful GET_DIAGNOSIS_COST result into that same list and
 * refreshes the adapter.
 */
package com.fenbetor.signfamily.fragment.healthrecord;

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
import com.fenbetor.signfamily.activity.healthrecord.DetailHealthRecordActivity;
import com.fenbetor.signfamily.adapter.DiagnosisCostAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DiagnosisCost;
import com.fenbetor.signfamily.entity.HealthRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 就诊费用
 */
public class DiagnosisCostFragemnt extends BaseFragment{
    @BindView(R.id.lv_cost)
    EndlessExpandableListView mLvCost;
    /**
     * Owned by this fragment and handed to the adapter once; updateCosts refills it in place
     * instead of assigning a new list to the field.
     */
    private List<DiagnosisCost> costs;
    private DiagnosisCostAdapter adapter;
    private HealthRecord record;
    /**
     * Set only on a successful result, so a failed load is requested again the next time the tab
     * becomes visible.
     */
    private boolean dataLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diagnosis_cost,container,false);
        ButterKnife.bind(this,view);
        initAdapter();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!dataLoaded && isVisibleToUser){
            requestDiagnosisCost();
        }
    }

    private void requestDiagnosisCost(){
        showLoading();
        // The cast throws ClassCastException if the host is any activity other than
        // DetailHealthRecordActivity.
        record = ((DetailHealthRecordActivity)activity).getRecord();
        MainController.getInstance().getDiagnosisCost(record);
    }

    private void initAdapter(){
        costs = new ArrayList<>();
        adapter = new DiagnosisCostAdapter(activity,costs);
        mLvCost.setAdapter(adapter);
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()){
            case "GET_DIAGNOSIS_COST":
                dismissProgressDialog();
                if(event.isSuccess()){
                    dataLoaded = true;
                    // The result is cast without a check; onEvent relies on the GET_DIAGNOSIS_COST
                    // event carrying a list of DiagnosisCost.
                    updateCosts((List<DiagnosisCost>) event.getResult());
                }else{
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    public void updateCosts(List<DiagnosisCost> newCosts){
        // An empty result clears the shown rows; a null one would throw in addAll after the list
        // has already been cleared.
        costs.clear();
        costs.addAll(newCosts);
        adapter.notifyDataSetChanged();;
    }
}
