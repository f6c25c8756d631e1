/*
 * Shows a form for one blood pressure reading: either a new one stamped with the current date and
 * time, or an existing record passed in the intent under the key record. Tapping a row opens a
 * picker built on first use, and its result is written back into the row's text with a unit. The
 * texts are the form's state, and saving parses them back into the record by stripping units and
 * separators. Add, modify and delete go through MainController, and the matching DataEvent
 * dismisses the loading indicator and either closes the screen or shows the error.
 */
package com.fenbetor.signfamily.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.b_2;
import cn.qqtheme.framework.picker.c_2;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.picker.TimePicker;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.BloodPressureRecord;

import java.text.SimpleDateFormat;

public class AddBloodPressureActivity extends BaseActivity {

    /**
     * The generated view binder fills these during ButterKnife.bind in onCreate, so they can be
     * used only after that call.
     */
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_sbp)
    TextView mTvSbp;
    @BindView(R.id.tv_dbp)
    TextView mTvDbp;
    @BindView(R.id.tv_rate)
    TextView mTvRate;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;

    /**
     * Each picker stays null until its row is first tapped and is then reused.
     */
    private TimePicker timePicker;
    private b_2 sbpPicker;
    private b_2 dbpPicker;
    private b_2 ratePicker;
    /**
     * Set from the intent in edit mode; for a new reading it stays null until save creates one.
     */
    private BloodPressureRecord record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_blood_pressure);
        // Binding must come before initData, which writes to the bound text views.
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        // The same intent check decides again at save time between modify and add.
        if (this.getIntent().hasExtra("record")) {
            // Delete is shown only in this mode, the only one where record is set for the delete
            // click to use.
            mBtnDelete.setVisibility(View.VISIBLE);
            record = (BloodPressureRecord) this.getIntent().getSerializableExtra("record");
            // measureDate is read as twelve digits: year 0-3, month 4-5, day 6-7, hour 8-9, minute
            // 10-11. It is split into the same yyyy-MM-dd and HH:mm texts that the new-record
            // branch produces.
            String measureDate = record.getMeasureDate();
            mTvDay.setText(measureDate.substring(0, 4) + "-" + measureDate.substring(4, 6) + "-" + measureDate.substring(6, 8));
            mTvTime.setText(measureDate.substring(8, 10) + ":" + measureDate.substring(10, 12));
            // Units are appended so the click handlers and save can strip them off again.
            mTvSbp.setText(record.getSbp() + record.getUnite());
            mTvDbp.setText(record.getDbp() + record.getUnite());
            mTvRate.setText(record.getRate() + "次/分");
        } else {
            mBtnDelete.setVisibility(View.GONE);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat tf = new SimpleDateFormat("HH:mm");
            mTvDay.setText(sdf.format(System.currentTimeMillis()));
            mTvTime.setText(tf.format(System.currentTimeMillis()));
            // 未填写 ("not filled in") is the placeholder that the click handlers and save test for.
            mTvSbp.setText("未填写");
            mTvDbp.setText("未填写");
            mTvRate.setText("未填写");
        }
    }

    @OnClick({R.id.rl_time, R.id.rl_sbp, R.id.rl_dbp, R.id.rl_rate, R.id.ctv_titlebar_right, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_time:
                showTimePicker();
                // The time text is always hour and minute joined by a colon, from the formatter or
                // the picker callback. 08:30 therefore splits into 8 and 30.
                String[] time = mTvTime.getText().toString().split(":");
                timePicker.setSelectedItem(Integer.parseInt(time[0]), Integer.parseInt(time[1]));
                timePicker.f();
                break;
            case R.id.rl_sbp:
                showSbpPicker();
                // While the placeholder is shown, a fixed 120 is passed; otherwise the number
                // before mmHg, so 135mmHg gives 135.
                if ("未填写".equals(mTvSbp.getText().toString())) {
                    sbpPicker.b("120");
                } else {
                    sbpPicker.b(mTvSbp.getText().toString().split("mmHg")[0]);
                }
                sbpPicker.f();
                break;
            case R.id.rl_dbp:
                showDbpPicker();
                if ("未填写".equals(mTvDbp.getText().toString())) {
                    dbpPicker.b("60");
                } else {
                    dbpPicker.b(mTvDbp.getText().toString().split("mmHg")[0]);
                }
                dbpPicker.f();
                break;
            case R.id.rl_rate:
                showRatePicker();
                if ("未填写".equals(mTvRate.getText().toString())) {
                    ratePicker.b("80");
                } else {
                    ratePicker.b(mTvRate.getText().toString().split("次/分")[0]);
                }
                ratePicker.f();
                break;
            case R.id.btn_delete:
                showLoading();
                // The result arrives later in onEvent as DELETE_BLOOD_PRESSURE_RECORD, which
                // dismisses the loading indicator.
                MainController.getInstance().deleteBloodPressureRecord(record.get_id());
                break;
            case R.id.ctv_titlebar_right://保存
                // Checks run in field order and return at the first placeholder, so nothing is
                // created or sent until all three values are filled.
                if ("未填写".equals(mTvSbp.getText().toString())) {
                    showToast("您还未填写收缩压");
                    return;
                }
                if ("未填写".equals(mTvDbp.getText().toString())) {
                    showToast("您还未填写舒张压");
                    return;
                }
                if ("未填写".equals(mTvRate.getText().toString())) {
                    showToast("您还未填写心率");
                    return;
                }
                if (null == record) {
                    record = new BloodPressureRecord();
                }
                // Removing the dashes and the colon rebuilds the twelve-digit form that initData
                // reads.
                record.setMeasureDate(mTvDay.getText().toString().replaceAll("-", "") + mTvTime.getText().toString().replaceAll(":", ""));
                // Only the number is stored: 128mmHg becomes 128, and 72次/分 becomes 72.
                record.setSbp(mTvSbp.getText().toString().replaceAll("mmHg", ""));
                record.setDbp(mTvDbp.getText().toString().replaceAll("mmHg", ""));
                record.setRate(mTvRate.getText().toString().replaceAll("次/分", ""));
                showLoading();
                if (this.getIntent().hasExtra("record")) {
                    MainController.getInstance().modifyBloodPressureRecord(record);
                } else {
                    // Only a new record gets the current user's id; an edited record keeps the one
                    // it arrived with.
                    record.setUserId(MainController.getInstance().getCurrentUser().getId());
                    MainController.getInstance().addBloodPressureRecord(record);
                }
                break;
        }
    }

    /**
     * Builds and configures the picker on the first call only; later calls leave it unchanged, so
     * its settings and listener are applied once.
     */
    public void showTimePicker() {
        if (null == timePicker) {
            timePicker = new TimePicker(AddBloodPressureActivity.this, 0);
            timePicker.a(false);
            timePicker.a("监测时间");
            timePicker.c(getResources().getColor(R.color.bg_red));
            timePicker.f(getResources().getColor(R.color.white));
            timePicker.d(getResources().getColor(R.color.white));
            timePicker.e(getResources().getColor(R.color.white));
            timePicker.b(R.style.AnimBottom);
            timePicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                @Override
                public void onTimePicked(String hour, String minute) {
                    // Joins the picked parts with a colon, the separator the time click handler
                    // splits on.
                    mTvTime.setText(hour + ":" + minute);
                }
            });
        }
    }

    public void showSbpPicker() {
        if (null == sbpPicker) {
            sbpPicker = new b_2(this);
            sbpPicker.a(1);
            sbpPicker.a(40, 190);
            sbpPicker.a("mmHg");
            sbpPicker.a((CharSequence) "收缩压");
            sbpPicker.c(getResources().getColor(R.color.bg_red));
            sbpPicker.f(getResources().getColor(R.color.white));
            sbpPicker.d(getResources().getColor(R.color.white));
            sbpPicker.e(getResources().getColor(R.color.white));
            sbpPicker.b(R.style.AnimBottom);
            sbpPicker.a(new c_2.a_2() {
                @Override
                public void a(String s) {
                    // Appends mmHg, the suffix that the click handler and save strip off.
                    mTvSbp.setText(s + "mmHg");
                }
            });
        }
    }

    public void showDbpPicker() {
        if (null == dbpPicker) {
            dbpPicker = new b_2(this);
            dbpPicker.a(1);
            dbpPicker.a(20, 160);
            dbpPicker.a("mmHg");
            dbpPicker.a((CharSequence) "舒张压");
            dbpPicker.c(getResources().getColor(R.color.bg_red));
            dbpPicker.f(getResources().getColor(R.color.white));
            dbpPicker.d(getResources().getColor(R.color.white));
            dbpPicker.e(getResources().getColor(R.color.white));
            dbpPicker.b(R.style.AnimBottom);
            dbpPicker.a(new c_2.a_2() {
                @Override
                public void a(String s) {
                    // Same suffix as the systolic row, so the same stripping applies.
                    mTvDbp.setText(s + "mmHg");
                }
            });
        }
    }

    public void showRatePicker() {
        if (null == ratePicker) {
            ratePicker = new b_2(this);
            ratePicker.a(1);
            ratePicker.a(40, 200);
            ratePicker.a("次/分");
            ratePicker.a((CharSequence) "心率");
            ratePicker.c(getResources().getColor(R.color.bg_red));
            ratePicker.f(getResources().getColor(R.color.white));
            ratePicker.d(getResources().getColor(R.color.white));
            ratePicker.e(getResources().getColor(R.color.white));
            ratePicker.b(R.style.AnimBottom);
            ratePicker.a(new c_2.a_2() {
                @Override
                public void a(String s) {
                    // Appends 次/分, matching the split in the click handler and the replace in
                    // save.
                    mTvRate.setText(s + "次/分");
                }
            });
        }
    }

    @Override
    public void onEvent(DataEvent dataEvent) {
        // All three codes share one flow: hide the loading indicator, then close on success or
        // show the event's error message. Other codes are ignored.
        switch (dataEvent.getEventCode()) {
            case "ADD_BLOOD_PRESSURE_RECORD":
                dismissLoading();
                if (dataEvent.isSuccess()) {
                    finish();
                } else {
                    showToast(dataEvent.getErrMessage());
                }
                break;
            case "MODIFY_BLOOD_PRESSURE_RECORD":
                dismissLoading();
                if (dataEvent.isSuccess()) {
                    finish();
                } else {
                    showToast(dataEvent.getErrMessage());
                }
                break;
            case "DELETE_BLOOD_PRESSURE_RECORD":
                dismissLoading();
                if (dataEvent.isSuccess()) {
                    finish();
                } else {
                    showToast(dataEvent.getErrMessage());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pickers that were never opened stay null and are skipped.
        if (null != timePicker && timePicker.e()) {
            timePicker.g();
        }
        if (null != sbpPicker && sbpPicker.e()) {
            sbpPicker.g();
        }
        if (null != dbpPicker && dbpPicker.e()) {
            dbpPicker.g();
        }
        if (null != ratePicker && ratePicker.e()) {
            ratePicker.g();
        }
    }
}
