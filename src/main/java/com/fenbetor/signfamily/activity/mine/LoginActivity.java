/*
 * Login screen. It pre-fills the last stored phone number, sends the phone and a digested password
 * through MainController, and links to registration and password reset. After a successful "LOGIN"
 * event it simply finishes if a MainActivity is in the application's activity list. Otherwise it
 * starts MainActivity and then finishes. A successful "REGISTER" event also closes this screen.
 */
package com.fenbetor.signfamily.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.app.BaseApplication;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.edittext.ClearEditText;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.activity.main.MainActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.util.DigestUtil;
import com.fenbetor.signfamily.util.SharedPreferencesUtil;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    ClearEditText mEtPhone;
    @BindView(R.id.et_password)
    ClearEditText mEtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        releaseActivity();
    }

    public void releaseActivity() {

        // Gives an empty string when no phone has been stored, which leaves the field blank.
        String phone = SharedPreferencesUtil.getInstance().getString("PHONE", "");
        mEtPhone.setText(phone);
    }

    @OnClick({R.id.btn_register, R.id.btn_login, R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.btn_login:
                showLoading();
                // Both fields are trimmed, and the password goes through DigestUtil.digest and is
                // lowercased, so only that lowercased digest is sent to login.
                MainController.getInstance().login(mEtPhone.getText().toString().trim(), DigestUtil.digest(mEtPassword.getText().toString().trim()).toLowerCase());
                break;
            case R.id.tv_forget:
                openActivity(ForgetPasswordActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "LOGIN":
                dismissProgressDialog();
                if (event.isSuccess()) {

                    //如果存在 改activity则关闭当前界面，回到原来的界面  否则进入主界面
                    boolean isExist = false;
                    // Scans the activities the application tracks; finding one MainActivity is
                    // enough to return to it instead of opening a new one.
                    for (Activity activity : BaseApplication.getInstance().getActivitys()) {
                        if (activity instanceof MainActivity) {
                            isExist = true;
                            break;
                        }
                    }
                    if (isExist) {
                        finish();
                    } else {
                        // No MainActivity exists, for example when login is the first screen, so
                        // one is opened and this screen is closed.
                        openActivityAndFinish(MainActivity.class);
                    }
                } else {
                    showToast(event.getErrMessage());
                }
                break;
            case "REGISTER":
                // A successful registration also closes this screen; a failed one is ignored here,
                // with no toast and no dialog change.
                if (event.isSuccess()) {
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
