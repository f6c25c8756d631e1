/*
 * Shows the signed-in user's profile and their visit records as a timeline grouped by year and
 * month, with refresh and load-more. On first visibility, loadUserInfo fills the header from the
 * current user and stores the ID card number that every requestRecords call sends along with a
 * page index. onEvent fills extra personal details and rebuilds the timeline from a first-page
 * result, appends later pages, and reacts to avatar upload, logout and access requests.
 * recordsByMonth and timeLines are shared state: each update groups records into the map under a
 * yyyyMM key, then rebuilds timeLines from the map's keys in insertion order.
 */
package com.fenbetor.signfamily.fragment.healthrecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.fragment.BaseFragment;
import com.fenbetor.library.widget.recyclerview.SuperRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.healthrecord.DetailHealthRecordActivity;
import com.fenbetor.signfamily.adapter.TimeLineAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.HealthRecord;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.entity.TimeLine;
import com.fenbetor.signfamily.util.AppUtil;
import com.fenbetor.signfamily.util.ImgUtil;
import com.fenbetor.signfamily.widget.popupwindow.ContentPpw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 健康记录
 */
public class HealthRecordFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener, TimeLineAdapter.onChildClickListener {
    @BindView(R.id.recycle_view_super) SuperRecyclerView mRvSuper;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.iv_avatar) ImageView mIvAvatar;
    @BindView(R.id.tv_sex) TextView mTvSex;
    @BindView(R.id.tv_age) TextView mTvAge;
    @BindView(R.id.tv_social_security_number) TextView mTvSocialSecurityNumber;
    @BindView(R.id.tv_id_card) TextView mTvIdCard;
    @BindView(R.id.tv_birth_place) TextView mTvBirthPlace;
    @BindView(R.id.tv_address) TextView mTvAddress;
    @BindView(R.id.ll_request) LinearLayout mLlRequest;
    private List<TimeLine> timeLines;
    /**
     * A LinkedHashMap, so iteration follows the order in which each month key was first inserted.
     */
    private Map<String,List<HealthRecord>> recordsByMonth;
    private TimeLineAdapter adapter;
    /**
     * 0 after each successful first page; advances by one for each non-empty load-more page.
     */
    private int pageIndex = 0;
    /**
     * Set on any first-page reply, success or failure, so visibility changes do not retry a failed
     * load; LOGOUT clears it.
     */
    private boolean dataLoaded;
    /**
     * Filled by loadUserInfo, which setUserVisibleHint calls before the first requestRecords.
     */
    private String idCard = "";
    private ContentPpw requestPopup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_record,container,false);
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    public void initView() {
        timeLines = new ArrayList<>();
        recordsByMonth = new LinkedHashMap<>();
        adapter = new TimeLineAdapter(activity, timeLines);
        adapter.setOnChildClickListener(this);
        mRvSuper.setLayoutManager(new LinearLayoutManager(activity));
        mRvSuper.setAdapterWithProgress(adapter);
        mRvSuper.setRefreshListener(this);
        mRvSuper.setLoadMoreListener(this);
        mRvSuper.getRecyclerView().setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
    }

    public void loadUserInfo(){
        LoginUser user = MainController.getInstance().getCurrentUser();
        idCard = user.getIDcard();
        mTvName.setText(user.getName());
        ImgUtil.loadUserAvatar(activity,mIvAvatar,user);
        // Sex code "2" shows 女; any other value, null included, shows 男.
        if("2".equals(user.getSex())) {
            mTvSex.setText("女");
        }else{
            mTvSex.setText("男");
        }
        // Age is computed from the ID card number each time rather than read from a stored field.
        mTvAge.setText(AppUtil.calculateAgeFromIdCard(user.getIDcard())+"岁");
        mTvIdCard.setText(user.getShowIDcard());

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!dataLoaded && isVisibleToUser){
            // The order matters: loadUserInfo stores idCard, which requestRecords then sends.
            loadUserInfo();
            requestRecords(pageIndex);
        }
    }

    /**
     * 请求健康记录
     */
    public void requestRecords(int pageIndex) {
        MainController.getInstance().loadHealthRecordsPage(idCard,pageIndex);
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()){
            case "GET_HEALTH_RECORD":
                dataLoaded = true;
                mRvSuper.setRefreshing(false);
                if(event.isSuccess()){
                    mLlRequest.setVisibility(View.GONE);
                    pageIndex = 0;
                    Map result = (Map) event.getResult();
                    // The first-page reply is a map: personInfo carries the extra profile fields
                    // and jzInfos the record list.
                    setPersonInfo((Map) result.get("personInfo"));
                    setRecords((List<HealthRecord>) result.get("jzInfos"));
                }else{
                    String errMsg = event.getErrMessage();
                    // Only this exact message shows the ll_request panel, whose button calls
                    // refreshHealthRecords; any other error hides the panel and switches the list
                    // to its error view.
                    if(errMsg.equals("请向您的签约医生申请查看")) {
                        showToast(errMsg);
                        mLlRequest.setVisibility(View.VISIBLE);
                    }else{
                        mLlRequest.setVisibility(View.GONE);
                        showToast(errMsg);
                        mRvSuper.showError();
                    }
                }
                break;
            case "LOAD_MORE_HEALTH_RECORD":
                mRvSuper.setLoadingMore(false);
                if(event.isSuccess()){
                    Map result = (Map) event.getResult();
                    List<HealthRecord> records = (List<HealthRecord>) result.get("jzInfos");
                    // pageIndex advances only on a non-empty page. An empty page ends paging with
                    // a toast, and the next onLoadMore() requests the same page.
                    if(records.size() != 0){
                        pageIndex++;
                        appendRecords(records);
                    }else{
                        showToast("数据已全部加载完成");
                    }
                }else{
                    showToast(event.getErrMessage());
                }
                break;
            case "UPLOAD_AVATAR":
                if(event.isSuccess()){
                    LoginUser user = MainController.getInstance().getCurrentUser();
                    ImgUtil.loadUserAvatar(activity,mIvAvatar,user);
                }
                break;
            case "LOGOUT":
                if(event.isSuccess()){
                    // Clears the timeline and dataLoaded, so the next time the tab becomes visible
                    // the profile and the first page are loaded again.
                    dataLoaded = false;
                    pageIndex = 0;
                    timeLines.clear();
                    adapter.notifyDataSetChanged();
                }
                break;
            case "REQUEST_HEALTH_RECORD":
                if(event.isSuccess()){
                    requestPopup = new ContentPpw(activity,"您的申请已发送，请等待签约医生回应");
                    requestPopup.showPopup();
                    requestPopup.setTime(6);
                }else{
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    public void setPersonInfo(Map personInfo) {
        Map<String, Object> map = (Map<String, Object>) personInfo.get("extendInfo");
        // Each of the three fields is set only when its value is present and non-blank after
        // toString; otherwise the TextView keeps its previous text. A missing extendInfo leaves
        // all three unchanged.
        if(null != map) {
            if(null != map.get("ssnumber") && !TextUtils.isEmpty(map.get("ssnumber").toString()))
                mTvSocialSecurityNumber.setText(map.get("ssnumber").toString());
            if(null != map.get("birthAddress") && !TextUtils.isEmpty(map.get("birthAddress").toString()))
                mTvBirthPlace.setText(map.get("birthAddress").toString());
            if(null != map.get("address") && !TextUtils.isEmpty(map.get("address").toString()))
                mTvAddress.setText(map.get("address").toString());
        }
    }

    /**
     * 刷新
     * @param newHealthRecords 从新的List
     */
    public void setRecords(List<HealthRecord> newHealthRecords) {
        // An empty list leaves the current timeline in place but still notifies the adapter.
        if(newHealthRecords.size() != 0) {
            timeLines.clear();
            recordsByMonth.clear();
            // Sorts the caller's list in place by HealthRecord's own ordering; the grouping below
            // depends on it, because a month's position is fixed by its first record.
            Collections.sort(newHealthRecords);
            for (HealthRecord healthRecord : newHealthRecords) {
                // A date in yyyy-MM-dd form loses its dashes to become yyyyMMdd, and its first six
                // characters form the yyyyMM key; fewer than six remaining characters throw
                // StringIndexOutOfBoundsException.
                String recordDate = healthRecord.getJiuzhenDate().replaceAll("-","");
                String recordYearMonth = recordDate.substring(0,6);
                List<HealthRecord> healthRecords = recordsByMonth.get(recordYearMonth);
                if(healthRecords == null){
                    healthRecords = new ArrayList<>();
                    recordsByMonth.put(recordYearMonth,healthRecords);
                }
                healthRecords.add(healthRecord);
            }
            Set keys = recordsByMonth.keySet();

            Iterator iterator = keys.iterator();
            while(iterator.hasNext()){
                String yearMonth = (String) iterator.next();
                TimeLine timeline = new TimeLine();
                // Characters 0 to 3 of the key give the year and 4 to 5 the month.
                timeline.setYear(yearMonth.substring(0,4));
                timeline.setMonth(yearMonth.substring(4,6));

                timeline.setRecords(recordsByMonth.get(yearMonth));
                timeLines.add(timeline);
            }

        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    public void appendRecords(List<HealthRecord> newHealthRecords) {
        if(newHealthRecords.size() != 0) {
            // Unlike setRecords, the map is not cleared: records from a month already present join
            // that month's list, and new months come after all existing ones.
            Collections.sort(newHealthRecords);
            for (HealthRecord healthRecord : newHealthRecords) {
                String recordDate = healthRecord.getJiuzhenDate().replaceAll("-","");
                String recordYearMonth = recordDate.substring(0,6);
                List<HealthRecord> healthRecords = recordsByMonth.get(recordYearMonth);
                if(healthRecords == null){
                    healthRecords = new ArrayList<>();
                    recordsByMonth.put(recordYearMonth,healthRecords);
                }
                healthRecords.add(healthRecord);
            }
            // timeLines is rebuilt from the whole map, so a month that grew gets a fresh TimeLine
            // holding the extended list.
            timeLines.clear();
            Set keys = recordsByMonth.keySet();
            Iterator iterator = keys.iterator();
            while(iterator.hasNext()){
                String yearMonth = (String) iterator.next();
                TimeLine timeline = new TimeLine();
                timeline.setYear(yearMonth.substring(0,4));
                timeline.setMonth(yearMonth.substring(4,6));
                timeline.setRecords(recordsByMonth.get(yearMonth));
                timeLines.add(timeline);
            }

        }
        adapter.notifyDataSetChanged();
    }


    // Loads the next page
    @Override
    public void onLoadMore() {
        requestRecords(pageIndex+1);
    }

    // Reloads from the first page
    @Override
    public void onRefresh() {
        requestRecords(0);
    }

    @Override
    public void onRecordClicked(HealthRecord healthRecord) {
        Intent intent = new Intent(activity, DetailHealthRecordActivity.class);
        // The clicked record travels to DetailHealthRecordActivity as an Intent extra under the
        // key "record".
        intent.putExtra("record",healthRecord);
        startActivity(intent);
    }

    @OnClick(R.id.btn_request)
    public void onClick(View v){
        switch (v.getId()){
            // Clicks reach here through the debounced listener that the view binding installs on
            // btn_request.
            case R.id.btn_request:
                MainController.getInstance().refreshHealthRecords();
                break;
        }
    }

}
