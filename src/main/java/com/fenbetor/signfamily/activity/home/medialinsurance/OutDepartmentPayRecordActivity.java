/*
 * Lists outpatient-category payment records in a paged recycler view. Views are bound, insurType
 * is taken from the intent, and page 1 is requested. onEvent handles the full-load and load-more
 * event codes. A full load replaces the list and sets pageIndex to 1. A load-more appends rows,
 * and pageIndex rises only when the page has rows. pageIndex is shared by onLoadMore, which
 * requests the page after it, and onEvent, which advances or resets it.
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
import com.fenbetor.signfamily.adapter.OutDepartmentPayRecordAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.YbPaymentInfo;

import java.util.ArrayList;
import java.util.List;

public class OutDepartmentPayRecordActivity extends BaseActivity implements OnLoadMoreListener,
        OnRefreshListener {

    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;
    private OutDepartmentPayRecordAdapter adapter;
    private List<YbPaymentInfo> payments = new ArrayList<>();

    private String insurType;
    /**
     * Last page successfully shown. It starts at 1 because onCreate requests page 1 before any
     * scrolling.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_department_pay_record);
        // Must follow setContentView, otherwise the recycler view lookup finds nothing to bind.
        ButterKnife.bind(this);
        // Called before loadData because the request needs the insurType that initView reads from
        // the intent.
        initView();
        loadData(pageIndex);
    }


    private void initView() {

        insurType = getIntent().getStringExtra("insurType");

        adapter = new OutDepartmentPayRecordAdapter(payments);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new DividerItemDecoration(this, R.drawable.rect_divide_bar));
        mRvSuper.setAdapterWithProgress(adapter);

        mRvSuper.setRefreshListener(this);
        mRvSuper.setLoadMoreListener(this);

    }

    // requests one page of outpatient payment records
    private void loadData(int pageIndex) {
        MainController.getInstance().getYbPaymentInfo(insurType, "门诊",
                pageIndex);
    }


    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_YB_PAYMENT_INFO":
                // The refresh indicator is turned off first so it stops regardless of the result.
                mRvSuper.setRefreshing(false);
                if (event.isSuccess()) {
                    this.pageIndex = 1;
                    List<YbPaymentInfo> dataList = (List<YbPaymentInfo>) event.getResult();
                    refreshPayments(dataList);
                } else {
                    showToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                break;
            case "LOAD_MORE_YB_PAYMENT_INFO":
                // Likewise the load-more footer is stopped before the result is inspected.
                mRvSuper.setLoadingMore(false);
                if (event.isSuccess()) {
                    List<YbPaymentInfo> dataList = (List<YbPaymentInfo>) event.getResult();
                    // Example: pageIndex 1 makes load-more request page 2. Rows on page 2 set
                    // pageIndex to 2. An empty page 2 keeps it at 1 and shows the toast, so page 2
                    // is requested again next time.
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
     * Refills the same list object in place after clearing it. An empty result keeps the previous
     * rows on screen.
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
    public void onLoadMore() {
        // Requests the page after the last one shown; pageIndex changes only in onEvent.
        loadData(pageIndex + 1);
    }

    @Override
    public void onRefresh() {
        // Always asks for page 1. pageIndex goes back to 1 only when that full-load event
        // succeeds.
        loadData(1);
    }
}
