/*
 * Base for the app's screens. On creation it makes the status bar translucent on API 19 and up,
 * then tints it with a red drawable. On each resume it opens the splash screen when no logged-in
 * user with an id is held by MainController but saved credentials exist. The login, splash and
 * register screens are excluded from that redirect.
 */
package com.fenbetor.signfamily.activity.base;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.mine.LoginActivity;
import com.fenbetor.signfamily.activity.mine.RegisterActivity;
import com.fenbetor.signfamily.activity.splash.SplashActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.util.AppUtil;

public class BaseActivity extends com.fenbetor.library.activity.BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This releaseActivity is private, so subclasses declaring a method with the same name do
        // not replace it and it runs for every screen.
        releaseActivity();
    }

    /**
     * 设置顶部状态栏颜色
     */
    private void releaseActivity() {
        // FLAG_TRANSLUCENT_STATUS only exists from KITKAT, which is why the call is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager mTintManager = new SystemBarTintManager(this);// 自定义顶栏
        mTintManager.setStatusBarTintEnabled(true);// 状态栏
        mTintManager.setStatusBarTintResource(R.drawable.bg_red);// 背景
    }

    @TargetApi(19)
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Bitwise OR and AND-NOT change only this flag and leave the window's other flags as
            // they were.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The params object is a copy to edit; the change takes effect only when it is written
        // back.
        win.setAttributes(winParams);
    }

    /**
     * 页面恢复检查是否已登录
     */
    @Override
    protected void onResume() {
        super.onResume();
        LoginUser currentUser = MainController.getInstance().getCurrentUser();
        // Redirects only when both hold: no user or user id in memory, and credentials are saved.
        // Skipping the three screens keeps the redirect from firing on the screens that handle
        // login themselves.
        if ((currentUser==null || currentUser.getId()==null)
                && AppUtil.hasSavedCredentials()
                && !(this instanceof LoginActivity)
                && !(this instanceof SplashActivity)
                && !(this instanceof RegisterActivity)){
            openActivityAndFinish(SplashActivity.class);
        }
    }
}
