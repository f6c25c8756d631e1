/*
 * Shows the current user's pregnancy records in a refreshable list and opens the care plan screen
 * for a tapped record. onCreate binds the views, asks HomeController for the records using the
 * logged-in user's name, ID card number, mobile number and a stored city code, and then sets up
 * the list. The records come back as a GET_PREGNANT_INFO event handled in onEvent, which fills the
 * adapter or shows an error. Pull-to-refresh sends the same request again. A tapped record is
 * stored in MineController before PrenatalPlanAndRecordActivity starts, because that screen reads
 * it back from there.
 */
package com.fenbetor.signfamily.activity.home.prenatalcare;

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
import com.fenbetor.signfamily.adapter.prenatalcare.PregnantAdapter;
import com.fenbetor.signfamily.controller.HomeController;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.controller.MineController;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.entity.prenatalcare.PregnantInfo;
import com.fenbetor.signfamily.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 孕前/孕产妇列表
 */

public class PrenatalCareListActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;
    private PregnantAdapter pregnantAdapter;
    /**
     * Backing list handed to the adapter; item clicks read the tapped record from it by position.
     */
    private List<PregnantInfo> pregnantInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prenatal_care_list);
        ButterKnife.bind(this);
        releaseActivity();
        setupRecyclerView();
    }

    private void releaseActivity() {
        requestPregnantInfo();
    }

    private void requestPregnantInfo() {
        LoginUser loginUser=MainController.getInstance().getCurrentUser();
        // The stored city code falls back to the default given here when none has been saved.
        String city=SharedPreferencesUtil.getInstance().getString("SP_CITY_EN","FZ");
        HomeController.getInstance().getPregnantInfo(loginUser.getName(),loginUser.getIDcard(),loginUser.getTelMobile(),city);
    }

    private void setupRecyclerView() {
        pregnantAdapter=new PregnantAdapter(this,pregnantInfos);
        pregnantAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // MineController carries the chosen record to the next screen, which uses its name
                // as the title.
                MineController.getInstance().setPregnantInfo(pregnantInfos.get(position));
                startActivity(new Intent(PrenatalCareListActivity.this, PrenatalPlanAndRecordActivity.class));
            }
        });
        mRvSuper.setLayoutManager(new LinearLayoutManager(this));
        mRvSuper.addItemDecoration(new DividerItemDecoration(this, R.drawable.line_solid));
        mRvSuper.setAdapterWithProgress(pregnantAdapter);
        mRvSuper.setRefreshListener(this);
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_PREGNANT_INFO":
                // The refresh spinner is stopped on both success and failure, so it stops
                // whichever way the request ends.
                mRvSuper.setRefreshing(false);
                if(event.isSuccess()){
                    List<PregnantInfo> data = (List<PregnantInfo>) event.getResult();
                    pregnantAdapter.replaceList(data);
                }else{
                    showToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                break;
                default:
                    break;
        }
    }

    @Override
    public void onRefresh() {
        requestPregnantInfo();
    }
}
