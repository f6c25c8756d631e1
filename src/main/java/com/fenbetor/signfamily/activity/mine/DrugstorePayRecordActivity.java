/*
 * Lists payment records with pull-to-refresh and load-more paging, using the insurType intent
 * extra and the fixed "药店" argument. Every request goes through MainController.getYbPaymentInfo
 * with a page number, and results come back as events. GET_YB_PAYMENT_INFO replaces the rows and
 * resets the page counter to 1. LOAD_MORE_YB_PAYMENT_INFO appends rows and moves the counter on.
 * The adapter shares the payments list, which is edited in place and then followed by an adapter
 * notification.
 */
package com.fenbetor.signfamily.activity.mine;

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
import com.fenbetor.signfamily.adapter.DrugstorePayRecordAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.YbPaymentInfo;

import java.util.ArrayList;
import java.util.List;

public class DrugstorePayRecordActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener{

    /**
     * The adapter is handed this same instance, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<YbPaymentInfo> payments = new ArrayList<>();
    private DrugstorePayRecordAdapter adapter;

    /**
     * The last page shown successfully; load more asks for the page after it.
     */
    private int pageIndex = 1;
    private String insurType;
    @BindView(R.id.recycle_view_super) SuperRecyclerView mRvSuper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugstore_pay_record);
        ButterKnife.bind(this);
        initViews();
        // The first request uses pageIndex, which is still 1 here.
        loadPayRecords(pageIndex);
    }

    private void initViews(){
        // Read before the first request because loadPayRecords sends it; it is null if the extra
        // is absent.
        insurType = this.getIntent().getStringExtra("insurType");
        adapter = new DrugstorePayRecordAdapter(payments);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new DividerItemDecoration(this,R.drawable.rect_divide_bar));
        mRvSuper.setAdapterWithProgress(adapter);
        mRvSuper.setRefreshListener(this);
        mRvSuper.setLoadMoreListener(this);
    }

    private void loadPayRecords(int pageIndex) {
        MainController.getInstance().getYbPaymentInfo(insurType,"药店",pageIndex);
    }

    @Override
    public void onEvent(DataEvent dataEvent) {
        switch (dataEvent.getEventCode()){
            case "GET_YB_PAYMENT_INFO":
                // The spinner is stopped on both outcomes. The error view is shown only on
                // failure.
                mRvSuper.setRefreshing(false);
                if(dataEvent.isSuccess()){
                    this.pageIndex = 1;
                    setPayments((List<YbPaymentInfo>) dataEvent.getResult());
                }else {
                    showToast(dataEvent.getErrMessage());
                    mRvSuper.showError();
                }
                break;

            case "LOAD_MORE_YB_PAYMENT_INFO":
                mRvSuper.setLoadingMore(false);
                if(dataEvent.isSuccess()){
                    List<YbPaymentInfo> result = (List<YbPaymentInfo>) dataEvent.getResult();
                    // An empty page leaves pageIndex unchanged, so the next load asks for the same
                    // page again. For example, at page 3 an empty reply means the next request is
                    // again for page 4.
                    if(result.size() != 0){
                        pageIndex += 1;
                        appendPayments(result);
                    }else{
                        showToast("数据已全部加载完成");
                    }
                }else {
                    showToast(dataEvent.getErrMessage());
                }
                break;
        }
    }

    public void setPayments(List<YbPaymentInfo> payments) {
        // An empty result keeps the rows already shown instead of clearing them; the adapter is
        // notified either way.
        if(payments.size() != 0){
            this.payments.clear();
            this.payments.addAll(payments);
        }
        adapter.notifyDataSetChanged();
    }

    public void appendPayments(List<YbPaymentInfo> payments) {
        if(payments.size() != 0){
            this.payments.addAll(payments);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        loadPayRecords(1);
    }

    @Override
    public void onLoadMore() {
        // For example, after pages 1 and 2 have loaded, this requests page 3.
        loadPayRecords(this.pageIndex + 1);
    }

}
