/*
 * Shows the services the current user has signed up for, split across three tabs above a
 * two-column grid. onCreate builds the lists and adapter, then requests the user's info. onEvent
 * passes the returned user to parseServices, which sorts service ids into the basic-medical and
 * public-health lists and opens the first tab. Tab clicks restyle the old and new labels and
 * refill currentServices, the one list the adapter displays, from the chosen source list.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.ServiceAdapter;
import com.fenbetor.signfamily.constant.SystemCode;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DoctorService;
import com.fenbetor.signfamily.entity.LoginUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约服务界面
 */
public class ServiceActivity extends BaseActivity {

    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;

    @BindView(R.id.tv_basic_medical_service)
    TextView mTvBasicMedicalService;

    @BindView(R.id.tv_public_health_service)
    TextView mTvPublicHealthService;

    @BindView(R.id.tv_special_service)
    TextView mTvSpecialService;

    /**
     * Index of the highlighted tab: 0 is basic medical, 1 public health and 2 special. It is 0 by
     * default before any data arrives.
     */
    private int selectedTab;

    private List<DoctorService> basicMedicalServices;
    private List<DoctorService> publicHealthServices;
    /**
     * Shared with the adapter by reference, so every tab change clears and refills this same list
     * instead of replacing it, then notifies the adapter.
     */
    private List<DoctorService> currentServices;

    private ServiceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);

        ButterKnife.bind(this);

        // initViews must run before loadUserInfo, so the lists and adapter exist when the reply
        // reaches parseServices.
        initViews();
        loadUserInfo();
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        showLoading();
        // The reply comes back through onEvent under GET_USER_INFO, not as a return value.
        MainController.getInstance().getUserInfo(MainController.getInstance().getCurrentUser().getId());
    }

    /**
     * 初始化控件
     */
    public void initViews() {
        basicMedicalServices = new ArrayList<>();
        publicHealthServices = new ArrayList<>();
        currentServices = new ArrayList<>();

        adapter = new ServiceAdapter(this, currentServices);
        // The list's own empty view shows once a tab is filled with no services.
        mRvSuper.setLayoutManager(new GridLayoutManager(this, 2));
        mRvSuper.setAdapter(adapter);
    }

    @OnClick({R.id.tv_basic_medical_service, R.id.tv_public_health_service, R.id.tv_special_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_basic_medical_service:
                // Tapping the tab that is already selected does nothing. Otherwise the old label
                // is greyed before the new one is highlighted and loaded.
                if (selectedTab != 0) {
                    resetTabStyle(selectedTab);
                    selectedTab = 0;
                    selectTab(selectedTab);
                }
                break;
            case R.id.tv_public_health_service:
                if (selectedTab != 1) {
                    resetTabStyle(selectedTab);
                    selectedTab = 1;
                    selectTab(selectedTab);
                }
                break;
            case R.id.tv_special_service:
                if (selectedTab != 2) {
                    resetTabStyle(selectedTab);
                    selectedTab = 2;
                    selectTab(selectedTab);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选中标签
     *
     * @param index 标签索引
     */
    private void selectTab(int index) {
        // Each case highlights its label in red with white text and rebuilds the displayed list.
        // An index outside 0 to 2 changes nothing.
        switch (index) {
            case 0:
                mTvBasicMedicalService.setBackgroundColor(getResources().getColor(R.color.bg_red));
                mTvBasicMedicalService.setTextColor(getResources().getColor(R.color.white));
                currentServices.clear();
                currentServices.addAll(basicMedicalServices);
                adapter.notifyDataSetChanged();
                break;
            case 1:
                mTvPublicHealthService.setBackgroundColor(getResources().getColor(R.color.bg_red));
                mTvPublicHealthService.setTextColor(getResources().getColor(R.color.white));
                currentServices.clear();
                currentServices.addAll(publicHealthServices);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                mTvSpecialService.setBackgroundColor(getResources().getColor(R.color.bg_red));
                mTvSpecialService.setTextColor(getResources().getColor(R.color.white));
                // The special tab has no source list, so it always shows an empty grid.
                currentServices.clear();
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * 重置标签
     *
     * @param index 需要重置的标签索引
     */
    private void resetTabStyle(int index) {
        // Undoes only selectTab's styling; replacing the displayed list is left to selectTab.
        switch (index) {
            case 0:
                mTvBasicMedicalService.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                mTvBasicMedicalService.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 1:
                mTvPublicHealthService.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                mTvPublicHealthService.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 2:
                mTvSpecialService.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                mTvSpecialService.setTextColor(getResources().getColor(R.color.text_black));
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_USER_INFO":
                hideLoading();
                // On failure the lists stay empty and no tab is refreshed; only the error message
                // is shown.
                if (event.isSuccess()) {
                    parseServices((LoginUser) event.getResult());
                }
                else
                    showToast(event.getErrMessage());
                break;
            default:
                break;
        }
    }

    /**
     * 解析用户签约的服务
     */
    public void parseServices(LoginUser user) {
        // An empty or null service string skips parsing but still selects tab 0, which then shows
        // an empty list.
        if (!TextUtils.isEmpty(user.getService())) {
            // The service string is a comma-separated list of ids. For "1,3,7", ids 1 and 3 are at
            // most 5 and go to the basic medical list, while 7 goes to public health.
            String[] servicesId = user.getService().split(",");
            for (String id : servicesId) {
                DoctorService service = new DoctorService();
                service.setId(id);
                service.setName(SystemCode.getDoctorServiceTitle(id));
                // Integer.parseInt throws NumberFormatException for an id that is not a plain
                // integer, such as " 7" with a leading space.
                if (Integer.parseInt(id) <= 5)
                    basicMedicalServices.add(service);
                else
                    publicHealthServices.add(service);
            }
        }
        selectedTab = 0;
        // Highlights and loads tab 0 directly, without resetting any other tab's style.
        selectTab(selectedTab);
    }
}
