/*
 * Lets the user move the account to a new mobile number. The user first asks for an SMS code for
 * the new number; a 60-second countdown then locks the request button. The user then submits the
 * number, code and password from the title-bar action. Both requests go through MainController,
 * and their results come back as events in onEvent. The countdown timer is created in onCreate and
 * cancelled in onDestroy.
 */
package com.fenbetor.signfamily.activity.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.controller.MainController;

import java.util.HashMap;

/**
 * 更换电话号码
 */
public class ChangePhoneNumberActivity extends BaseActivity{
    @BindView(R.id.et_new_number) EditText mEtNewNumber;
    @BindView(R.id.et_code) EditText mEtCode;
    @BindView(R.id.et_password) EditText mEtPassword;
    @BindView(R.id.tv_get_verification_code) TextView mTvGetVerificationCode;

    /**
     * Created once in onCreate; onEvent calls start on it, so it must exist before any
     * code-request event arrives.
     */
    private VerificationCountDown countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_number);
        ButterKnife.bind(this);
        initCountDownTimer();
    }

    public void initCountDownTimer() {
        // Runs for 60 000 ms with a tick every 1000 ms, so about 60 ticks.
        countDownTimer = new VerificationCountDown(60 * 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops later ticks or onFinish from writing to the views of a destroyed
        // screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
    @OnClick({R.id.tv_get_verification_code, R.id.ctv_titlebar_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verification_code://获取验证码
                showLoading();
                // The number field is read as typed; no local format check runs before the
                // request.
                MainController.getInstance().getVerificationCode(mEtNewNumber.getText().toString(), "3", (HashMap) null);
                break;
            case R.id.ctv_titlebar_right:
                showLoading();
                // All three fields are sent as typed in one request. Of the events handled here,
                // only a successful REGISTER closes the screen.
                MainController.getInstance().bindMobile(
                        mEtNewNumber.getText().toString(),
                        mEtCode.getText().toString(),
                        mEtPassword.getText().toString());
                break;
        }
    }

    @Override
    public void onEvent(DataEvent dataEvent) {
        switch (dataEvent.getEventCode()){
            case "GET_VERIFICATION_CODE":
                dismissProgressDialog();
                if(dataEvent.isSuccess()){
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the button usable. Focus then moves to the code field.
                    countDownTimer.start();
                    showToast(getString(R.string.tips_send_message));
                    this.mEtCode.requestFocus();
                }else{
                    showToast(dataEvent.getErrMessage());
                }
                break;
            case "REGISTER":
                dismissProgressDialog();
                if(dataEvent.isSuccess()){
                    showToast("修改成功");
                    finish();
                }else{
                    showToast(dataEvent.getErrMessage());
                }
                break;
        }

    }

    //获取短信倒计时
    class VerificationCountDown extends CountDownTimer {

        public VerificationCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the red style and re-enables the button, so the user can ask for a new
            // code.
            mTvGetVerificationCode.setText(getResources().getString(R.string.get_verification_code));
            mTvGetVerificationCode.setClickable(true);
            mTvGetVerificationCode.setTextColor(getResources().getColor(R.color.text_red));
            mTvGetVerificationCode.setBackgroundResource(R.drawable.border_corner_red);
            mTvGetVerificationCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick greys out and disables the button and shows the whole seconds left.
            // Integer division truncates, so 42 700 ms shows as 42.
            mTvGetVerificationCode.setClickable(false);
            mTvGetVerificationCode.setEnabled(false);
            mTvGetVerificationCode.setTextColor(getResources().getColor(R.color.text_gray));
            mTvGetVerificationCode.setBackgroundResource(R.drawable.border_corner_gray);
            mTvGetVerificationCode.setText("重发(" + millisUntilFinished / 1000 + "秒)");
        }
    }

}
