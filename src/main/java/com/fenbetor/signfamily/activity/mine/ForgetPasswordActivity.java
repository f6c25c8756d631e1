/*
 * Password-reset screen. The user requests a verification code for a phone number, then submits
 * the phone, the code, a new password and its confirmation. Both requests go through
 * MainController while a progress dialog is shown. Replies come back to onEvent, which dismisses
 * the dialog. A sent code starts a 60-second resend countdown, and a successful reset closes the
 * screen. The countdown only changes the resend label's text, colour and enabled state.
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

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_confirm_password)
    EditText mEtConfirmPassword;
    @BindView(R.id.tv_get_verification_code)
    TextView mTvGetVerificationCode;

    /**
     * Created in releaseActivity during onCreate, so it is non-null by the time onDestroy cancels
     * it.
     */
    private VerificationCodeTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);

        releaseActivity();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick and onFinish calls from touching the views of a destroyed
        // activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    public void releaseActivity() {

        // 60 * 1000 ms in total, with a tick every 1000 ms: the resend label stays locked for 60
        // seconds.
        countDownTimer = new ForgetPasswordActivity.VerificationCodeTimer(60 * 1000, 1000);
    }

    @OnClick({R.id.tv_get_verification_code, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                showLoading();
                // The phone text is sent as typed, without trimming or any local check.
                MainController.getInstance().getVerificationCode(mEtPhone.getText().toString(), "2", null);
                break;
            case R.id.btn_register:
                showLoading();
                // All four fields are sent as entered; no length or match check on the passwords
                // happens before the request.
                MainController.getInstance().resetPassword(mEtPhone.getText().toString(), mEtVerificationCode.getText().toString(), mEtPassword.getText().toString(), mEtConfirmPassword.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "GET_VERIFICATION_CODE":
                dismissProgressDialog();
                if (event.isSuccess()) {
                    // The countdown starts only after a successful reply, so a failed request
                    // leaves the label clickable.
                    countDownTimer.start();
                    showToast(getString(R.string.tips_send_message));
                    mEtVerificationCode.requestFocus();
                } else {
                    showToast(event.getErrMessage());
                }
                break;
            case "GET_FORGET_PWD":
                dismissProgressDialog();
                if (event.isSuccess()) {
                    showToast("密码修改成功");
                    // Closes the screen only on success; on failure the entered values stay for
                    // another try.
                    finish();
                } else {
                    showToast(event.getErrMessage());
                }
                break;
            default:
                break;
        }
    }

    class VerificationCodeTimer extends CountDownTimer {
        public VerificationCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            //计时完毕时触发
            mTvGetVerificationCode.setText(getResources().getString(R.string.get_verification_code));
            // Restores the label to its clickable blue state so a new code can be requested.
            mTvGetVerificationCode.setClickable(true);
            mTvGetVerificationCode.setTextColor(getResources().getColor(R.color.text_blue));
            mTvGetVerificationCode.setBackgroundResource(R.drawable.border_corner_blue);
            mTvGetVerificationCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //计时过程显示
            mTvGetVerificationCode.setClickable(false);
            mTvGetVerificationCode.setEnabled(false);
            mTvGetVerificationCode.setTextColor(getResources().getColor(R.color.text_gray));
            mTvGetVerificationCode.setBackgroundResource(R.drawable.border_corner_gray);
            // Integer division drops the remainder. For example, 45 500 ms left gives 45, shown as
            // 重发(45秒).
            mTvGetVerificationCode.setText("重发" + "(" + millisUntilFinished / 1000 + "秒)");
        }
    }
}
