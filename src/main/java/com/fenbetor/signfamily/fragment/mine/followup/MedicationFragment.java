/*
 * Lists the follow-up record's medication entries in a recycler view, taking the Followup from the
 * MineController singleton at construction. While no root is cached, onCreateView inflates and
 * binds the view. It then runs loadData, which turns each raw map from getYyqk into a YYQKBean,
 * and only then builds the adapter over that list. onDestroyView detaches the root and empties the
 * list, so the next creation refills it from the maps instead of appending a second copy.
 */
package com.fenbetor.signfamily.fragment.mine.followup;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.adapter.followup.MedicationAdapter;
import com.fenbetor.signfamily.controller.MineController;
import com.fenbetor.signfamily.entity.followup.Followup;
import com.fenbetor.signfamily.util.BeanUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用药情况
 */

public class MedicationFragment extends BaseFragment {

    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;


    /**
     * Shared state: loadData fills it and the adapter is built over it.
     */
    private List<Followup.YYQKBean> yyqkBeans = new ArrayList<>();
    private Followup followup;
    private View rootView;
    private MedicationAdapter adapter;

    public MedicationFragment() {
        followup = MineController.getInstance().getMultiData().getFollowup();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_medication, container, false);
            ButterKnife.bind(this, rootView);
            loadData();
            setupRecyclerView();
        }

        return rootView;
    }

    private void loadData() {
        Followup.YYQKBean yyqkBean;
        // One bean is created per map, in the order getYyqk returns them, and each is filled by
        // BeanUtil.populateFromMap.
        for (Map item : followup.getYyqk()) {
            yyqkBean = new Followup.YYQKBean();
            BeanUtil.populateFromMap(item, yyqkBean);
            yyqkBeans.add(yyqkBean);
        }
    }

    private void setupRecyclerView(){
        adapter = new MedicationAdapter(yyqkBeans);
        mRvSuper.setLayoutManager(new LinearLayoutManager(activity));
        // activity comes from BaseFragment and serves as the context for the layout manager and
        // the divider.
        mRvSuper.addItemDecoration(new DividerItemDecoration(activity, R.drawable.ripple_bg));
        mRvSuper.setAdapterWithProgress(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            rootView = null;
        }
        if (yyqkBeans.size() > 0) {
            yyqkBeans.clear();
        }
    }

}
