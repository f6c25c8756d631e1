/*
 * Lets the user enter a new blood sugar reading, or edit or delete one passed in as the "record"
 * extra, using the same label-driven flow as the blood pressure screen. Besides the day and time
 * it tracks a measurement period: mealIndex points into the period list from SystemCode. It is set
 * from the record's title, from the current hour for new readings, or from an action sheet. Saving
 * copies the period title and id, the compact date and the value text into the record and asks
 * MainController to save or update it; results return through onEvent.
 */
package com.fenbetor.signfamily.activity.home.monitor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.ResultEvents;
import com.fenbetor.library.widget.date.TimePicker;
import com.fenbetor.library.widget.date.YearMonthPicker;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.constant.SystemCode;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.BloodSugarRecord;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

/**
 * 血糖记录录入与各种监测类似的流程
 * 创建一个Activity，有两种处理方案
 */
public class AddBloodSugarActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_meals)
    TextView mTvMeals;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    private YearMonthPicker valuePicker;
    private TimePicker timePicker;
    /**
     * Position in mealList of the chosen period; the save step reads the period from this index,
     * not from the label text.
     */
    private int mealIndex;
    //血糖记录实体(录入或修改)
    private BloodSugarRecord bloodSugarRecord;
    //血糖监测时段列表
    private List<Map> mealList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_blood_sugar);
        ButterKnife.bind(this);
        releaseActivity();
    }

    //初始化界面：有记录时显示记录内容，否则显示当前时间和对应时段
    public void releaseActivity() {
        // Loaded before either branch, because selectMealByHour and the save step both index into
        // it.
        mealList = SystemCode.getBloodSugarMonitor();
        if (getIntent().hasExtra("record")) {
            mBtnDelete.setVisibility(View.VISIBLE);
            bloodSugarRecord = (BloodSugarRecord) getIntent().getSerializableExtra("record");
            // Same yyyyMMddHHmm layout as the blood pressure record, which needs at least 12
            // characters.
            String measureDate = bloodSugarRecord.getMeasureDate();
            mTvDay.setText(measureDate.substring(0, 4) + "-" + measureDate.substring(4, 6) + "-" +
                    measureDate.substring(6, 8));
            mTvTime.setText(measureDate.substring(8, 10) + ":" + measureDate.substring(10, 12));
            mTvMeals.setText(bloodSugarRecord.getMonitorTime());
            // Maps the stored title back to its position; a title not in the list gives -1, which
            // Math.max turns into the first period.
            mealIndex = Math.max(0, SystemCode.getBloodSugarMonitorTitle().indexOf(bloodSugarRecord.getMonitorTime()));
            mTvValue.setText(bloodSugarRecord.getMeasureValue() + bloodSugarRecord.getUnite());
        } else {
            mBtnDelete.setVisibility(View.GONE);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatter_time = new SimpleDateFormat("HH:mm");
//         创建一个时间
            mTvDay.setText(formatter.format(System.currentTimeMillis()));
            mTvTime.setText(formatter_time.format(System.currentTimeMillis()));

            mTvValue.setText("未填写");
            // A new reading gets its period from the current hour; for example, time "13:45" gives
            // substring "13", hour 13 and period index 3.
            selectMealByHour(Integer.parseInt(mTvTime.getText().toString().substring(0, 2)));
        }
    }

    //根据时间选择时段
    public void selectMealByHour(int hour) {
        // Hour limits of 8, 10, 12, 14, 18 and 20 split the day into seven periods, so mealList
        // needs at least seven entries or get throws; within this class it is called only from
        // releaseActivity, so picking a new time later leaves the period as it was.
        if (hour < 8) {
            mealIndex = 0;
            mTvMeals.setText((String) mealList.get(0).get("title"));
        } else if (hour < 10) {
            mealIndex = 1;
            mTvMeals.setText((String) mealList.get(1).get("title"));
        } else if (hour < 12) {
            mealIndex = 2;
            mTvMeals.setText((String) mealList.get(2).get("title"));
        } else if (hour < 14) {
            mealIndex = 3;
            mTvMeals.setText((String) mealList.get(3).get("title"));
        } else if (hour < 18) {
            mealIndex = 4;
            mTvMeals.setText((String) mealList.get(4).get("title"));
        } else if (hour < 20) {
            mealIndex = 5;
            mTvMeals.setText((String) mealList.get(5).get("title"));
        } else {
            mealIndex = 6;
            mTvMeals.setText((String) mealList.get(6).get("title"));
        }
    }

    @OnClick({R.id.rl_time, R.id.btn_delete, R.id.rl_meals, R.id.rl_value, R.id.ctv_titlebar_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_time://时间
                showTimePicker();
                String time = mTvTime.getText().toString();
                String[] result = time.split(":");
                timePicker.setSelectedTime(Integer.parseInt(result[0]), Integer.parseInt(result[1]));
                timePicker.show();
                break;
            case R.id.btn_delete:
                showLoading();
                MainController.getInstance().removeBloodSugarRecord(bloodSugarRecord.get_id());
                break;
            case R.id.rl_meals://时段
                // Offers the period titles from SystemCode; the tapped position is used as an
                // index into mealList, so both lists must share the same order.
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(SystemCode.getBloodSugarMonitorTitle().toArray(
                                new String[mealList.size()]))
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onOtherButtonClick(ActionSheet pickerView, int position) {
                                mealIndex = position;
                                mTvMeals.setText((String) mealList.get(position).get("title"));
                            }

                            @Override
                            public void onDismiss(ActionSheet pickerView, boolean succeed) {

                            }
                        })
                        .show();
                break;
            case R.id.rl_value://血糖
                showValuePicker();
                if ("未填写".equals(mTvValue.getText().toString())) {
                    // An unfilled value starts at "6.1"; a filled label such as "7.4mmol/L" is
                    // split on the unit, and "7.4" is preselected.
                    valuePicker.setSelectedDate("6.1");
                } else {
                    valuePicker.setSelectedDate(mTvValue.getText().toString().split("mmol/L")[0]);
                }
                valuePicker.show();
                break;
            case R.id.ctv_titlebar_right://数据上传到后台
                if ("未填写".equals(mTvValue.getText().toString())) {
                    showToast("您还未填写血糖值");
                    return;
                }
                if (bloodSugarRecord == null) {
                    bloodSugarRecord = new BloodSugarRecord();

                }
                // mealIndex is set in both branches of releaseActivity, so a period is saved even
                // if the user never opened the sheet.
                Map meal = mealList.get(mealIndex);
                bloodSugarRecord.setMonitorTime((String) meal.get("title"));
                bloodSugarRecord.setMonitorTimeCode((String) meal.get("id"));
                bloodSugarRecord.setMeasureDate(mTvDay.getText().toString().replaceAll("-", "") +
                        mTvTime.getText().toString().replaceAll(":", ""));
                // Removes the unit so that the value is stored as text such as "6.1".
                bloodSugarRecord.setMeasureValue(mTvValue.getText().toString().replaceAll("mmol/L",
                        ""));

                showLoading();
                // Only new records get the current user's id; an update keeps the passed record's
                // own.
                if (getIntent().hasExtra("record"))
                    MainController.getInstance().updateBloodSugarRecord(bloodSugarRecord);
                else {
                    bloodSugarRecord.setUserId(MainController.getInstance().getCurrentUser().getId());
                    MainController.getInstance().saveBloodSugarRecord(bloodSugarRecord);
                }
                break;
        }
    }

    /**
     * Creates the time picker once, with hour and minute units; callers preselect a time and show
     * it.
     */
    public void showTimePicker() {
        if (timePicker == null) {
            timePicker = new TimePicker(this, 0);
            timePicker.setCancelable(false);
            timePicker.setTitleText("监测时间");
            timePicker.setUnits("时", "分");
            timePicker.setCancelTextColor(getResources().getColor(R.color.bg_red));
            timePicker.setSubmitTextColor(getResources().getColor(R.color.white));
            timePicker.setTopBackgroundColor(getResources().getColor(R.color.white));
            timePicker.setTextColor(getResources().getColor(R.color.white));
            timePicker.setAnimationStyle(R.style.AnimBottom);
            timePicker.setOnPickListener(new TimePicker.OnTimePickListener() {
                @Override
                public void onTimePicked(String hour, String minute) {
                    mTvTime.setText(hour + ":" + minute);
                }
            });
        }

    }

    /**
     * The year-month picker is used here for the reading, with "." and "mmol/L" as separators and
     * a range of 1 to 33; the result gets the unit appended, and the value branch later hands the
     * text before the unit back to it as a string such as "6.1".
     */
    public void showValuePicker() {
        if (valuePicker == null) {
            valuePicker = new YearMonthPicker(this);
            valuePicker.setSingleDigit(true);
            valuePicker.setInitialIndex(1);
            valuePicker.setRange(1, 33);
            valuePicker.setSeparators(".", "mmol/L");
            valuePicker.setTitleText("血糖");
            valuePicker.setCancelTextColor(getResources().getColor(R.color.bg_red));
            valuePicker.setSubmitTextColor(getResources().getColor(R.color.white));
            valuePicker.setTopBackgroundColor(getResources().getColor(R.color.white));
            valuePicker.setTextColor(getResources().getColor(R.color.white));
            valuePicker.setAnimationStyle(R.style.AnimBottom);
            valuePicker.setOnPickListener(new YearMonthPicker.OnYearMonthPickListener() {
                @Override
                public void onPicked(String result) {
                    mTvValue.setText(result + "mmol/L");
                }
            });
        }

    }

    @Override
    public void onEvent(DataEvent event) {
        // Same result handling as the blood pressure screen: clear the loading dialog, finish on
        // success, otherwise show the error.
        switch (event.getEventCode()) {
            case "ADD_BLOOD_SUGAR_RECORD"://添加血糖记录
                dismissProgressDialog();
                if (event.isSuccess()) {
                    finish();
                    // Only an addition opened with a "messageToId" extra notifies the chat, and it
                    // does so after finish has been scheduled.
                    if(getIntent().hasExtra("messageToId"))
                        sendChatNotice(getIntent().getStringExtra("messageToId"));
                } else {
                    showToast(event.getErrMessage());
                }
                break;
            case "MODIFY_BLOOD_SUGAR_RECORD"://修改血糖记录
                dismissProgressDialog();
                if (event.isSuccess()) {
                    finish();
                } else {
                    showToast(event.getErrMessage());
                }
                break;
            case "DELETE_BLOOD_SUGAR_RECORD"://删除血糖记录
                dismissProgressDialog();
                if (event.isSuccess()) {
                    finish();
                } else {
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    //参数为当前会话ID
    private void sendChatNotice(String messageToId) {
        // Sends the completion text tagged BLOOD_SUGAR_MONITOR to the conversation, then announces
        // it with a NOTIFY_CHAT event carrying the id.
        String content = String.format(getResources().getString(R.string.complete_monitor_msg),
                getResources().getString(R.string.blood_sugar_monitor));
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setAttribute("MONITOR_TYPE", "BLOOD_SUGAR_MONITOR");
        message.setAttribute("IS_FINISH", true);
        message.addBody(new EMTextMessageBody(content));
        message.setTo(messageToId);

        EMClient.getInstance().chatManager().sendMessage(message);
        ResultEvents.postSuccessWithResult("NOTIFY_CHAT", (Object) messageToId);
    }

    //销毁时关闭仍在显示的Picker
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timePicker != null && timePicker.isShowing())
            timePicker.dismiss();
        if (valuePicker != null && valuePicker.isShowing())
            valuePicker.dismiss();

    }
}
