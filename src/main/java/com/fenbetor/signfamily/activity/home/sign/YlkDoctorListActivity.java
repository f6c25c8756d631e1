/*
 * Shows a searchable three-column grid of doctors that fills page by page from MainController and
 * opens a doctor's details on tap. Requests go out through loadYlkDoctors and answers come back as
 * DataEvents to onEvent, where one event code replaces the list and the other appends to it. The
 * doctors list is shared with the adapter, so each change to it is followed by
 * notifyDataSetChanged. pageIndex tracks the last page appended.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.AppContextHolder;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.DoctorSignAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DoctorInfo;

import java.util.ArrayList;
import java.util.List;

public class YlkDoctorListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    /**
     * The adapter reads from this same list object, so it is cleared and appended to in place and
     * never replaced.
     */
    private List<DoctorInfo> doctors;
    private DoctorSignAdapter adapter;

    /**
     * Zero-based number of the last page loaded; onLoadMore asks for the page after it.
     */
    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ylk_doctor_list);
        ButterKnife.bind(this);
        initView();
        // This has to come after ButterKnife.bind because loadData reads the search box text.
        loadData(pageIndex);
    }

    public void initView() {

        doctors = new ArrayList<>();
        adapter = new DoctorSignAdapter(this, doctors);
        adapter.setOnRecyclerViewItemClickListener(this);
        mRvSuper.setLayoutManager(new GridLayoutManager(this, 3));
        mRvSuper.setAdapterWithProgress(adapter);
        mRvSuper.setRefreshListener(this);
        mRvSuper.setLoadMoreListener(this);

        mEtSearch.setHint(getString(R.string.search_doctor));
        // Pressing the keyboard search key reloads from page 0 with the current text and hides the
        // keyboard; returning false leaves the action unconsumed.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData(0);
                    AppContextHolder.hideKeyboard(YlkDoctorListActivity.this);
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit to the search text also reloads page 0, so typing sends one request per
            // change.
            @Override
            public void afterTextChanged(Editable s) {
                loadData(0);
            }
        });
    }

    /**
     * Requests the given page with a page size of 30, filtered by whatever the search box holds at
     * call time, including empty text.
     */
    public void loadData(int index) {
        String filterStr = mEtSearch.getText().toString();
        MainController.getInstance().loadYlkDoctors(index, 30, filterStr);
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_YLK_DOCTORS":
                mRvSuper.setRefreshing(false);
                if (event.isSuccess()) {
                    mEtSearch.setVisibility(View.VISIBLE);
                    // A successful first-page answer resets paging, so the next load-more asks for
                    // page 1.
                    pageIndex = 0;
                    doctors.clear();
                    List<DoctorInfo> result = (List<DoctorInfo>) event.getResult();
                    addDoctors(result);
                } else {
                    // The search box stays hidden until a later first-page request succeeds.
                    mEtSearch.setVisibility(View.GONE);
                    showToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                break;
            case "LOAD_MORE_YLK_DOCTORS":
                mRvSuper.setLoadingMore(false);
                if (event.isSuccess()) {
                    List<DoctorInfo> result = (List<DoctorInfo>) event.getResult();
                    // Example: after page 0, load-more requests page 1. If it returns 30 items,
                    // pageIndex becomes 1 and the next request is for page 2. An empty result
                    // leaves pageIndex at 0 and only shows the done tip.
                    if (result.size() != 0) {
                        pageIndex++;
                        addDoctors(result);
                    } else {
                        showToast(getString(R.string.tips_load_done));
                    }
                } else {
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    public void addDoctors(List<DoctorInfo> list) {
        doctors.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View v, int pos) {
        Intent intent = new Intent(this, SignDoctorDetailActivity.class);
        // pos indexes doctors directly, because doctors holds the same items the grid shows.
        intent.putExtra("doctor", doctors.get(pos));
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onLoadMore() {
        loadData(pageIndex + 1);
    }

    @Override
    public void onRefresh() {
        loadData(0);
    }
}
