/*
 * Shows the pregnancy check records held by MineController in a pull-to-refresh list. onCreateView
 * inflates and caches the root view once, binds it, and builds the list with this fragment as
 * refresh listener. It then fills the list, and a refresh reads the controller's records again.
 * onDestroyView detaches and drops the cached view, so the next onCreateView starts over.
 */
package com.fenbetor.signfamily.fragment.home.prenatalcare;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.adapter.prenatalcare.PrenatalRecordAdapter;
import com.fenbetor.signfamily.controller.MineController;
import com.fenbetor.signfamily.entity.prenatalcare.PrenatalCareRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 孕期保健记录
 */
public class PrenatalRecordFragment extends BaseFragment implements OnRefreshListener {

    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;

    private View rootView;
    private List<PrenatalCareRecord> records = new ArrayList<>();
    private PrenatalRecordAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(rootView==null) {
            rootView = inflater.inflate(R.layout.fragment_prenatal_record, container, false);
            ButterKnife.bind(this, rootView);
            // The adapter and the list view must exist before loadRecords, which calls into both.
            setupRecyclerView();
            loadRecords();
        }
        return rootView;
    }

    /**
     * 启动RecyclerView
     */
    private void setupRecyclerView(){
        adapter=new PrenatalRecordAdapter(activity,records);
        mRvSuper.setLayoutManager(new LinearLayoutManager(activity));
        mRvSuper.addItemDecoration(new DividerItemDecoration(activity, R.drawable.line_solid));
        mRvSuper.setAdapterWithProgress(adapter);
        mRvSuper.setRefreshListener(this);
    }

    /**
     * 加载孕期保健记录记录数据
     */
    private void loadRecords(){
        // The field is replaced by whatever list the controller holds, so the initial empty list
        // only serves until this first load.
        records= MineController.getInstance().getPregnantInfo().getCheckInfo();
        // Stops the refresh indicator whether or not records were found, since this method also
        // completes a pull-to-refresh.
        mRvSuper.setRefreshing(false);
        if(records==null||records.isEmpty()){
            mRvSuper.showError();
        }else{
            adapter.replaceList(records);
        }
    }

    /**
     * 销毁页面
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached view from its parent and nulling it means a recreated view is
        // inflated and loaded from scratch.
        if(rootView!=null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads from the controller and ends the refresh indicator in the same call.
        loadRecords();
    }
}
