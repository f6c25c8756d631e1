/*
 * Decides where the app goes at launch. If the stored AUTO_LOGIN flag is on and both a phone and a
 * password are stored, it starts a login through MainController and waits for a "LOGIN" event
 * before opening MainActivity. Otherwise it opens MainActivity at once. When the activity is
 * started only to bring an existing task to the front, it finishes without showing its layout.
 */
package com.fenbetor.signfamily.activity.splash;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.vendor.sdk.SdkConfig;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.activity.main.MainActivity;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.util.SharedPreferencesUtil;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the layout inflated
        // afterwards.
        setTheme(R.style.AppTheme_Light);
        super.onCreate(savedInstanceState);
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            SdkConfig.setEnabled(false);
            setContentView(R.layout.activity_splash);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Routing runs on every resume, not only on first creation, so coming back to this screen
        // repeats the check.
        releaseActivity();
    }

    public void releaseActivity() {
        if(SharedPreferencesUtil.getInstance().getBoolean("AUTO_LOGIN",false)){
            String phone = SharedPreferencesUtil.getInstance().getString("PHONE","");
            String password = SharedPreferencesUtil.getInstance().getString("PASSWORD","");
            if(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)){
                // No screen is opened here; the splash stays until onEvent receives the LOGIN
                // event code.
                MainController.getInstance().login(phone,password);
            }else{
                openActivityAndFinish(MainActivity.class);
            }
        }else{
            openActivityAndFinish(MainActivity.class);
        }
    }

    /**
     * 接受事件
     *
     * @param dataEvent
     */
    @Override
    public void onEvent(DataEvent dataEvent) {
        // Only LOGIN is handled; any other event code is ignored.
        switch (dataEvent.getEventCode()) {
            case "LOGIN":
                openActivityAndFinish(MainActivity.class);
                break;
        }
    }

}
