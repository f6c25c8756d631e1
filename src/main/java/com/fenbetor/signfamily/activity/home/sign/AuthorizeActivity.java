/*
 * Confirmation page for signing with a doctor. onCreate reads doctorId and city from the intent
 * and requests the doctor's details; the GET_DOCTOR_DETAIL event then stores doctorInfo and fills
 * the views. The agree button opens SignConfirmActivity with the doctor's institution data when
 * identity is complete, otherwise CompleteInfoActivity. A successful SIGN or DO_FAMILY_SIGN event
 * shows a SignPpw popup with a countdown, marks the cached user as signed to the doctor's
 * institution and posts REFRESH_HOME. The screen closes when the popup is dismissed or the timer
 * ends.
 */
package com.fenbetor.signfamily.activity.home.sign;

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
import com.fenbetor.library.util.ResultEvents;
import com.fenbetor.library.widget.popup.base.BasePopupWindow;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.activity.mine.CompleteInfoActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DoctorInfo;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.util.AppUtil;
import com.fenbetor.signfamily.util.ImgUtil;
import com.fenbetor.signfamily.widget.popupwindow.SignPpw;

/**
 * 签约信息确认页面
 */
public class AuthorizeActivity extends BaseActivity {

    /**
     * Both come from the launching intent; city is also forwarded to SignConfirmActivity.
     */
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
    /**
     * Null until GET_DOCTOR_DETAIL succeeds; onClick and the sign handler read it.
     */
    private DoctorInfo doctorInfo;
    private SignPpw signPopup;
    /**
     * Created in onCreate, started on a successful sign, cancelled in onDestroy.
     */
    private SignCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorize);
        ButterKnife.bind(this);
        // Runs 6000 ms with 1000 ms ticks. onTick divides the remaining time by 1000, truncating,
        // so 5999 ms shows 5 in the popup.
        countDownTimer = new SignCountDownTimer(6000,1000);
        doctorId = getIntent().getStringExtra("doctorId");
        city = getIntent().getStringExtra("city");
        releaseActivity();
    }

    private void releaseActivity() {
        // The result arrives later as a GET_DOCTOR_DETAIL event in onEvent, which calls
        // dismissProgressDialog.
        showLoading();
        MainController.getInstance().getDoctorDetail(doctorId, city);
    }

    private void showDoctorInfo() {
        mName.setText(doctorInfo.getName());
        mHospital.setText(doctorInfo.getDepartment());
        mTitle.setText(doctorInfo.getJobTitle());
        // A null or empty introduction shows a placeholder instead of a blank field.
        if(TextUtils.isEmpty(doctorInfo.getIntroduce())) {
            mIntroduce.setText("无");
        }else {
            mIntroduce.setText(doctorInfo.getIntroduce());
        }

        // The avatar is chosen from the doctor's sex alone.
        ImgUtil.loadDoctorAvatarBySex(this, mAvatar, doctorInfo.getSex());
    }

    @OnClick(R.id.btn_agree)
    public void onClick() {
        if(AppUtil.isIdentityComplete()){
            Intent intent = new Intent(this,SignConfirmActivity.class);
            intent.putExtra("city",city);
            intent.putExtra("teamId","");
            intent.putExtra("orgId",doctorInfo.getInstitution());
            intent.putExtra("orgName",doctorInfo.getHospitalName());
            intent.putExtra("jwDoctorId",doctorInfo.getJwDoctorId());
            intent.putExtra("name",doctorInfo.getName());
            startActivityForResult(intent,1000);
        }else {
            openActivity(CompleteInfoActivity.class);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            // Both sign event codes are handled identically.
            case "DO_FAMILY_SIGN":
            case "SIGN":
                dismissProgressDialog();
                if(event.isSuccess()){
                    signPopup  = new SignPpw(this);
                    signPopup.showPopup();
                    // Dismissing the popup finishes the activity; the timer's onFinish does too,
                    // so whichever comes first closes the screen.
                    signPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            finish();
                        }
                    });
                    countDownTimer.start();
                    // Updates the cached user to signed (isSign 1) with the doctor's institution
                    // and saves it back through MainController.
                    LoginUser user = MainController.getInstance().getCurrentUser();
                    user.setIsSign(1);
                    user.setOrgId(doctorInfo.getInstitution());
                    user.setOrgName(doctorInfo.getHospitalName());
                    MainController.getInstance().setCurrentUser(user);

                    // Broadcasts REFRESH_HOME so listeners can reload the home data.
                    ResultEvents.postSuccess("REFRESH_HOME");
                }else {
                    showLongToast(event.getErrMessage());
                }
                break;
            case "GET_DOCTOR_DETAIL":
                dismissProgressDialog();
                if(event.isSuccess()){
                    doctorInfo = (DoctorInfo) event.getResult();
                    // A successful event with a null result leaves the views unfilled.
                    if(doctorInfo!=null){
                        showDoctorInfo();
                    }
                }else {
                    showLongToast(event.getErrMessage());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(signPopup!=null&&signPopup.isShowing()){
            signPopup.dismiss();
        }
        // Cancelling stops further onTick and onFinish calls after destruction.
        countDownTimer.cancel();
    }

    /**
     * Inner, not static, so its callbacks can reach signPopup and finish.
     */
    class SignCountDownTimer extends CountDownTimer {

        public SignCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Updates the popup only while it is visible; ticks are otherwise ignored.
            if(signPopup!=null&&signPopup.isShowing()){
                signPopup.setTime((int) (millisUntilFinished/1000));
            }
        }

        @Override
        public void onFinish() {
            finish();
        }
    }
}
