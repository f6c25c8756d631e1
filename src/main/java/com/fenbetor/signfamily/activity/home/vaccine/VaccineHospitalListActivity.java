/*
 * Lets the user pick a vaccination hospital and returns it to the calling screen. releaseActivity
 * wires one shared list into the adapter and recycler view. loadHospitals sends the request
 * through MainController, and the answer comes back later through onEvent rather than as a return
 * value. On success, showHospitals refills the list in place. A tap sends the chosen hospital's
 * short name and number back with result code 1001 and closes the screen.
 */
package com.fenbetor.signfamily.activity.home.vaccine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.DividerItemDecoration;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.VaccinationAdapter.VaccineHospitalAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.BabyHospital;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约疫苗，选择医院
 */
public class VaccineHospitalListActivity extends BaseActivity implements
        OnRefreshListener,BaseQuickAdapter.OnRecyclerViewItemClickListener{

    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;

    /**
     * Backing list handed to the adapter in releaseActivity. showHospitals refills it and
     * onItemClick indexes it.
     */
    private List<BabyHospital> hospitals;

    private VaccineHospitalAdapter adapter;

    private String keyword="";//关键字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccine_hospital_list);
        ButterKnife.bind(this);
        releaseActivity();
        // Runs after releaseActivity, so the list and adapter exist before any result can arrive.
        loadHospitals();
    }

    public void releaseActivity(){
        hospitals=new ArrayList<BabyHospital>();
        adapter=new VaccineHospitalAdapter(this, hospitals);
        adapter.setOnRecyclerViewItemClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_solid));
        mRvSuper.setAdapterWithProgress(adapter);
        // Pull-to-refresh calls onRefresh, which repeats the same request.
        mRvSuper.setRefreshListener(this);
    }


    /**
     * 获取预约对多医院
     */
    public void loadHospitals(){
        MainController.getInstance().getVaccineHospital();
    }


    @Override
    public void onItemClick(View view, int position) {
        Intent intent=new Intent();
        // position is taken as an index into hospitals, the same list the adapter was built from.
        intent.putExtra("deptSname",hospitals.get(position).getDeptSname());
        intent.putExtra("deptNum",hospitals.get(position).getDeptNum());
        setResult(1001,intent);
        finish();
    }


    //刷新
    @Override
    public void onRefresh() {
        loadHospitals();
    }

    /**
     * 事件处理
     * @param event
     */
    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "BABY_VACCINE_APPOINTMENT_GET_HOSPITAL":
                // The refresh spinner is stopped on both success and failure, so a pull-to-refresh
                // never stays spinning after a reply.
                mRvSuper.setRefreshing(false);
                if (event.isSuccess()) {
                    showHospitals((List<BabyHospital>) event.getResult());
                }else{
                    showToast(event.getErrMessage());
                    // Switches the recycler view to its error state. The old list contents are
                    // left untouched.
                    mRvSuper.showError();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示医院列表
     * @param result
     */
    public void showHospitals(List<BabyHospital> result){
        // Clears and refills the same list object that was given to the adapter, instead of
        // assigning a new list, then notifies the adapter to redraw.
        hospitals.clear();
        hospitals.addAll(result);
        adapter.notifyDataSetChanged();
    }
}
