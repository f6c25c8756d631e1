/*
 * Lets the user enter a new blood pressure reading, or edit or delete one passed in as the
 * "record" extra. releaseActivity fills the day, time, systolic, diastolic and rate labels, either
 * from that record or from the current clock with "未填写" placeholders. From then on the label texts
 * themselves hold the form state. Tapping a row builds a picker on first use, preselects the
 * label's current value and writes the pick back into the label with its unit. The title-bar
 * action strips the units, copies the labels into the record and asks MainController to save or
 * update it; delete goes through the same controller, and each result comes back through onEvent,
 * which closes the screen on success.
 */
package com.fenbetor.signfamily.activity.home.monitor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.ResultEvents;
import com.fenbetor.library.widget.date.TimePicker;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.BloodPressureRecord;

import java.text.SimpleDateFormat;

/**
 * 血压记录录入与各种监测类似的流程
 * 创建一个Activity，有两种处理方案
 */
public class AddBloodPressureActivity extends BaseActivity {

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
     * Each picker is created on its first tap by the matching show*Picker method and reused
     * afterwards, so its settings and listener are applied only once.
     */
    private TimePicker timePicker;
    private NumberPicker sbpPicker;
    private NumberPicker dbpPicker;
    private NumberPicker ratePicker;
    //血压记录实体(录入或修改)
    private BloodPressureRecord bloodPressureRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_blood_pressure);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it writes into the bound label and button
        // fields, which are still null before binding.
        releaseActivity();
    }

    //初始化界面：有记录时显示记录内容，否则显示当前时间和未填写状态
    public void releaseActivity() {
        // The presence of the "record" extra decides between edit and add mode here and again when
        // saving, so both places always agree on the mode.
        if (getIntent().hasExtra("record")) {
            mBtnDelete.setVisibility(View.VISIBLE);
            bloodPressureRecord = (BloodPressureRecord) getIntent().getSerializableExtra("record");

            // measureDate is read as compact digits laid out yyyyMMddHHmm and needs at least 12
            // characters, or substring throws; the save step rebuilds the same layout by removing
            // the dashes and the colon, so a time label of "08:30" becomes "0830".
            String measureDate = bloodPressureRecord.getMeasureDate();

            mTvDay.setText(measureDate.substring(0, 4) + "-" + measureDate.substring(4, 6) + "-" + measureDate.substring(6, 8));
            mTvTime.setText(measureDate.substring(8, 10) + ":" + measureDate.substring(10, 12));

            // Readings are shown with the record's own unit string appended, while the rate always
            // gets the "次/分" suffix.
            mTvSbp.setText(bloodPressureRecord.getSbp() + bloodPressureRecord.getUnite());
            mTvDbp.setText(bloodPressureRecord.getDbp() + bloodPressureRecord.getUnite());
            mTvRate.setText(bloodPressureRecord.getRate() + "次/分");
        } else {
            mBtnDelete.setVisibility(View.GONE);
            // Add mode: day and time default to now, and the three readings show the placeholder
            // text that the picker branches and the save step check for.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatter_time = new SimpleDateFormat("HH:mm");
//         创建一个时间
            mTvDay.setText(formatter.format(System.currentTimeMillis()));
            mTvTime.setText(formatter_time.format(System.currentTimeMillis()));

            mTvSbp.setText("未填写");
            mTvDbp.setText("未填写");
            mTvRate.setText("未填写");
        }
    }

    @OnClick({R.id.rl_time, R.id.btn_delete, R.id.ctv_titlebar_right, R.id.rl_sbp, R.id.rl_dbp, R.id.rl_rate})
    public void onClick(View v) {
        // Every branch reads the current value back from the label text rather than from a field,
        // so each label must keep either the exact placeholder or the "value+unit" form.
        switch (v.getId()) {
            case R.id.rl_time://时间
                showTimePicker();
                // The "HH:mm" label is split on the colon to preselect the picker, so "08:30"
                // gives hour 8 and minute 30; showTimePicker must run first because it creates
                // timePicker on the first tap.
                String time = mTvTime.getText().toString();
                String[] result = time.split(":");
                timePicker.setSelectedTime(Integer.parseInt(result[0]), Integer.parseInt(result[1]));
                timePicker.show();
                break;
            case R.id.rl_sbp://收缩压
                showSbpPicker();
                // An unfilled row starts the picker at a typical value (120 here, 60 for
                // diastolic, 80 for rate); a filled label such as "135mmHg" is split on the unit,
                // and 135 is preselected.
                if ("未填写".equals(mTvSbp.getText().toString())) {
                    sbpPicker.setSelectedItem(120);
                } else {
                    sbpPicker.setSelectedItem(Integer.valueOf(mTvSbp.getText().toString().split("mmHg")[0]));
                }
                sbpPicker.show();
                break;
            case R.id.rl_dbp://舒张压
                showDbpPicker();
                if ("未填写".equals(mTvDbp.getText().toString())) {
                    dbpPicker.setSelectedItem(60);
                } else {
                    dbpPicker.setSelectedItem(Integer.valueOf(mTvDbp.getText().toString().split("mmHg")[0]));
                }
                dbpPicker.show();
                break;
            case R.id.rl_rate://心率
                showRatePicker();
                if ("未填写".equals(mTvRate.getText().toString())) {
                    ratePicker.setSelectedItem(80);
                } else {
                    ratePicker.setSelectedItem(Integer.valueOf(mTvRate.getText().toString().split("次/分")[0]));
                }
                ratePicker.show();
                break;
            // The delete button is only visible in edit mode, so bloodPressureRecord has already
            // been set from the intent; the loading indicator stays until the delete event reaches
            // onEvent.
            case R.id.btn_delete:
                showLoading();
                MainController.getInstance().removeBloodPressureRecord(bloodPressureRecord.get_id());
                break;
            case R.id.ctv_titlebar_right://数据上传到后台
                // All three readings must have been picked; the first missing one shows a toast
                // and returns before the record is touched.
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
                // In add mode the record is created on the first save; in edit mode the record
                // from the intent is changed in place and keeps its id for the update.
                if (bloodPressureRecord == null) {
                    bloodPressureRecord = new BloodPressureRecord();

                }

                bloodPressureRecord.setMeasureDate(mTvDay.getText().toString().replaceAll("-", "") + mTvTime.getText().toString().replaceAll(":", ""));
                // replaceAll treats the unit as a regular expression, but "mmHg" has no special
                // characters, so "135mmHg" is stored as "135".
                bloodPressureRecord.setSbp(mTvSbp.getText().toString().replaceAll("mmHg", ""));
                bloodPressureRecord.setDbp(mTvDbp.getText().toString().replaceAll("mmHg", ""));
                bloodPressureRecord.setRate(mTvRate.getText().toString().replaceAll("次/分", ""));

                showLoading();
                // Only new records get the current user's id; an update sends the passed record
                // with whatever user id it already carries.
                if (getIntent().hasExtra("record"))
                    MainController.getInstance().updateBloodPressureRecord(bloodPressureRecord);
                else {
                    bloodPressureRecord.setUserId(MainController.getInstance().getCurrentUser().getId());
                    MainController.getInstance().saveBloodPressureRecord(bloodPressureRecord);
                }
                break;
        }
    }

    /**
     * Only creates and configures the picker, and only once; the caller preselects a time and
     * calls show itself.
     */
    public void showTimePicker() {
        if (timePicker == null) {
            timePicker = new TimePicker(this, 0);
            timePicker.setCancelable(false);
            timePicker.setTitleText("监测时间");
            timePicker.setCancelTextColor(getResources().getColor(R.color.bg_red));
            timePicker.setSubmitTextColor(getResources().getColor(R.color.white));
            timePicker.setTopBackgroundColor(getResources().getColor(R.color.white));
            timePicker.setTextColor(getResources().getColor(R.color.white));
            timePicker.setAnimationStyle(R.style.AnimBottom);
            timePicker.setOnPickListener(new TimePicker.OnTimePickListener() {
                @Override
                public void onTimePicked(String hour, String  minute) {
                    // Writes the hour and minute strings as the picker delivers them, joined by
                    // the colon that the rl_time branch and the save step rely on.
                    mTvTime.setText(hour + ":" + minute);
                }
            });
        }

    }

    /**
     * Systolic picker over the range 40 to 190; the picked item text plus "mmHg" goes into the
     * label that the click branch and the save step parse again.
     */
    public void showSbpPicker() {
        if (sbpPicker == null) {
            sbpPicker = new NumberPicker(this);
            sbpPicker.setOffset(1);
            sbpPicker.setRange(40, 190);
            sbpPicker.setLabel("mmHg");
            sbpPicker.setTitleText((CharSequence) "收缩压");
            sbpPicker.setCancelTextColor(getResources().getColor(R.color.bg_red));
            sbpPicker.setSubmitTextColor(getResources().getColor(R.color.white));
            sbpPicker.setTopBackgroundColor(getResources().getColor(R.color.white));
            sbpPicker.setTextColor(getResources().getColor(R.color.white));
            sbpPicker.setAnimationStyle(R.style.AnimBottom);
            sbpPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    mTvSbp.setText(item + "mmHg");
                }
            });
        }

    }

    /**
     * Same pattern as the systolic picker, with a range of 20 to 160.
     */
    public void showDbpPicker() {
        if (dbpPicker == null) {
            dbpPicker = new NumberPicker(this);
            dbpPicker.setOffset(1);
            dbpPicker.setRange(20, 160);
            dbpPicker.setLabel("mmHg");
            dbpPicker.setTitleText((CharSequence) "舒张压");
            dbpPicker.setCancelTextColor(getResources().getColor(R.color.bg_red));
            dbpPicker.setSubmitTextColor(getResources().getColor(R.color.white));
            dbpPicker.setTopBackgroundColor(getResources().getColor(R.color.white));
            dbpPicker.setTextColor(getResources().getColor(R.color.white));
            dbpPicker.setAnimationStyle(R.style.AnimBottom);
            dbpPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    mTvDbp.setText(item + "mmHg");
                }
            });
        }
    }

    /**
     * Same pattern, with a range of 40 to 200 and the "次/分" unit, which the rate branch and the
     * save step strip again.
     */
    public void showRatePicker() {
        if (ratePicker == null) {
            ratePicker = new NumberPicker(this);
            ratePicker.setOffset(1);
            ratePicker.setRange(40, 200);
            ratePicker.setLabel("次/分");
            ratePicker.setTitleText((CharSequence) "心率");
            ratePicker.setCancelTextColor(getResources().getColor(R.color.bg_red));
            ratePicker.setSubmitTextColor(getResources().getColor(R.color.white));
            ratePicker.setTopBackgroundColor(getResources().getColor(R.color.white));
            ratePicker.setTextColor(getResources().getColor(R.color.white));
            ratePicker.setAnimationStyle(R.style.AnimBottom);
            ratePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    mTvRate.setText(item + "次/分");
                }
            });
        }
    }

    @Override
    public void onEvent(DataEvent event) {
        // Results of the controller calls arrive here by event code; each case clears the loading
        // dialog, closes the screen on success, and otherwise shows the error text and keeps the
        // form open for another try.
        switch (event.getEventCode()) {
            case "ADD_BLOOD_PRESSURE_RECORD"://添加血压记录
                dismissProgressDialog();
                if (event.isSuccess()) {
                    // finish only schedules the close, so the chat notice below is still sent;
                    // only an addition opened with a "messageToId" extra triggers it.
                    finish();
                    if(getIntent().hasExtra("messageToId"))
                        sendChatNotice(getIntent().getStringExtra("messageToId"));
                } else {
                    showToast(event.getErrMessage());
                }
                break;
            case "MODIFY_BLOOD_PRESSURE_RECORD"://修改血压记录
                dismissProgressDialog();
                if (event.isSuccess()) {
                    finish();
                } else {
                    showToast(event.getErrMessage());
                }
                break;
            case "DELETE_BLOOD_PRESSURE_RECORD"://删除血压记录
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
        // Fills the localized completion template with the monitor name, tags the text message
        // with MONITOR_TYPE and IS_FINISH attributes, sends it to the given conversation and then
        // posts a NOTIFY_CHAT success event carrying that id.
        String content = String.format(getResources().getString(R.string.complete_monitor_msg),
                getResources().getString(R.string.blood_pressure_monitor));
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setAttribute("MONITOR_TYPE", "BLOOD_PRESSURE_MONITOR");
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
        // Dismissing pickers that are still showing keeps their windows from outliving the
        // destroyed activity.
        if (timePicker != null && timePicker.isShowing())
            timePicker.dismiss();
        if (sbpPicker != null && sbpPicker.isShowing())
            sbpPicker.dismiss();
        if (dbpPicker != null && dbpPicker.isShowing())
            dbpPicker.dismiss();
        if (ratePicker != null && ratePicker.isShowing())
            ratePicker.dismiss();
    }

}
