/*
 * Signs up a new account by phone number. The verification-code button asks MainController for a
 * code, and the register button sends the phone, code, password and confirmation as typed. Both
 * requests show a loading dialog and finish in onEvent. A code that was sent starts a 60-second
 * countdown, which greys out and disables the button until it ends. A successful registration
 * opens MainActivity and closes this screen.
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
import com.fenbetor.signfamily.activity.main.MainActivity;
import com.fenbetor.signfamily.controller.MainController;

public class RegisterActivity extends BaseActivity {
    @BindView( R.id.et_phone )
    EditText             mEtPhone;
    @BindView( R.id.et_verification_code )
    EditText             mEtVerificationCode;
    @BindView( R.id.et_password )
    EditText             mEtPassword;
    @BindView( R.id.et_confirm_password )
    EditText             mEtConfirmPassword;
    @BindView( R.id.tv_get_verification_code )
    TextView             mTvGetVerificationCode;
    /**
     * Created once in releaseActivity, started only after a code was sent, and cancelled in
     * onDestroy.
     */
    private   VerificationCodeTimer verificationTimer;


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_register );
        ButterKnife.bind( this );
        releaseActivity();
    }

    public void releaseActivity() {
        // 60 000 ms in total with a tick every 1 000 ms, so the button counts down about one
        // second per tick.
        verificationTimer= new VerificationCodeTimer( 60*1000, 1000 );
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops further ticks from updating the button after the
        // screen is gone.
        verificationTimer.cancel();
        super.onDestroy();
    }

    @OnClick( {R.id.tv_get_verification_code, R.id.btn_register} )
    public void onClick( View v ) {
        switch ( v.getId() ) {
            case R.id.tv_get_verification_code:
                showLoading();
                // The phone text is sent as typed; the outcome returns as the
                // GET_VERIFICATION_CODE event.
                MainController.getInstance().getVerificationCode( mEtPhone.getText().toString(), "1", null );
                break;
            case R.id.btn_register:
                showLoading();
                // All four fields are passed as typed; the outcome returns as the REGISTER event.
                MainController.getInstance().register( mEtPhone.getText().toString(),mEtVerificationCode.getText().toString(), mEtPassword.getText().toString(),mEtConfirmPassword.getText().toString() );
                break;
        }
    }

    @Override
    public void onEvent( DataEvent event ) {
        switch ( event.getEventCode() ) {
            case "GET_VERIFICATION_CODE":
                dismissProgressDialog();
                if ( event.isSuccess() ) {
                    // The countdown starts only after a successful send, so a failed request
                    // leaves the button usable for an immediate retry.
                    verificationTimer.start();
                    showToast( getString( R.string.tips_send_message ) );
                    mEtVerificationCode.requestFocus();
                } else {
                    showToast( event.getErrMessage() );
                }
                break;
            case "REGISTER":
                dismissProgressDialog();
                if ( event.isSuccess() ) {
                    showToast("注册成功");
                    openActivityAndFinish( MainActivity.class );
                } else {
                    showToast( event.getErrMessage() );
                }
                break;
        }
    }


    /**
     * Non-static, so its callbacks can reach the button and the activity's resources.
     */
    class VerificationCodeTimer extends CountDownTimer {

        public VerificationCodeTimer( long millisInFuture, long countDownInterval ) {
            super( millisInFuture, countDownInterval );
        }

        @Override
        public void onFinish() {
            // Restores the button's original text, red style and clickability when the countdown
            // ends.
            mTvGetVerificationCode.setText( getResources().getString( R.string.get_verification_code ) );
            mTvGetVerificationCode.setClickable( true );
            mTvGetVerificationCode.setTextColor( getResources().getColor( R.color.text_red ) );
            mTvGetVerificationCode.setBackgroundResource( R.drawable.border_corner_red );
            mTvGetVerificationCode.setEnabled( true );
        }

        @Override
        public void onTick( long millisUntilFinished ) {
            mTvGetVerificationCode.setClickable( false );
            mTvGetVerificationCode.setEnabled( false );
            mTvGetVerificationCode.setTextColor( getResources().getColor( R.color.text_gray ) );
            mTvGetVerificationCode.setBackgroundResource( R.drawable.border_corner_gray );
            // The remaining seconds come from integer division, so 42 700 ms left shows 42; each
            // tick also keeps the button disabled.
            mTvGetVerificationCode.setText( "重发(" + millisUntilFinished / 1000 + "秒)" );
        }
    }
}
