/*
 * Password-change screen that checks the input locally before any request. It checks the minimum
 * length, the old password against the stored value, that the new password matches its
 * confirmation, and that the new password differs from the old one. Only after all four pass are
 * both digests sent through MainController. A successful "MODIFY_PASSWORD" event opens a fresh
 * login screen.
 */
package com.fenbetor.signfamily.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.util.DigestUtil;
import com.fenbetor.signfamily.util.SharedPreferencesUtil;

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText mEtConfirmNewPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {

        String oldPassword = mEtOldPassword.getText().toString();
        String newPassword = mEtNewPassword.getText().toString();
        String newPassword2 = mEtConfirmNewPassword.getText().toString();

        // Any field shorter than 6 characters stops here; for example, "abc12" (5 characters) gets
        // the toast and nothing is sent.
        if(oldPassword.length() < 6 || newPassword.length() < 6 || newPassword2.length() < 6){
            showToast("密码应为6-18位数字及字母");
            return;
        }

        // Uses the same digest-then-lowercase step as LoginActivity, so the result can be compared
        // with the value stored under "PASSWORD".
        String oldDigest = DigestUtil.digest(oldPassword).toLowerCase();
        String newDigest = DigestUtil.digest(newPassword).toLowerCase();

        // The order matters: a wrong old password is reported before any mismatch between the two
        // new entries.
        if (!oldDigest.equals(SharedPreferencesUtil.getInstance().getString("PASSWORD", ""))) {
            showToast("原始密码输入错误");
            return;
        }


        if (!newPassword.equals(newPassword2)) {
            showToast("两次输入密码不一致");
            return;
        }

        // Compares the raw text, so the new password must differ from the old one by at least one
        // character.
        if (newPassword.equals(oldPassword)) {
            showToast("新密码与旧密码相同");
            return;
        }

        showLoading();
        MainController.getInstance().modifyPassword(oldDigest, newDigest);
    }

    @Override
    public void onEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "MODIFY_PASSWORD":
                dismissProgressDialog();
                if (event.isSuccess()) {
                    showToast("密码修改成功，请重新登陆");
                    //跳转到登陆界面
                    Intent intent = new Intent(ModifyPasswordActivity.this, LoginActivity.class);
                    // These flags start login in a new task with the existing back stack cleared,
                    // so Back cannot return to the screens that were open before.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    showToast(event.getErrMessage());
                }
                break;
            default:
                break;
        }
    }
}
