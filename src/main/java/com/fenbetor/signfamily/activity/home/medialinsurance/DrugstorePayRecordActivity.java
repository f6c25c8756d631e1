/*
 * Shows one category of medical insurance payment records in a recycler view that supports
 * pull-to-refresh and load-more. onCreate binds the views, initView reads insurType from the
 * launching intent, and then page 1 is requested through MainController. onEvent picks results
 * apart by event code: a full result replaces the list and resets pageIndex to 1, and a load-more
 * result appends rows and advances pageIndex only when the page is not empty. pageIndex is the
 * state shared between onLoadMore, which asks for the page after it, and onEvent, which moves it.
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
import com.fenbetor.signfamily.adapter.DrugstorePayRecordAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.YbPaymentInfo;

import java.util.ArrayList;
import java.util.List;

public class DrugstorePayRecordActivity extends BaseActivity implements OnLoadMoreListener,
        OnRefreshListener {

    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;
    private DrugstorePayRecordAdapter adapter;
    private List<YbPaymentInfo> payments = new ArrayList<>();

    private String insurType;
    /**
     * Number of the last page shown; it starts at 1 because onCreate requests page 1 first.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drugstore_pay_record);
        // Binding must come after setContentView so the recycler view can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        // initView must run before the first request because loadData sends insurType, which
        // initView reads from the intent.
        initView();
        loadData(pageIndex);
    }


    private void initView() {

        insurType = getIntent().getStringExtra("insurType");

        adapter = new DrugstorePayRecordAdapter(payments);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new DividerItemDecoration(this, R.drawable.rect_divide_bar));
        mRvSuper.setAdapterWithProgress(adapter);

        mRvSuper.setRefreshListener(this);
        mRvSuper.setLoadMoreListener(this);

    }

    // requests one page of drugstore payment records
    private void loadData(int pageIndex) {
        MainController.getInstance().getYbPaymentInfo(insurType, "药店",
                pageIndex);
    }


    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_YB_PAYMENT_INFO":
                // The refresh indicator is stopped before the outcome is checked, so it clears on
                // both success and failure.
                mRvSuper.setRefreshing(false);
                if (event.isSuccess()) {
                    this.pageIndex = 1;
                    // The result is expected to be a non-null list, since refreshPayments calls
                    // size() on it.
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
                    // Example: with pageIndex 2, onLoadMore asked for page 3. A non-empty page 3
                    // sets pageIndex to 3. An empty page 3 leaves it at 2 and shows a toast, so
                    // the next load-more asks for page 3 again.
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
     * An empty result keeps the rows already shown. Otherwise the list is cleared and refilled in
     * place rather than reassigned, so the object passed to the adapter's constructor stays the
     * same.
     */
    public void refreshPayments(List<YbPaymentInfo> dataList) {
        if (dataList.size() != 0) {
            payments.clear();
            payments.addAll(dataList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds rows after the existing ones without clearing them. pageIndex is moved by the caller,
     * not here.
     */
    public void appendPayments(List<YbPaymentInfo> dataList) {
        if (dataList.size() != 0) {
            payments.addAll(dataList);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        loadData(1);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one shown; pageIndex itself changes only when a
        // non-empty result arrives in onEvent.
        loadData(pageIndex + 1);
    }
}
