/*
 * Lets the user choose a vaccination date and time slot at one hospital, and returns the choice to
 * the caller. The hospital number comes from the launching intent. The date starts as tomorrow and
 * can be changed to any of the next seven days through an option picker. Each date change, and
 * each refresh, calls getData, which shows progress and asks MainController for that hospital's
 * slots. The answer arrives in onEvent and fills a three-column grid. Tapping a slot returns the
 * date, slot and slot number with result code 1002.
 */
package com.fenbetor.signfamily.activity.home.vaccine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.DateUtils;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.VaccinationAdapter.VaccineTimeAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.BabyTime;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约疫苗，选择时间段
 */
public class VaccineTimeListActivity extends BaseActivity implements
        OnRefreshListener,BaseQuickAdapter.OnRecyclerViewItemClickListener{

    @BindView(R.id.tv_bespeak_date)
    TextView mTvDate;
    @BindView(R.id.recycle_view_super)
    SuperRecyclerView mRvSuper;

    private List<BabyTime> timeSlots;//时间段列表
    private String deptNum;//医院编号
    private String selectedDate;//预约日期

    /**
     * 日期选择器
     */
    private OptionPicker datePicker;
    /**
     * Format for every date string made here, both the picker options and selectedDate, so all of
     * them use the same form.
     */
    public static String datePattern="yyyy-MM-dd";


    private VaccineTimeAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccine_time_list);
        ButterKnife.bind(this);
        releaseActivity();
        initDatePicker();
    }

    public void releaseActivity(){
        timeSlots=new ArrayList<BabyTime>();
        adapter=new VaccineTimeAdapter(this, timeSlots);
        adapter.setOnRecyclerViewItemClickListener(this);
        // Three slots per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        gridLayoutManager.offsetChildrenHorizontal(10);
        gridLayoutManager.offsetChildrenVertical(10);
        mRvSuper.setLayoutManager(gridLayoutManager);
        mRvSuper.setAdapterWithProgress(adapter);
        mRvSuper.setRefreshListener(this);
        // Hospital number sent with every slot request from getData. It is read once, here.
        deptNum=getIntent().getStringExtra("deptNum");
    }

    /**
     * 初始化日期选择器，默认选择第2天
     */
    public void initDatePicker(){
        String today= DateUtils.today();
        // Seven options, built by adding 1 to 7 days to today: index 0 is tomorrow and index 6 is
        // one week ahead. Today itself cannot be chosen.
        datePicker = new OptionPicker(this,new String[]{DateUtils.formatDate(DateUtils.addDays(today,1),datePattern),
                DateUtils.formatDate(DateUtils.addDays(today,2),datePattern),
                DateUtils.formatDate(DateUtils.addDays(today,3),datePattern),
                DateUtils.formatDate(DateUtils.addDays(today,4),datePattern),
                DateUtils.formatDate(DateUtils.addDays(today,5),datePattern),
                DateUtils.formatDate(DateUtils.addDays(today,6),datePattern),
                DateUtils.formatDate(DateUtils.addDays(today,7),datePattern)});
        datePicker.setTitleText((CharSequence) "请选择预约日期");
        datePicker.setCancelTextColor(getResources().getColor(R.color.text_gray));
        datePicker.setSubmitTextColor(getResources().getColor(R.color.text_red));
        datePicker.setAnimationStyle(R.style.AnimBottom);
        datePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String date) {
                selectedDate = date;
                mTvDate.setText(selectedDate);
                // Only a non-empty date triggers a request. The text view is updated even when the
                // date is empty.
                if (!TextUtils.isEmpty(selectedDate)) {
                    getData();
                }
            }
        });
        // Starts on tomorrow, the same value as picker option 0, so a first load runs without the
        // user opening the picker.
        selectedDate= DateUtils.formatDate(DateUtils.addDays(today, 1), datePattern);
        mTvDate.setText(selectedDate);
        // mTvDate and deptNum are already set by this point, because releaseActivity and binding
        // ran first in onCreate.
        getData();
    }

    public void getData(){
        // Shows the progress view until onEvent switches to the list or the error view.
        mRvSuper.showProgress();
        MainController.getInstance().getVaccineAppointmentSource(deptNum,selectedDate);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent=new Intent();
        intent.putExtra("yyrq",selectedDate);
        // position indexes timeSlots, which is the list the adapter was built with. The returned
        // date is whichever date was loaded or picked last.
        intent.putExtra("sjd",timeSlots.get(position).getSjd());
        intent.putExtra("yybh",timeSlots.get(position).getYybh());
        setResult(1002, intent);
        finish();
    }


    @OnClick({R.id.tv_bespeak_date})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_bespeak_date:
                // datePicker is built in onCreate, so it exists before any click can reach here.
                datePicker.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }


    /**
     * 事件处理
     * @param event
     */
    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "BABY_VACCINE_APPOINTMENT_GET_SOURCE":
                if (event.isSuccess()) {
                    showTimeSlots((List<BabyTime>) event.getResult());
                    // Needed after success because getData put the view into its progress state.
                    mRvSuper.showRecycler();
                }else{
                    showToast(event.getErrMessage());
                    mRvSuper.showError();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示时间段列表
     * @param result
     */
    public void showTimeSlots(List<BabyTime> result){
        // Refills the list object shared with the adapter in place, then notifies the adapter to
        // redraw.
        timeSlots.clear();
        timeSlots.addAll(result);
        adapter.notifyDataSetChanged();
    }
}
