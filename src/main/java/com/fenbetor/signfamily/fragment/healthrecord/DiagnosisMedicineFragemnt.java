/*
 * Shows the paged medicine list for the record held by DetailHealthRecordActivity, with
 * pull-to-refresh and load-more. initView reads the record and attaches an adapter to the
 * fragment-owned medicines list. The first visible moment, a refresh and a load-more all go
 * through requestMedicinePage with a page number. onEvent treats GET_DIAGNOSIS_MEDICINE as a fresh
 * first page that resets pageIndex and replaces the rows, and LOAD_MORE_DIAGNOSIS_MEDICINE as a
 * following page whose rows are appended.
 */
package com.fenbetor.signfamily.fragment.healthrecord;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.healthrecord.DetailHealthRecordActivity;
import com.fenbetor.signfamily.adapter.MedicineAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DiagnosisMedicine;
import com.fenbetor.signfamily.entity.HealthRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品信息
 */
public class DiagnosisMedicineFragemnt extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {
    @BindView(R.id.recycle_view_super) SuperRecyclerView mRvSuper;
    /**
     * Header row above the list: shown after a successful first-page event, hidden after a failed
     * one.
     */
    @BindView(R.id.ll_item_title) LinearLayout mItemTitle;
    private List<DiagnosisMedicine> medicines;
    private MedicineAdapter adapter;
    private HealthRecord record;
    /**
     * Set only on a successful first-page event, so a failure is retried when the tab next becomes
     * visible.
     */
    private boolean dataLoaded;
    /**
     * Index of the last page whose rows are shown; reset to 0 by every successful first-page
     * event.
     */
    private int pageIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medicine,container,false);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!dataLoaded && isVisibleToUser){
            requestMedicinePage(pageIndex);
        }
    }

    private void requestMedicinePage(int page){
        showLoading();
        MainController.getInstance().getDiagnosisMedicine(record,page);
    }

    private void initView() {
        // Read once when the view is created; every later request, including refresh and
        // load-more, reuses this record.
        record = ((DetailHealthRecordActivity) activity).getRecord();

        medicines = new ArrayList<>();
        adapter = new MedicineAdapter(activity, medicines);
        mRvSuper.setLayoutManager(new LinearLayoutManager(activity));
        mRvSuper.setAdapter(adapter);
        mRvSuper.setRefreshListener(this);
        mRvSuper.setLoadMoreListener(this);
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()){
            case "GET_DIAGNOSIS_MEDICINE":
                dismissProgressDialog();
                // Stops the pull-to-refresh spinner whether the request succeeded or failed.
                mRvSuper.setRefreshing(false);
                if(event.isSuccess()){
                    dataLoaded = true;
                    pageIndex = 0;
                    setMedicines((List<DiagnosisMedicine>) event.getResult());
                    mItemTitle.setVisibility(View.VISIBLE);
                }else{
                    showToast(event.getErrMessage());
                    mItemTitle.setVisibility(View.GONE);
                }
                break;
            case "LOAD_MORE_DIAGNOSIS_MEDICINE":
                dismissProgressDialog();
                // Stops the load-more footer in both outcomes, before the result is checked.
                mRvSuper.setLoadingMore(false);
                if(event.isSuccess()){
                    List<DiagnosisMedicine> result = (List<DiagnosisMedicine>) event.getResult();
                    // pageIndex moves only when rows arrive. With pageIndex 2, onLoadMore() asks for page
                    // 3; if page 3 is empty, the next onLoadMore() asks for page 3 again.
                    if(result.size() != 0){
                        pageIndex++;
                        appendMedicines(result);
                    }else{
                        showToast("数据已全部加载完成");
                    }
                }else{
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    /**
     * 刷新
     */
    public void setMedicines(List<DiagnosisMedicine> newMedicines){
        // An empty list keeps the rows already shown, so an empty first page does not blank the
        // screen; the adapter is notified either way.
        if(newMedicines.size() != 0) {
            medicines.clear();
            medicines.addAll(newMedicines);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    public void appendMedicines(List<DiagnosisMedicine> newMedicines){
        if(newMedicines.size() != 0) {
            // Rows are added after the existing ones in the same list the adapter was given.
            medicines.addAll(newMedicines);
        }

        adapter.notifyDataSetChanged();
    }

    // Loads the next page
    @Override
    public void onLoadMore() {
        // Right after the first page pageIndex is 0, so the first load-more asks for page 1.
        requestMedicinePage(pageIndex+1);
    }

    // Reloads from the first page
    @Override
    public void onRefresh() {
        requestMedicinePage(0);
    }
}
