/*
 * Shows the current user's prescription records as a list with pull-to-refresh and load-more.
 * Requests go through MainController.loadPrescriptions with a page index, and results come back
 * later as DataEvents in onEvent. A "GET_PRESCRIPTIONS" result replaces the list, and a
 * "LOAD_MORE_PRESCRIPTIONS" result appends to it. records is the one list shared by the adapter
 * and onItemClick, so it is only changed in place. Tapping a row opens MedicalRecordDetailActivity
 * with that record.
 */
package com.fenbetor.signfamily.activity.home.drug;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.PrescriptionAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.HealthRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MedicalRecordActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener,BaseQuickAdapter.OnRecyclerViewItemClickListener {
    /**
     * Index of the last page shown. It advances only when a load-more returns rows. For example,
     * after a refresh page is 0 and load-more asks for 1. If page 1 comes back non-empty, page
     * becomes 1; if it comes back empty, page stays 0.
     */
    private int page = 0;

    private String idCard = "";

    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;
    private String emptyText = "";

    private PrescriptionAdapter prescriptionAdapter;
    private List<HealthRecord> records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_record);
        ButterKnife.bind(this);
        initViews();
        loadUser();
    }

    public void initViews() {
        // This instance backs the adapter for the activity's lifetime, so later code clears and
        // fills it rather than replacing it.
        records = new ArrayList<>();
        prescriptionAdapter = new PrescriptionAdapter(records);
        prescriptionAdapter.setOnRecyclerViewItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_solid));
        mRvSuper.setAdapterWithProgress(prescriptionAdapter);
        mRvSuper.setRefreshListener(this);
        mRvSuper.setLoadMoreListener(this);
    }

    public void loadUser() {
        // getCurrentUser() must return a user here; a null result would throw.
        idCard = MainController.getInstance().getCurrentUser().getIDcard();
        loadPrescriptions(page);
    }

    public void loadPrescriptions(int index) {
        MainController.getInstance().loadPrescriptions(index);
    }


    public void showRecords(List<HealthRecord> result) {
        if (result.size() != 0) {
            // Sorting uses HealthRecord's natural order and covers only the new batch. After a
            // load-more, records is ordered within each page, not across pages.
            Collections.sort(result);
            records.addAll(result);
        }
        prescriptionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_PRESCRIPTIONS":
                mRvSuper.setRefreshing(false);
                if (event.isSuccess()) {
                    // A successful full load resets page and clears records before showing, so a
                    // refresh replaces the list instead of appending to it.
                    page = 0;
                    records.clear();
                    showRecords((List) event.getResult());
                } else {
                    showToast(event.getErrMessage());
                    // On failure the existing records stay in place, and the view switches to its
                    // error state.
                    mRvSuper.showError();
                }
                break;
            case "LOAD_MORE_PRESCRIPTIONS":
                // The load-more indicator is stopped whatever the outcome.
                mRvSuper.setLoadingMore(false);
                if (event.isSuccess()) {
                    List prescriptions = (List) event.getResult();
                    if (prescriptions.size() != 0) {
                        page++;
                        showRecords(prescriptions);
                    } else {
                        // An empty page means nothing more to load; page is left unchanged.
                        showToast("数据已全部加载完成");
                    }
                } else {
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(MedicalRecordActivity.this, MedicalRecordDetailActivity.class);
        // position indexes records directly, which matches the adapter's rows because both use the
        // same list.
        intent.putExtra("record", records.get(position));
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        loadPrescriptions(page + 1);
    }

    @Override
    public void onRefresh() {
        // Refresh always requests page 0, but page itself is reset only when the result arrives.
        loadPrescriptions(0);
    }

}
