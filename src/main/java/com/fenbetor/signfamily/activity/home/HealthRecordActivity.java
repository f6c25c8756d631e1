/*
 * Shows the current user's personal details and a timeline of their visit records grouped by
 * month, paged in from the controller. onCreate binds views, wires the list and swipe layout,
 * fills the header from the logged-in user and requests page 0. Results come back as DataEvents: a
 * full load replaces the timeline and resets the page counter, and a load-more result is merged
 * into the existing month groups. recordsByMonth is the shared state both paths rebuild timeLines
 * from. The adapter holds the timeLines list itself, so that list is cleared and refilled in
 * place. Tapping a record opens its detail screen.
 */
package com.fenbetor.signfamily.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.recyclerview.EmptyRecyclerView;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.adapter.TimeLineAdapter;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.HealthRecord;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.entity.TimeLine;
import com.fenbetor.signfamily.util.AppUtil;
import com.fenbetor.signfamily.util.ImgUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 展示居民的就诊记录
 */
public class HealthRecordActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, TimeLineAdapter.onChildClickListener {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSlTimeline;
    @BindView(R.id.swipe_target)
    EmptyRecyclerView mRvTimeline;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_social_security_number)
    TextView mTvSocialSecurityNumber;
    @BindView(R.id.tv_id_card)
    TextView mTvIdCard;
    @BindView(R.id.tv_birth_place)
    TextView mTvBirthPlace;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    /**
     * The adapter keeps this exact list by reference; change its contents, never reassign the
     * field, or the adapter keeps showing the old list.
     */
    private List<TimeLine> timeLines;
    /**
     * Keys are yyyyMM strings; LinkedHashMap keeps months in the order first seen, which after
     * sorting is the timeline order.
     */
    private Map<String, List<HealthRecord>> recordsByMonth;
    private TimeLineAdapter timeLineAdapter;

    /**
     * Last page loaded successfully; load-more asks for pageIndex + 1, and only a non-empty result
     * advances it.
     */
    private int pageIndex = 0;

    /**
     * Set from the current user in loadUserInfo before the first request; every page request sends
     * it.
     */
    private String idCard = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_record);
        ButterKnife.bind(this);

        initViews();
        loadUserInfo();
    }

    /**
     * Must run after ButterKnife.bind and before loadUserInfo, since results handled in onEvent
     * use the lists and adapter created here.
     */
    public void initViews() {
        timeLines = new ArrayList<>();
        recordsByMonth = new LinkedHashMap<>();
        timeLineAdapter = new TimeLineAdapter(this, timeLines);

        mRvTimeline.setEmptyView(findViewById(R.id.rl_empty));

        timeLineAdapter.setOnChildClickListener(this);

        mRvTimeline.setLayoutManager(new LinearLayoutManager(this));
        mRvTimeline.setAdapter(timeLineAdapter);

        mSlTimeline.setOnRefreshListener(this);
        mSlTimeline.setOnLoadMoreListener(this);
    }

    /**
     * The header comes from the locally held user; only social security number, birthplace and
     * address wait for the server's extendInfo.
     */
    public void loadUserInfo() {
        showLoading();

        LoginUser user = MainController.getInstance().getCurrentUser();
        idCard = user.getIDcard();

        mTvName.setText(user.getName());
        ImgUtil.setAvatar(this, mIvAvatar, user.getSex());
        // Sex code "2" shows 女; any other value, including null, shows 男.
        if ("2".equals(user.getSex())) {
            mTvSex.setText("女");
        } else {
            mTvSex.setText("男");
        }
        // Age is derived from the ID card number, not read from a stored field.
        mTvAge.setText(AppUtil.getAge(user.getIDcard()) + "岁");
        mTvIdCard.setText(user.getShowIDcard());

        // pageIndex is still 0 here, so this requests the first page.
        loadHealthRecords(pageIndex);
    }

    public void loadHealthRecords(int page) {
        MainController.getInstance().getHealthRecords(idCard, page);
    }

    @Override
    public void onEvent(DataEvent dataEvent) {
        switch (dataEvent.getEventCode()) {
            case "GET_HEALTH_RECORD": {
                // Stops both the loading spinner and the pull-to-refresh indicator, whichever one
                // started this load.
                hideLoading();
                mSlTimeline.setRefreshing(false);
                if (dataEvent.isSuccess()) {
                    // A successful full load makes page 0 the current page, so the next load-more
                    // asks for page 1.
                    pageIndex = 0;

                    // The result map carries personInfo, with extendInfo inside it, and jzInfos,
                    // the record list.
                    Map data = (Map) dataEvent.getResult();

                    showExtendInfo((Map) data.get("personInfo"));
                    showRecords((List<HealthRecord>) data.get("jzInfos"));
                } else {
                    showToast(dataEvent.getErrMessage());
                }
            }
            break;
            case "LOAD_MORE_HEALTH_RECORD": {
                mSlTimeline.setLoadingMore(false);
                if (dataEvent.isSuccess()) {
                    Map data = (Map) dataEvent.getResult();
                    List<HealthRecord> records = (List<HealthRecord>) data.get("jzInfos");
                    // An empty page means there is nothing further; pageIndex stays put, so the
                    // next load-more asks for the same page number again.
                    if (records.size() != 0) {
                        pageIndex++;
                        appendRecords(records);
                    } else {
                        showToast("数据已全部加载完成");
                    }
                } else {
                    showToast(dataEvent.getErrMessage());
                }
            }
            break;
        }
    }

    /**
     * info must be non-null, and a missing extendInfo leaves all three fields as they were. Each
     * field is set only when its value is present and non-empty, so blanks never overwrite earlier
     * text.
     */
    public void showExtendInfo(Map info) {
        Map extendInfo = (Map) info.get("extendInfo");
        if (extendInfo != null) {

            if (extendInfo.get("ssnumber") != null && !TextUtils.isEmpty(extendInfo.get("ssnumber").toString())) {
                mTvSocialSecurityNumber.setText(extendInfo.get("ssnumber").toString());
            }
            if (extendInfo.get("birthAddress") != null && !TextUtils.isEmpty(extendInfo.get("birthAddress").toString())) {
                mTvBirthPlace.setText((extendInfo.get("birthAddress").toString()));
            }
            if (extendInfo.get("address") != null && !TextUtils.isEmpty(extendInfo.get("address").toString())) {
                mTvAddress.setText((extendInfo.get("address").toString()));
            }
        }
    }

    // 展示更新
    public void showRecords(List<HealthRecord> records) {
        // An empty list leaves the current timeline on screen, so a refresh that returns no
        // records does not clear the view.
        if (records.size() != 0) {
            timeLines.clear();
            recordsByMonth.clear();

            // HealthRecord's own ordering decides both the order of months and the order of
            // records within a month.
            Collections.sort(records);
            for (HealthRecord record : records) {
                // For a date shaped yyyy-MM-dd, removing dashes gives yyyyMMdd, and the first six
                // characters give the yyyyMM key. A string shorter than six characters makes
                // substring throw.
                String date = record.getJiuzhenDate().replaceAll("-", "");
                String month = date.substring(0, 6);
                List<HealthRecord> monthRecords = recordsByMonth.get(month);
                if (monthRecords == null) {
                    monthRecords = new ArrayList<>();
                    recordsByMonth.put(month, monthRecords);
                }
                monthRecords.add(record);
            }

            for (String month : recordsByMonth.keySet()) {
                TimeLine timeLine = new TimeLine();
                // The yyyyMM key splits back into year yyyy and month MM for the row header.
                timeLine.setYear(month.substring(0, 4));
                timeLine.setMonth(month.substring(4, 6));
                timeLine.setRecords(recordsByMonth.get(month));
                timeLines.add(timeLine);
            }

            timeLineAdapter.notifyDataSetChanged();
        }
    }

    // 追加更新
    public void appendRecords(List<HealthRecord> records) {
        if (records.size() != 0) {
            // Only the new page is sorted. Its records go after the existing ones in each month,
            // and months not seen before go to the end of the map.
            Collections.sort(records);
            for (HealthRecord record : records) {
                String date = record.getJiuzhenDate().replaceAll("-", "");
                String month = date.substring(0, 6);
                List<HealthRecord> monthRecords = recordsByMonth.get(month);
                if (monthRecords == null) {
                    monthRecords = new ArrayList<>();
                    recordsByMonth.put(month, monthRecords);
                }
                monthRecords.add(record);
            }

            // Rebuilt from the whole map, because existing months may have gained records.
            timeLines.clear();
            for (String month : recordsByMonth.keySet()) {
                TimeLine timeLine = new TimeLine();
                timeLine.setYear(month.substring(0, 4));
                timeLine.setMonth(month.substring(4, 6));
                timeLine.setRecords(recordsByMonth.get(month));
                timeLines.add(timeLine);
            }

            timeLineAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        // The page number itself only advances once a non-empty result arrives.
        loadHealthRecords(pageIndex + 1);
    }

    @Override
    public void onRefresh() {
        // Requests page 0 again through the same call the first load used.
        loadHealthRecords(0);
    }

    @Override
    public void onChildClick(HealthRecord record) {
        Intent intent = new Intent(this, DetailHealthRecordActivity.class);
        // The record travels as an Intent extra, so HealthRecord must be Serializable or
        // Parcelable.
        intent.putExtra("record", record);
        startActivity(intent);
    }

}
