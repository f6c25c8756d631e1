/*
 * Screen for entering, editing or deleting a single blood-lipid measurement. releaseActivity fills
 * the form from a LipidRecord passed under the "record" extra (edit mode: delete shown, category
 * locked). Without that extra it uses the current day and time, the TG category and a placeholder
 * value (new mode). Row taps open lazily built time and value pickers or a category sheet, which
 * write only into the text views; saving rebuilds the record from that displayed text. Save,
 * update and delete go through MainController, and onEvent closes the screen when the matching
 * result event arrives, sending a chat notice after a successful add if a recipient was given.
 */
package com.fenbetor.signfamily.activity.home.monitor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.fenbetor.signfamily.entity.LipidRecord;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class AddLipidActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.tv_day)
    TextView mTvDay;

    @BindView(R.id.tv_category)
    TextView mTvCategory;

    @BindView(R.id.iv_arrow_category)
    ImageView mIvCategory;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_value)
    TextView mTvValue;

    @BindView(R.id.btn_delete)
    Button mBtnDelete;

    /**
     * Both pickers are built on first use and reused after that. onDestroy dismisses whichever one
     * is still showing.
     */
    private TimePicker timePicker;
    private YearMonthPicker valuePicker;

    /**
     * Null for a new entry until the first save. In edit mode it is the object from the intent,
     * which is changed in place before being sent.
     */
    private LipidRecord record;

    /**
     * Code of the selected lipid type (TG, TC, HDL or LDL). It chooses the value picker's starting
     * number and the class name stored with the record.
     */
    private String categoryCode;

    /**
     * Used here only for its size, when the category sheet's button array is built.
     */
    private List<Map> lipidCategories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lipid);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it writes into the bound views.
        releaseActivity();
    }

    public void releaseActivity() {
        lipidCategories = SystemCode.getLipidMonitor();
        // The presence of the "record" extra is the single switch between edit and new mode, both
        // here and again in onClick.
        if(getIntent().hasExtra("record")) {
            mBtnDelete.setVisibility(View.VISIBLE);
            record = (LipidRecord) getIntent().getSerializableExtra("record");
            String measureDate = record.getMeasureDate();
            // measureDate must hold at least 12 digits in yyyyMMddHHmm order. Characters 0–8
            // become the yyyy-MM-dd day label and characters 8–12 the HH:mm time label, which are
            // the same shapes the new-record branch formats and the save path strips.
            mTvDay.setText(measureDate.substring(0, 4) + "-" + measureDate.substring(4, 6) + "-" + measureDate.substring(6, 8));
            mTvTime.setText(measureDate.substring(8, 10) + ":" + measureDate.substring(10, 12));

            categoryCode = record.getClassCode();
            mTvCategory.setText(record.getClassName());
            mTvName.setText(record.getClassName());
            // The unit is appended straight onto the number. The value picker and the save path
            // later remove the "mmol/L" text to get the bare number back.
            mTvValue.setText(record.getValue() + record.getUnite());

            // INVISIBLE hides the arrow but keeps its layout space. The category row itself
            // ignores taps in edit mode.
            mIvCategory.setVisibility(View.INVISIBLE);
        }
        else {
            mBtnDelete.setVisibility(View.GONE);
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            mTvDay.setText(yearFormat.format(System.currentTimeMillis()));
            mTvTime.setText(timeFormat.format(System.currentTimeMillis()));

            // A new record starts on TG with the placeholder value, which the save path refuses
            // until a real value is picked.
            categoryCode = "TG";
            mTvCategory.setText("甘油三酯");
            mTvName.setText("甘油三酯");
            mTvValue.setText("未填写");

            mIvCategory.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ctv_titlebar_right, R.id.rl_time, R.id.rl_category, R.id.rl_value, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ctv_titlebar_right:
                // Comparing against the placeholder is the only check that a value was chosen.
                if ("未填写".equals(mTvValue.getText().toString())) {
                    showToast("您还未填写测量值");
                    return;
                }
                if(record == null)
                    record = new LipidRecord();
                record.setClassCode(categoryCode);
                record.setClassName(SystemCode.getTitle("LIPID_MONITOR", categoryCode));
                // Removing the separators reverses the display format. A day shown with dashes and
                // a time shown with a colon join into twelve digits, the same shape
                // releaseActivity slices apart.
                record.setMeasureDate(mTvDay.getText().toString().replaceAll("-", "") + mTvTime.getText().toString().replaceAll(":", ""));
                // For a picked value of 2.6 the label reads "2.6mmol/L", and the stored value
                // becomes "2.6".
                record.setValue(mTvValue.getText().toString().replaceAll("mmol/L", ""));
                // The loading state is cleared in onEvent once the add or modify result arrives.
                showLoading();
                if(getIntent().hasExtra("record")) {
                    MainController.getInstance().updateLipidRecord(record);
                }
                else {
                    // Only a new record gets the current user's id. An edited record keeps
                    // whatever the intent carried.
                    record.setUserId(MainController.getInstance().getCurrentUser().getId());
                    MainController.getInstance().saveLipidRecord(record);
                }
                break;
            case R.id.rl_time:
                showTimePicker();
                // The time label always has HH:mm shape, so splitting on ":" yields hour and
                // minute. For "08:30" the picker preselects 8 and 30.
                String[] timeArray = mTvTime.getText().toString().split(":");
                timePicker.setSelectedTime(Integer.parseInt(timeArray[0]), Integer.parseInt(timeArray[1]));
                timePicker.show();
                break;
            case R.id.rl_value:
                showValuePicker();
                // With no value yet, the picker opens at a fixed starting number for the current
                // category. Otherwise it opens at the shown number with its unit split off.
                if ("未填写".equals(mTvValue.getText().toString())) {
                    switch (categoryCode) {
                        case "TG":
                            valuePicker.setSelectedDate("0.08");
                            break;
                        case "TC":
                            valuePicker.setSelectedDate("2.1");
                            break;
                        case "HDL":
                            valuePicker.setSelectedDate("1.04");
                            break;
                        case "LDL":
                            valuePicker.setSelectedDate("2.6");
                            break;
                    }
                } else {
                    valuePicker.setSelectedDate(mTvValue.getText().toString().split("mmol/L")[0]);
                }
                valuePicker.show();
                break;
            case R.id.btn_delete:
                showLoading();
                // The delete button is visible only in edit mode, so record here is the one from
                // the intent.
                MainController.getInstance().removeLipidRecord(record);
                break;
            case R.id.rl_category:
                // The category cannot be changed while editing an existing record.
                if(getIntent().hasExtra("record"))
                    break;
                // Button titles come from SystemCode.getLipidMonitorTitle(). The listener maps the
                // tapped index 0–3 to TG, TC, HDL and LDL in that order. Any other index leaves
                // the code unchanged but still refreshes both labels.
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(SystemCode.getLipidMonitorTitle().toArray(new String[lipidCategories.size()]))
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {

                            @Override
                            public void onDismiss(ActionSheet sheet, boolean isCancel) {
                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet sheet, int index) {
                                switch (index)
                                {
                                    case 0:
                                        categoryCode = "TG";
                                        break;
                                    case 1:
                                        categoryCode = "TC";
                                        break;
                                    case 2:
                                        categoryCode = "HDL";
                                        break;
                                    case 3:
                                        categoryCode = "LDL";
                                        break;
                                }
                                mTvCategory.setText(SystemCode.getTitle("LIPID_MONITOR", categoryCode));
                                mTvName.setText(SystemCode.getTitle("LIPID_MONITOR", categoryCode));
                            }
                        })
                        .show();
                break;
        }
    }

    public void showTimePicker()
    {
        if (timePicker == null) {
            // Configured once. Its listener writes hour:minute back into mTvTime, which onClick
            // reads again to preselect the next time.
            timePicker = new TimePicker(this, 0);
            timePicker.setTitleText("监测时间");
            timePicker.setUnits("时", "分");
            timePicker.setTopBackgroundColor(getResources().getColor(R.color.bg_red));
            timePicker.setTitleTextColor(getResources().getColor(R.color.white));
            timePicker.setCancelTextColor(getResources().getColor(R.color.white));
            timePicker.setSubmitTextColor(getResources().getColor(R.color.white));
            timePicker.setAnimationStyle(R.style.AnimBottom);
            timePicker.setOnPickListener(new TimePicker.OnTimePickListener() {
                @Override
                public void onTimePicked(String hour, String minute) {
                    mTvTime.setText(hour + ":" + minute);
                }
            });
        }
    }

    public void showValuePicker()
    {
        if (valuePicker == null) {
            valuePicker = new YearMonthPicker(this);
            valuePicker.setInitialIndex(1);
            valuePicker.setRange(0, 15);
            // With "." and "mmol/L" as separators, the picker yields a decimal string. onPicked
            // appends the unit to form the label that the save path strips again.
            valuePicker.setSeparators(".", "mmol/L");

            // This block runs only when the picker is first built. The title therefore follows the
            // category chosen at that moment and does not change with later category selections.
            switch (categoryCode) {
                case "TG":
                    valuePicker.setTitleText("甘油三酯");
                    break;
                case "TC":
                    valuePicker.setTitleText("总胆固醇");
                    break;
                case "HDL":
                    valuePicker.setTitleText("高密度脂蛋白");
                    break;
                case "LDL":
                    valuePicker.setTitleText("低密度脂蛋白");
                    break;
            }

            valuePicker.setTopBackgroundColor(getResources().getColor(R.color.bg_red));
            valuePicker.setTitleTextColor(getResources().getColor(R.color.white));
            valuePicker.setCancelTextColor(getResources().getColor(R.color.white));
            valuePicker.setSubmitTextColor(getResources().getColor(R.color.white));
            valuePicker.setAnimationStyle(R.style.AnimBottom);
            valuePicker.setOnPickListener(new YearMonthPicker.OnYearMonthPickListener() {
                @Override
                public void onPicked(String year) {
                    mTvValue.setText(year + "mmol/L");
                }
            });
        }
    }

    @Override
    public void onEvent(DataEvent event)
    {
        // Each result clears the loading dialog. On success the screen closes; on failure the
        // event's error message is shown and the form stays open for another try.
        switch (event.getEventCode()) {
            case "ADD_LIPID_RECORD":
                dismissProgressDialog();
                if (event.isSuccess()) {
                    // finish() only schedules the close, so the chat notice below still runs on
                    // this activity.
                    finish();
                    if(getIntent().hasExtra("messageToId")) {
                        sendMonitorMessage(getIntent().getStringExtra("messageToId"));
                    }
                } else {
                    showToast(event.getErrMessage());
                }
                break;
            case "MODIFY_LIPID_RECORD":
                dismissProgressDialog();
                if(event.isSuccess())
                    finish();
                else
                    showToast(event.getErrMessage());
                break;
            case "DELETE_LIPID_RECORD":
                dismissProgressDialog();
                if(event.isSuccess())
                    finish();
                else
                    showToast(event.getErrMessage());
                break;
        }
    }

    private void sendMonitorMessage(String to) {
        // The notice text is the complete_monitor_msg format string filled with the
        // blood_fat_monitor label.
        String sendMsg = String.format(getResources().getString(R.string.complete_monitor_msg),
                getResources().getString(R.string.blood_fat_monitor));
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        // The message carries the monitor type and a finished flag as attributes alongside its
        // text body.
        message.setAttribute("MONITOR_TYPE", "BLOOD_FAT_MONITOR");
        message.setAttribute("IS_FINISH", true);
        message.addBody(new EMTextMessageBody(sendMsg));
        // 设置接收人
        message.setTo(to);
        EMClient.getInstance().chatManager().sendMessage(message);

        // After sending, a NOTIFY_CHAT event carrying the recipient id is posted for any listeners
        // of that code.
        ResultEvents.postSuccessWithResult("NOTIFY_CHAT", (Object) to);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing open pickers keeps their windows from outliving the activity.
        if(timePicker != null && timePicker.isShowing())
            timePicker.dismiss();
        if(valuePicker != null && valuePicker.isShowing())
            valuePicker.dismiss();
    }
}
