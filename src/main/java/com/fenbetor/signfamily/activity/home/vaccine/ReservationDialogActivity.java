/*
 * Collects the details for a vaccination appointment and submits them through
 * MainController.addVaccineBespeak. The child id, the mEtEtmykh value and the birthday come from
 * the launching intent. The organisation picker (VaccineHospitalListActivity) and the time picker
 * (VaccineTimeListActivity) share request code 1000. Their answers, told apart by result code 1001
 * or 1002, fill the department fields or the date, slot and hospital code. The time picker is
 * opened only once a department is set. After submitting, the screen closes only when the add
 * event reports success.
 */
package com.fenbetor.signfamily.activity.home.vaccine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.activity.BaseActivity2;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.ToastUtils;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.controller.MainController;

import java.util.Calendar;
import java.util.Date;

public class ReservationDialogActivity extends BaseActivity2 {

    @BindView(R.id.et_etmykh)
    EditText mEtEtmykh;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_reservation_date)
    TextView mTvReservationDate;
    @BindView(R.id.tv_org)
    TextView mTvOrg;

    /**
     * reservationDate, timeSlot and hospitalCode are set together from a 1002 result and stay null
     * until then.
     */
    private String reservationDate;
    private String timeSlot;
    private String hospitalCode;
    /**
     * Set together with deptName from a 1001 result; while it is empty, tapping the date shows a
     * toast instead of opening the time list.
     */
    private String deptNum;     //科室编号
    private String deptName;     //科室名称
    private String patientId;
    private String childId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reservation);
        ButterKnife.bind(this);
        releaseActivity();
        initData();
    }

    public void releaseActivity() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
    }

    public void initData() {
        // Missing extras give null. The views are overwritten only for non-empty values, so
        // otherwise the layout's own text stays.
        childId = getIntent().getStringExtra("childId");
        patientId = getIntent().getStringExtra("wgEtmykh");
        String birthDate = getIntent().getStringExtra("birthday");
        if (!TextUtils.isEmpty(patientId)) mEtEtmykh.setText(patientId);
        if (!TextUtils.isEmpty(birthDate)) mTvBirthday.setText(birthDate);
    }

    @OnClick({R.id.ll_close, R.id.btn_cancel, R.id.tv_reservation_date, R.id.tv_org, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                cancel();
                break;
            case R.id.btn_cancel:
                cancel();
                break;
            case R.id.tv_reservation_date://添加预约时间
                // Returns before opening the time list, which is given deptNum as its extra.
                if (TextUtils.isEmpty(deptNum)){
                    ToastUtils.showToast("请先选择门诊");
                    return;
                }
                Intent intent = new Intent(this, VaccineTimeListActivity.class);
                intent.putExtra("deptNum", deptNum);
                // Both pickers use request code 1000, so onActivityResult distinguishes them by
                // result code alone.
                startActivityForResult(intent, 1000);
                break;

            case R.id.tv_org://机构
                startActivityForResult(new Intent(this, VaccineHospitalListActivity.class), 1000);
                break;
            case R.id.btn_ok:
                // The mEtEtmykh text is read at submit time, so a user edit overrides the intent
                // value. Fields not yet picked are passed as null.
                MainController.getInstance().addVaccineBespeak(deptNum, deptName, reservationDate,
                        timeSlot, hospitalCode,
                        mEtEtmykh.getText().toString(), childId);

                break;
        }
    }

    private void cancel() {
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
        super.onBackPressed();
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "BABY_VACCINE_APPOINTMENT_ADD_BESPEAK"://添加预约

                dismissProgressDialog();
                if (event.isSuccess()) {
                    showToast("预约成功");
                    // Finishing only on success leaves the entered values in place for another
                    // attempt after an error toast.
                    finish();
                } else {
                    showToast(event.getErrMessage());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 1001 result supplies deptNum and deptSname. If deptSname is empty, deptNum is still
        // updated but mTvOrg keeps its previous text.
        if (requestCode == 1000 && resultCode == 1001) {
            deptNum = data.getStringExtra("deptNum");
            deptName = data.getStringExtra("deptSname");
            if (!TextUtils.isEmpty(deptName)) mTvOrg.setText(deptName);
        }
        if (requestCode == 1000 && resultCode == 1002) {
            hospitalCode = data.getStringExtra("yybh");
            reservationDate = data.getStringExtra("yyrq");//预约时间
            timeSlot = data.getStringExtra("sjd");//时间段
            // The label reads as date, a space, then slot, and it is set only when a slot came
            // back. The three fields are stored either way.
            if (!TextUtils.isEmpty(timeSlot)) mTvReservationDate.setText(reservationDate + " " + timeSlot);
        }
    }
}
