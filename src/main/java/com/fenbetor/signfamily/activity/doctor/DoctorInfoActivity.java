/*
 * Doctor detail screen. It reads a doctor id from the userId extra, looks the doctor up through
 * MainController, and shows name, title, introduction and avatar. Below that, services appear in a
 * two-column grid chosen by tabs. serviceList is the one list handed to the adapter; switching
 * tabs clears it, refills it from that tab's lazily built cache, and notifies the adapter.
 * selectedTab records the highlighted tab, and a post after creation selects tab 0 and scrolls to
 * the top.
 */
package com.fenbetor.signfamily.activity.doctor;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.ServiceAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DoctorInfo;
import com.fenbetor.signfamily.entity.DoctorService;
import com.fenbetor.signfamily.util.ImgUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生详情页面
 *
 */
public class DoctorInfoActivity extends BaseActivity {
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.tv_basic_medical_service)
    TextView mTvBasicMedicalService;
    @BindView(R.id.tv_public_health_service)
    TextView mTvPublicHealthService;
    @BindView(R.id.tv_special_service)
    TextView mTvSpecialService;

    /**
     * Passed to the adapter at creation; selectTab clears and refills this same list instance
     * rather than assigning a new one.
     */
    private List<DoctorService> serviceList;
    /**
     * The two caches stay empty until their getter first runs.
     */
    private List<DoctorService> basicMedicalServices;
    private List<DoctorService> publicHealthServices;
    private ServiceAdapter adapter;
    @BindView(R.id.rv_service)
    RecyclerView mRvService;
    @BindView(R.id.scrollview)
    NestedScrollView mScrollview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_info);
        // Binding has to happen first because initServiceList uses mRvService and mScrollview.
        ButterKnife.bind(this);
        initServiceList();
        // This is the class's own public method, separate from the private one in the base class.
        // Precondition: getDoctorInfo must return a non-null DoctorInfo for the id, or the first
        // setText throws.
        releaseActivity();
    }

    public void releaseActivity() {
        String doctorId = getIntent().getStringExtra("userId");
        DoctorInfo doctorInfo = MainController.getInstance().getDoctorInfo(doctorId);
        mTvName.setText(doctorInfo.getName());
        mTvTitle.setText(doctorInfo.getJobTitle());
        mTvIntroduction.setText(doctorInfo.getIntroduce());
        ImgUtil.loadDoctorAvatar(this, mIvAvatar, doctorInfo);
    }

    public void initServiceList() {
        serviceList = new ArrayList<>();
        basicMedicalServices = new ArrayList<>();//基本医疗服务
        publicHealthServices = new ArrayList<>();//公共卫生服务
        adapter = new ServiceAdapter(this, serviceList);
        // The grid has two columns, so the five basic services fill three rows and the eight
        // public health services fill four.
        mRvService.setLayoutManager(new GridLayoutManager(this, 2));
        mRvService.setNestedScrollingEnabled(false);//消除滑动冲突
        mRvService.setAdapter(adapter);
        // 延时选中第一个标签并滚动到顶端
        mRvService.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectedTab = 0;
                selectTab(selectedTab);
                // The scroll runs after the grid has been filled in the same callback.
                mScrollview.fullScroll(View.FOCUS_UP);// 顶端
            }
        }, 1);

    }

    /**
     * 0 is basic medical and 1 is public health; resetTab also handles 2 for the special tab. It
     * holds 0 by default until the posted runnable runs.
     */
    private int selectedTab;

    /**
     * Builds the list only on the first call when the cache is empty, adding five entries with ids
     * "1" to "5". Later calls return the same cached list.
     */
    public List<DoctorService> getBasicMedicalServices() {
        if (basicMedicalServices.size() == 0) {
            DoctorService service = new DoctorService();
            service.setId("1");
            service.setName("");
            basicMedicalServices.add(service);

            service = new DoctorService();
            service.setId("2");
            service.setName("免费提供一般检查");
            basicMedicalServices.add(service);

            service = new DoctorService();
            service.setId("3");
            service.setName("提供基本诊疗服务");
            basicMedicalServices.add(service);


            service = new DoctorService();
            service.setId("4");
            service.setName("");
            basicMedicalServices.add(service);


            service = new DoctorService();
            service.setId("5");
            service.setName("提供上门服务");
            basicMedicalServices.add(service);

        }
        return basicMedicalServices;
    }

    /**
     * Same lazy pattern as the basic list: the first call adds eight entries with ids "6" to "13",
     * and later calls reuse them.
     */
    public List<DoctorService> getPublicHealthServices() {
        if (publicHealthServices.size() == 0) {

            DoctorService service = new DoctorService();
            service.setId("6");
            service.setName("");
            publicHealthServices.add(service);

            service = new DoctorService();
            service.setId("7");
            service.setName("家庭健康教育");
            publicHealthServices.add(service);

            service = new DoctorService();
            service.setId("8");
            service.setName("");
            publicHealthServices.add(service);

            service = new DoctorService();
            service.setId("9");
            service.setName("");
            publicHealthServices.add(service);

            service = new DoctorService();
            service.setId("10");
            service.setName("老年人健康管理");
            publicHealthServices.add(service);

            service = new DoctorService();
            service.setId("11");
            service.setName("");
            publicHealthServices.add(service);

            service = new DoctorService();
            service.setId("12");
            service.setName("");
            publicHealthServices.add(service);

            service = new DoctorService();
            service.setId("13");
            service.setName("中医药健康管理");
            publicHealthServices.add(service);
        }
        return publicHealthServices;
    }


    @OnClick({R.id.tv_basic_medical_service, R.id.tv_public_health_service, R.id.tv_special_service})
    public void onClick(View view) {
        // Only the basic and public health tabs have cases; a tap on the special tab matches
        // nothing and changes no state.
        switch (view.getId()) {

            case R.id.tv_basic_medical_service:
                // A tap on the tab already selected is ignored. Example: selectedTab is 0 and
                // public health is tapped, so resetTab(0) greys basic, selectedTab becomes 1, and
                // selectTab(1) turns public health red and swaps in eight entries.
                if (selectedTab != 0) {
                    resetTab(selectedTab);
                    selectedTab = 0;
                    selectTab(selectedTab);
                }
                break;

            case R.id.tv_public_health_service:
                if (selectedTab != 1) {
                    resetTab(selectedTab);
                    selectedTab = 1;
                    selectTab(selectedTab);
                }
                break;
        }

    }

    /**
     * The parameter shadows the field, so this method never changes selectedTab itself.
     */
    private void selectTab(int selectedTab) {
        switch (selectedTab) {
            case 0:
                mTvBasicMedicalService.setBackgroundColor(getResources().getColor(R.color.bg_red));
                mTvBasicMedicalService.setTextColor(getResources().getColor(R.color.white));
                // addAll copies the cached entries into serviceList, so the next clear does not
                // empty the cache.
                serviceList.clear();
                serviceList.addAll(getBasicMedicalServices());
                adapter.notifyDataSetChanged();
                break;

            case 1:
                mTvPublicHealthService.setBackgroundColor(getResources().getColor(R.color.bg_red));
                mTvPublicHealthService.setTextColor(getResources().getColor(R.color.white));
                serviceList.clear();
                serviceList.addAll(getPublicHealthServices());
                adapter.notifyDataSetChanged();
                break;

        }

    }

    /**
     * Restores the grey background and black text of whichever tab index is passed. Indexes
     * outside 0 to 2 do nothing.
     */
    private void resetTab(int selectedTab) {
        switch (selectedTab) {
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

        }
    }
}
