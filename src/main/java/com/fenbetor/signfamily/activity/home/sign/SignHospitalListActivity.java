/*
 * Lets the user pick a hospital in the chosen city and hands it back to the caller. initViews
 * wires the adapter, pull-to-refresh, load-more and the search box, and initData reads the saved
 * city code and requests page 0. Every request goes through loadHospitals to MainController, and
 * the results come back later through onEvent, which fills the shared hospitals list that the
 * adapter shows. Tapping the title bar's right view opens CityListActivity; the picked city is
 * saved to preferences and initData runs again to reload. Tapping a row finishes with result code
 * 1001, carrying the hospital's org id, name and city.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.AppContextHolder;
import com.fenbetor.library.util.CityUtils;
import com.fenbetor.library.util.LogUtils;
import com.fenbetor.library.util.ResultEvents;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.library.widget.titlebar.Titlebar;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.HospitalAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.Hospital;
import com.fenbetor.signfamily.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约医院列表
 */
public class SignHospitalListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    /**
     * The adapter is given this same list, and the code only changes it in place, followed by
     * notifyDataSetChanged.
     */
    private List<Hospital> hospitals;
    private HospitalAdapter adapter;
    /**
     * Last page index received. A successful GET_HOSPITAL_LIST resets it to 0, and each non-empty
     * LOAD_MORE_HOSPITAL_LIST adds one, so onLoadMore always asks for the page after it.
     */
    private int pageIndex = 0;
    /**
     * Requests use cityCode. cityName is used only for the title and for saveCity, and it is
     * filled from cityCode in initData or from the city picker result.
     */
    private String cityCode = "", cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_hospital_list);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    public void initViews() {
        mTitlebar.setRightTextDrawable(this.getResources().getDrawable(R.drawable.icon_arrow_down_white));

        hospitals = new ArrayList<>();
        adapter = new HospitalAdapter(this, hospitals);
        adapter.setOnRecyclerViewItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_solid));
        mRvSuper.setAdapterWithProgress(adapter);
        mRvSuper.setRefreshListener(this);
        mRvSuper.setLoadMoreListener(this);

        mEtSearch.setHint(getString(R.string.search_hospital));
        // Pressing the keyboard search action reloads page 0 with the current text. Returning
        // false leaves the event unconsumed, so the editor's default action handling still runs.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadHospitals(0);
                    AppContextHolder.hideKeyboard(SignHospitalListActivity.this);
                }
                return false;
            }
        });
        // Every edit to the search text also reloads page 0, so searching is live, and the search
        // action above repeats the same request.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                loadHospitals(0);
            }
        });
    }

    public void initData() {
        // The search box stays hidden until a list request succeeds; onEvent shows it on success
        // and hides it again on failure.
        mEtSearch.setVisibility(View.GONE);
        // Reads the saved city code, with "FZ" when none is stored. saveCity writes this key
        // before calling here, so a newly chosen city is picked up.
        cityCode = SharedPreferencesUtil.getInstance().getString("SP_CITY_EN", "FZ");
        cityName = CityUtils.cityCodeToName(cityCode);
        mTitlebar.setCtvText(mTitlebar.getRightCtv(), cityName);
        loadHospitals(0);

    }

    /**
     * Starts an asynchronous request for the given page, using the search box text as keyword; the
     * answer arrives later in onEvent, and showProgress puts the list into its loading state
     * meanwhile.
     */
    public void loadHospitals(int index) {
        mRvSuper.showProgress();
        String keyword = mEtSearch.getText().toString();
        MainController.getInstance().loadHospitals(cityCode, index, keyword);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the same hospitals list the adapter shows; the extras go back to
        // the caller under result code 1001.
        Intent intent = new Intent();
        intent.putExtra("orgid", hospitals.get(position).getOrgId());
        intent.putExtra("orgname", hospitals.get(position).getOrgName());
        intent.putExtra("orgCity", hospitals.get(position).getCity());
        setResult(1001, intent);
        finish();
    }

    @Override
    public void onEvent(DataEvent event) {
        // Handles results posted for this screen; any other event code falls through the switch
        // and is ignored.
        switch (event.getEventCode()) {
            case "GET_HOSPITAL_LIST":
                // Stops the pull-to-refresh indicator on both success and failure.
                mRvSuper.setRefreshing(false);
                if (event.isSuccess()) {
                    mEtSearch.setVisibility(View.VISIBLE);
                    // A first-page result replaces the list, so pageIndex goes back to 0. For
                    // example, after two load-more successes pageIndex is 2; a result here resets
                    // it, and the next onLoadMore requests page 1 again.
                    pageIndex = 0;
                    hospitals.clear();
                    List<Hospital> result = (List<Hospital>) event.getResult();
                    addHospitals(result);
                } else {
                    mEtSearch.setVisibility(View.GONE);
                    showToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                break;
            case "LOAD_MORE_HOSPITAL_LIST":
                mRvSuper.setLoadingMore(false);
                if (event.isSuccess()) {
                    List<Hospital> result = (List<Hospital>) event.getResult();
                    // An empty page leaves pageIndex unchanged, so the next load-more asks for the
                    // same page again.
                    if (result.size() == 0) {
                        showToast("数据已全部加载完成");
                    } else {
                        // Only a non-empty page advances pageIndex, which keeps it equal to the
                        // last page actually received.
                        pageIndex += 1;
                        addHospitals(result);
                    }
                } else {
                    // A failed load-more keeps the current rows and only shows the message.
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    /**
     * Appends to the shared list and redraws the whole adapter; it serves both the first page
     * after clear() and later pages.
     */
    public void addHospitals(List<Hospital> list) {
        hospitals.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        loadHospitals(pageIndex + 1);
    }

    @Override
    public void onRefresh() {
        loadHospitals(0);
    }

    @OnClick({R.id.ctv_titlebar_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctv_titlebar_right:
                openCityList();
                break;
        }
    }

    /**
     * Persists the city chosen in the picker. The display name is always stored; the code is
     * stored only when CityUtils supports the name, and "NONE" otherwise. initData then reads the
     * code back and reloads page 0, so the list follows the stored code, not cityName.
     */
    private void saveCity() {
        mTitlebar.setCtvText(mTitlebar.getRightCtv(), cityName);
        SharedPreferencesUtil.getInstance().putString("SP_CITY_CN", cityName);

        if (CityUtils.isSupportedCity(cityName)) {
            SharedPreferencesUtil.getInstance().putString("SP_CITY_EN", CityUtils.cityNameToCode(cityName));
        } else {
            SharedPreferencesUtil.getInstance().putString("SP_CITY_EN", "NONE");
        }

        initData();
    }

    private void openCityList() {
        Intent intent = new Intent(SignHospitalListActivity.this, CityListActivity.class);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only when the city picker, started with request code 1000 in openCityList,
        // returns result code 1001; data is expected to carry a "cityname" extra.
        if (requestCode == 1000 && resultCode == 1001) {
            cityName = data.getStringExtra("cityname");
            LogUtils.logObject(cityName);
            saveCity();
            // After saving, posts the new city name as a successful CHANGE_ADDRESS event for other
            // listeners.
            ResultEvents.postSuccessWithResult("CHANGE_ADDRESS", cityName);
        }
    }
}
