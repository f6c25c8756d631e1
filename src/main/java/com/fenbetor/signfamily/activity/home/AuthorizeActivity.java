/*
 * Shows a doctor's details and lets the user agree to sign with that doctor. onCreate reads the
 * doctorId and city extras and requests the details from MainController, and the
 * "GET_DOCTOR_DETAIL" event stores the DoctorInfo and fills the views. Agreeing opens
 * SignConfirmActivity with the doctor and city, or CompleteInfoActivity when the user's
 * information is incomplete. A successful sign event shows a popup and starts a countdown that
 * updates it each second and finishes the activity at the end. The same event marks the current
 * user as signed to the doctor's institution and posts "REFRESH_HOME".
 */
package com.fenbetor.signfamily.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.EventUtil;
import com.fenbetor.library.util.LogUtil;
import com.fenbetor.library.widget.popup.base.BasePopupWindow;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.activity.home.sign.SignConfirmActivity;
import com.fenbetor.signfamily.activity.mine.CompleteInfoActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DoctorInfo;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.util.AppUtil;
import com.fenbetor.signfamily.util.ImgUtil;
import com.fenbetor.signfamily.widget.popupwindow.SignPpw;

public class AuthorizeActivity extends BaseActivity {
    private SignCountDown countDownTimer;
    private SignPpw signPopup;
    private DoctorInfo doctorInfo;
    private String doctorId;
    private String city;
    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_hospital)
    TextView mHospital;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_introduce)
    TextView mIntroduce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize);
        ButterKnife.bind(this);
        // This is six seconds in one-second ticks. It is created here but started only after a
        // successful sign event.
        countDownTimer = new SignCountDown(6 * 1000, 1000);
        doctorId = getIntent().getStringExtra("doctorId");
        city = getIntent().getStringExtra("city");
        LogUtil.log((Object) (doctorId + "==" + city));
        requestDoctorDetail();
    }

    /**
     * 请求医生详情
     */
    private void requestDoctorDetail() {
        // The loading indicator is hidden when the "GET_DOCTOR_DETAIL" event arrives, whether it
        // succeeded or failed.
        showLoading();
        MainController.getInstance().getDoctorDetail(doctorId, city);
    }

    /**
     * 显示医生详情
     */
    private void showDoctorInfo() {
        mName.setText(doctorInfo.getName());
        mHospital.setText(doctorInfo.getDepartment());
        mTitle.setText(doctorInfo.getJobTitle());
        // A null or empty introduction is shown as "无".
        if (TextUtils.isEmpty(doctorInfo.getIntroduce())) {
            mIntroduce.setText("无");
        } else {
            mIntroduce.setText(doctorInfo.getIntroduce());
        }
        //显示头像
        ImgUtil.showAvatar(this, mAvatar, doctorInfo.getSex());
    }

    @OnClick(R.id.btn_agree)
    public void onClick() {
        // Signing goes ahead only with complete user information; otherwise the user is sent to
        // fill it in first.
        if (AppUtil.isInfoComplete()) {
            Intent intent = new Intent(this, SignConfirmActivity.class);
            intent.putExtra("doctor", doctorInfo);
            intent.putExtra("city", city);
            startActivityForResult(intent, 1000);
        } else {
            openActivity(CompleteInfoActivity.class);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * As an inner class it reaches the activity's finish and signPopup directly.
     */
    class SignCountDown extends CountDownTimer {
        public SignCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds, e.g. 4800 ms left shows 4. The popup is
            // updated only while it is displayed.
            if (signPopup != null && signPopup.isDisplayed()) {
                signPopup.setTime((int) (millisUntilFinished / 1000));
            }
        }
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            //获取医生详情
            case "GET_DOCTOR_DETAIL":
                hideLoading();
                if (event.isSuccess()) {
                    doctorInfo = (DoctorInfo) event.getResult();
                    if (doctorInfo != null) {
                        showDoctorInfo();
                    }
                } else {
                    showMessage(event.getErrMessage());
                }
                break;
            //家庭签约
            case "SIGN":
            // Both sign result codes share the same handling.
            case "DO_FAMILY_SIGN":
                hideLoading();
                if (event.isSuccess()) {
                    signPopup = new SignPpw(this);
                    signPopup.display();
                    // Dismissing the popup finishes the activity, so it closes on either the
                    // dismissal or the countdown's end, whichever comes first.
                    signPopup.setOnDismissListener(new BasePopupWindow.OnPopupDismissListener() {
                        @Override
                        public void onDismiss() {
                            finish();
                        }
                    });
                    countDownTimer.start();
                    //刷新用户信息
                    LoginUser user = MainController.getInstance().getCurrentUser();
                    user.setIsSign(1);
                    user.setOrgId(doctorInfo.getInstitution());
                    user.setOrgName(doctorInfo.getHospitalName());
                    MainController.getInstance().setCurrentUser(user);
                    EventUtil.post("REFRESH_HOME");
                } else {
                    showMessage(event.getErrMessage());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer so onTick and onFinish no longer run after the activity is
        // destroyed.
        countDownTimer.cancel();
        if (signPopup != null && signPopup.isDisplayed()) {
            signPopup.close();
        }
    }
}
