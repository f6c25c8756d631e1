/*
 * Lists inpatient-category payment records with pull-to-refresh and load-more paging. After views
 * are bound, initView takes insurType from the intent, and the first page is requested. onEvent
 * either replaces the list and resets pageIndex to 1 for a full load, or appends rows for a
 * load-more. A load-more moves pageIndex forward only when the page is not empty. onLoadMore reads
 * pageIndex and onEvent writes it, so the two must stay in step.
 */
package com.fenbetor.signfamily.activity.home.medialinsurance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.InDepartmentPayRecordAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.YbPaymentInfo;

import java.util.ArrayList;
import java.util.List;

public class InDepartmentPayRecordActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;
    private InDepartmentPayRecordAdapter adapter;
    private List<YbPaymentInfo> payments = new ArrayList<>();

    private String insurType;
    /**
     * Highest page number shown so far. It starts at 1 to match the first request made in
     * onCreate.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_department_pay_record);
        // Runs after setContentView so the annotated recycler view exists in the layout when it is
        // looked up.
        ButterKnife.bind(this);
        // Must come before loadData, which sends the insurType that initView reads from the
        // intent.
        initView();
        loadData(pageIndex);
    }


    private void initView() {

        insurType = getIntent().getStringExtra("insurType");

        adapter = new InDepartmentPayRecordAdapter(payments);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new DividerItemDecoration(this, R.drawable.rect_divide_bar));
        mRvSuper.setAdapterWithProgress(adapter);

        mRvSuper.setRefreshListener(this);
        mRvSuper.setLoadMoreListener(this);

    }

    // requests one page of inpatient payment records
    private void loadData(int pageIndex) {
        MainController.getInstance().getYbPaymentInfo(insurType, "住院",
                pageIndex);
    }


    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_YB_PAYMENT_INFO":
                // Cleared before the success check so the refresh spinner stops even when the
                // request fails.
                mRvSuper.setRefreshing(false);
                if (event.isSuccess()) {
                    this.pageIndex = 1;
                    // The cast is unchecked; refreshPayments then calls size(), so the result must
                    // be a non-null list.
                    List<YbPaymentInfo> dataList = (List<YbPaymentInfo>) event.getResult();
                    refreshPayments(dataList);
                } else {
                    showToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                break;
            case "LOAD_MORE_YB_PAYMENT_INFO":
                mRvSuper.setLoadingMore(false);
                if (event.isSuccess()) {
                    List<YbPaymentInfo> dataList = (List<YbPaymentInfo>) event.getResult();
                    // Example: after three pages, pageIndex is 3 and load-more requests page 4.
                    // Rows on page 4 raise pageIndex to 4. No rows leave it at 3 and show a toast.
                    if (dataList.size() != 0) {
                        pageIndex++;
                        appendPayments(dataList);
                    } else {
                        showToast("数据已全部加载完成");
                    }
                } else {
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    /**
     * A non-empty result clears and refills the same list object, so the reference given to the
     * adapter's constructor stays valid. An empty result leaves the old rows in place.
     */
    public void refreshPayments(List<YbPaymentInfo> dataList) {
        if (dataList.size() != 0) {
            payments.clear();
            payments.addAll(dataList);
        }
        adapter.notifyDataSetChanged();
    }

    public void appendPayments(List<YbPaymentInfo> dataList) {
        if (dataList.size() != 0) {
            payments.addAll(dataList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // Always requests page 1. pageIndex is reset only when the full-load event succeeds.
        loadData(1);
    }

    @Override
    public void onLoadMore() {
        loadData(pageIndex + 1);
    }
}
