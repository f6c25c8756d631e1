package com.fenbetor.signfamily.hx;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Default chat settings: the message alert switches are read from the app's preferences and are on
 * unless set off there; no roster, no debug logging.
 */
public class DefaultHXSDKModel extends HXSDKModel {

    private static final String PREFS_NAME = "hx_settings";

    protected Context context;

    public DefaultHXSDKModel(Context ctx) {
        this.context = ctx;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public boolean getSettingMsgNotification() {
        return prefs().getBoolean("msg_notification", true);
    }

    @Override
    public boolean getSettingMsgVibrate() {
        return prefs().getBoolean("msg_vibrate", true);
    }

    @Override
    public boolean getSettingMsgSound() {
        return prefs().getBoolean("msg_sound", true);
    }

    @Override
    public boolean getUseHXRoster() {
        return false;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public String getAppProcessName() {
        return context.getPackageName();
    }
}
