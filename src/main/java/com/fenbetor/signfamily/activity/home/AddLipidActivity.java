/*
 * Lets the user create, edit or delete one blood-lipid record through a form whose text views hold
 * its state. initView fills the form either from a LipidRecord passed as the "record" extra, which
 * means edit mode, or with the current date and time and the TG category. onClick routes the five
 * bound views. The time and value pickers are built lazily and write their choice back into the
 * text views, while category opens an action sheet. Save parses the displayed date, time and value
 * back into the record and asks MainController to add or modify it, and delete asks it to remove
 * the record. The strings written by one step must match what the next one parses. Results arrive
 * through onEvent, which hides the loading indicator, then finishes on success or toasts the
 * error.
 */
package com.fenbetor.signfamily.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.widget.actionsheet.ActionSheet;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.picker.NumberPickerPopup;
import com.fenbetor.library.widget.picker.TimePickerPopup;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.constant.SystemCode;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.LipidRecord;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class AddLipidActivity extends BaseActivity {

    private TimePickerPopup timePicker;
    private NumberPickerPopup valuePicker;
    private LipidRecord record;
    /**
     * Holds one of TG, TC, HDL or LDL; it picks the value picker's title and the default value
     * offered for an empty form.
     */
    private String categoryCode;//血脂类别编码
    /**
     * Used here only for its size when building the action sheet's item array.
     */
    private List<Map> monitorItems;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lipid);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        monitorItems = SystemCode.getLipidMonitor();
        // The presence of the "record" extra is the edit-mode test; onClick repeats the same check
        // for the category lock and for add versus modify.
        if (getIntent().hasExtra("record")) {
            mBtnDelete.setVisibility(View.VISIBLE);
            record = (LipidRecord) getIntent().getSerializableExtra("record");
            // The date is read as a 12-digit yyyyMMddHHmm string: characters 0–4 year, 4–6 month,
            // 6–8 day, 8–10 hour and 10–12 minute. A shorter string makes substring throw.
            String time = record.getMeasureDate();
            mTvDay.setText(time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8));
            mTvTime.setText(time.substring(8, 10) + ":" + time.substring(10, 12));
            categoryCode = record.getClassCode();
            mTvCategory.setText(record.getClassName());
            mTvName.setText(record.getClassName());
            // The unit is appended to the value here, and the rl_value and save branches strip
            // "mmol/L" back off, so the round trip depends on that unit.
            mTvValue.setText(record.getValue() + record.getUnite());
            // The arrow is hidden because the category cannot be changed when editing.
            mIvCategory.setVisibility(View.INVISIBLE);
        } else {
            mBtnDelete.setVisibility(View.GONE);
            // These patterns produce the "yyyy-MM-dd" and "HH:mm" text that the time picker and
            // save later split and strip.
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            mTvDay.setText(dateFormat.format(System.currentTimeMillis()));
            mTvTime.setText(timeFormat.format(System.currentTimeMillis()));
            // TG matches item 0 of the category sheet.
            categoryCode = "TG";
            mTvCategory.setText("甘油三酯");
            mTvName.setText("甘油三酯");
            // "未填写" marks an empty value. The rl_value branch compares against it to choose a
            // default, and save compares against it to refuse saving.
            mTvValue.setText("未填写");
            mIvCategory.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ctv_titlebar_right, R.id.rl_time, R.id.rl_category, R.id.rl_value, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_time://时间选择器
                // Builds the picker on first use so setTime below has an instance.
                showTimePicker();
                // For example, "14:30" splits into "14" and "30", which are parsed to preset the
                // wheels to 14 and 30.
                String[] time = mTvTime.getText().toString().split(":");
                timePicker.setTime(Integer.parseInt(time[0]), Integer.parseInt(time[1]));
                timePicker.showPicker();
                break;
            case R.id.rl_category://指标类别
                //编辑已有记录时不能修改类别
                if (!getIntent().hasExtra("record")) {
                    // The sheet's item order must match the index switch below (0 TG, 1 TC, 2 HDL,
                    // 3 LDL) for the chosen title and code to agree.
                    ActionSheet
                            .builder(this, getSupportFragmentManager()).setCancelText("取消").setItems(SystemCode.getLipidMonitorTitle().toArray(new String[monitorItems.size()])).setCancelableOutside(true).setListener(new ActionSheet
                            .Listener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onItemClick(ActionSheet actionSheet, int index) {
                            // Any index outside 0–3 leaves categoryCode unchanged, and the labels
                            // below are refreshed from it anyway.
                            switch (index) {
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
                            mTvCategory.setText(SystemCode.getName("LIPID_MONITOR", categoryCode));
                            mTvName.setText(SystemCode.getName("LIPID_MONITOR", categoryCode));

                        }
                    }).show();
                }
                break;
            case R.id.rl_value://测量值
                showValuePicker();
                // With no value yet, the picker starts from a per-category default; otherwise it
                // resumes from the displayed number.
                if ("未填写".equals(mTvValue.getText().toString())) {
                    switch (categoryCode) {
                        case "TG":
                            valuePicker.setValue("0.08");
                            break;
                        case "TC":
                            valuePicker.setValue("2.1");
                            break;
                        case "HDL":
                            valuePicker.setValue("1.04");
                            break;
                        case "LDL":
                            valuePicker.setValue("2.6");
                            break;
                    }
                } else {
                    // For example, "1.5mmol/L" splits into ["1.5"], and that string presets the
                    // picker.
                    valuePicker.setValue(mTvValue.getText().toString().split("mmol/L")[0]);
                }
                valuePicker.showPicker();
                break;
            case R.id.ctv_titlebar_right://保存
                if ("未填写".equals(mTvValue.getText().toString())) {
                    showToast("您还未填写测量值");
                    return;
                }

                // When editing, the record from the intent is reused, so fields not set here stay
                // as received.
                if (record == null) {
                    record = new LipidRecord();
                }

                String date = mTvDay.getText().toString();
                record.setClassCode(categoryCode);
                record.setClassName(SystemCode.getName("LIPID_MONITOR", categoryCode));
                // For example, "yyyy-MM-dd" plus "HH:mm" becomes yyyyMMddHHmm, the same 12-digit
                // layout that initView slices. "-" and ":" are literal in these regexes.
                record.setMeasureDate(date.replaceAll("-", "") + mTvTime.getText().toString().replaceAll(":", ""));
                record.setValue(mTvValue.getText().toString().replaceAll("mmol/L", ""));
                // The loading indicator stays up until onEvent receives the matching result event.
                showLoading();
                if (getIntent().hasExtra("record")) {
                    MainController.getInstance().modifyLipidRecord(record);
                } else {
                    // Only a new record gets the current user's id; an edited record keeps the one
                    // it arrived with.
                    record.setUserId(MainController.getInstance().getCurrentUser().getId());
                    MainController.getInstance().addLipidRecord(record);
                }
                break;

            case R.id.btn_delete:
                showLoading();
                // The delete button is visible only in edit mode, where record was set from the
                // intent.
                MainController.getInstance().deleteLipidRecord(record);
                break;
        }
    }

    /**
     * 显示时间选择器
     */
    public void showTimePicker() {
        if (timePicker == null) {
            // Created once and reused, so its settings and listener persist across openings.
            timePicker = new TimePickerPopup(this, 0);
            timePicker.setCyclic(false);
            //设置标题
            timePicker.setTitle("监测时间");
            //设置时、分单位
            timePicker.setLabels("时", "分");
            timePicker.setTitleBarColor(getResources().getColor(R.color.bg_red));
            timePicker.setTitleTextColor(getResources().getColor(R.color.white));
            timePicker.setRightWheelColor(getResources().getColor(R.color.white));
            timePicker.setLeftWheelColor(getResources().getColor(R.color.white));
            //设置动画
            timePicker.setAnimStyle(R.style.AnimBottom);
            timePicker.setOnTimeSelectListener(new TimePickerPopup.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(String hour, String minute) {
                    // The picker's hour and minute strings are stored as "hour:minute", which the
                    // rl_time branch splits and parses on the next opening.
                    mTvTime.setText(hour + ":" + minute);
                }
            });
        }
    }

    /**
     * 显示测量值选择器
     */
    public void showValuePicker() {
        if (valuePicker == null) {
            valuePicker = new NumberPickerPopup(this);
            valuePicker.setDecimalMode(1);
            valuePicker.setRange(0, 15);
            //设置附加单位
            valuePicker.setLabels(".", "mmol/L");
            // This runs only when the picker is first built, so the title reflects categoryCode at
            // that moment.
            switch (categoryCode) {
                case "TG":
                    valuePicker.setTitle((CharSequence) "甘油三酯");
                    break;
                case "TC":
                    valuePicker.setTitle((CharSequence) "总胆固醇");
                    break;
                case "HDL":
                    valuePicker.setTitle((CharSequence) "高密度脂蛋白");
                    break;
                case "LDL":
                    valuePicker.setTitle((CharSequence) "低密度脂蛋白");
                    break;
            }
            valuePicker.setTitleBarColor(getResources().getColor(R.color.bg_red));
            valuePicker.setTitleTextColor(getResources().getColor(R.color.white));
            valuePicker.setRightWheelColor(getResources().getColor(R.color.white));
            valuePicker.setLeftWheelColor(getResources().getColor(R.color.white));
            //设置动画
            valuePicker.setAnimStyle(R.style.AnimBottom);
            valuePicker.setOnValueSelectListener(new NumberPickerPopup.OnValueSelectListener() {
                @Override
                public void onValueSelect(String value) {
                    // Appending the unit keeps the display in the "value + mmol/L" form that the
                    // rl_value branch and save strip.
                    mTvValue.setText(value + "mmol/L");
                }
            });
        }
    }

    @Override
    public void onEvent(DataEvent event) {
        // All three result codes are handled the same way: hide loading, then close on success or
        // show the error message.
        switch (event.getEventCode()) {
            case "ADD_LIPID_RECORD":
                hideLoading();
                if (event.isSuccess()) {
                    finish();
                } else {
                    showToast(event.getErrMessage());
                }
                break;
            case "MODIFY_LIPID_RECORD":
                hideLoading();
                if (event.isSuccess()) {
                    finish();
                } else {
                    showToast(event.getErrMessage());
                }
                break;
            case "DELETE_LIPID_RECORD":
                hideLoading();
                if (event.isSuccess()) {
                    finish();
                } else {
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Popups still on screen are dismissed so they do not outlive the activity's window.
        if (timePicker != null && timePicker.isPickerShowing()) {
            timePicker.dismissPicker();
        }
        if (valuePicker != null && valuePicker.isPickerShowing()) {
            valuePicker.dismissPicker();
        }
    }
}
