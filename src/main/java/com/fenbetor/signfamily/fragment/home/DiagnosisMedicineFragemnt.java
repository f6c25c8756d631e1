/*
 * Shows a paged list of diagnosis medicines for the health record held by the hosting
 * DetailHealthRecordActivity. onCreateView binds the views, and initView wires up the list,
 * adapter, empty view and load-more listener. The first request is sent only when the page becomes
 * visible and nothing has loaded yet. Results arrive in onEvent: GET_DIAGNOSIS_MEDICINE replaces
 * the shared medicines list and LOAD_MORE_DIAGNOSIS_MEDICINE appends to it. After either change
 * the adapter is notified.
 */
package com.fenbetor.signfamily.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.widget.recyclerview.EmptyRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.home.DetailHealthRecordActivity;
import com.fenbetor.signfamily.adapter.MedicineAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DiagnosisMedicine;
import com.fenbetor.signfamily.entity.HealthRecord;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisMedicineFragemnt extends BaseFragment implements OnLoadMoreListener {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSlMedicine;
    @BindView(R.id.swipe_target)
    EmptyRecyclerView mRvMedicine;
    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;

    /**
     * Set only after a successful first load; until then, each time the page becomes visible
     * another first-page request is sent.
     */
    private boolean loaded;

    private HealthRecord healthRecord;

    private List<DiagnosisMedicine> medicines;
    private MedicineAdapter medicineAdapter;

    /**
     * Index of the last page shown; a successful full load resets it to 0, and it is incremented
     * only when a load-more result is non-empty.
     */
    private int pageIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medicine, container, false);

        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // 用户可见时再加载
        if (!loaded && isVisibleToUser) {
            loadMedicines(pageIndex);
        }
    }

    private void loadMedicines(int pageIndex) {
        // The loading indicator shown here is hidden by either result branch in onEvent, on
        // success or failure.
        showLoading();
        MainController.getInstance().getDiagnosisMedicine(healthRecord, pageIndex);
    }

    private void initView() {
        // The cast ties this fragment to DetailHealthRecordActivity, and any other host throws
        // ClassCastException here; the record it returns is passed with every request.
        DetailHealthRecordActivity activity = (DetailHealthRecordActivity) mContext;
        healthRecord = activity.getRecord();

        // This list is handed to the adapter, and setMedicines and appendMedicines later change it
        // in place rather than reassigning the field.
        medicines = new ArrayList<DiagnosisMedicine>();
        medicineAdapter = new MedicineAdapter(mContext, medicines);

        mRvMedicine.setEmptyView(mRlEmpty);

        mRvMedicine.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMedicine.setAdapter(medicineAdapter);

        mSlMedicine.setOnLoadMoreListener(this);
    }

    /**
     * 事件分发
     */
    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_DIAGNOSIS_MEDICINE":
                hideLoading();

                // Stops the pull-to-refresh indicator whether the request succeeded or failed.
                mSlMedicine.setRefreshing(false);

                if (event.isSuccess()) {
                    loaded = true;
                    pageIndex = 0;
                    setMedicines((List<DiagnosisMedicine>) event.getResult());
                } else {
                    showToast(event.getErrMessage());
                }
                break;
            case "LOAD_MORE_DIAGNOSIS_MEDICINE":
                hideLoading();

                mSlMedicine.setLoadingMore(false);

                if (event.isSuccess()) {
                    List<DiagnosisMedicine> temp = (List<DiagnosisMedicine>) event.getResult();
                    // An empty page means nothing more arrived, and pageIndex stays put. Example:
                    // after pages 0 and 1, pageIndex is 1; an empty page 2 leaves it at 1, so the
                    // next pull asks for page 2 again.
                    if(temp.size() != 0) {
                        pageIndex++;
                        appendMedicines(temp);
                    } else {
                        showToast("数据已全部加载完成");
                    }
                } else {
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    public void setMedicines(List<DiagnosisMedicine> medicines) {
        // An empty result keeps the rows already on screen rather than clearing them.
        if(medicines.size() != 0) {
            this.medicines.clear();
            this.medicines.addAll(medicines);
            medicineAdapter.notifyDataSetChanged();
        }
    }

    public void appendMedicines(List<DiagnosisMedicine> medicines) {
        if(medicines.size() != 0) {
            this.medicines.addAll(medicines);

            medicineAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last one appended; with pageIndex 0 this requests page 1.
        loadMedicines(pageIndex + 1);
    }
}
