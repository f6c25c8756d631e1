package com.fenbetor.signfamily.hx;

/**
 * Settings the chat SDK helper reads: whether new messages alert at all, and with vibration and
 * sound; whether the SDK keeps a contact roster; debug logging; the app's process name.
 */
public abstract class HXSDKModel {

    public abstract boolean getSettingMsgNotification();

    public abstract boolean getSettingMsgVibrate();

    public abstract boolean getSettingMsgSound();

    public abstract boolean getUseHXRoster();

    public abstract boolean isDebugMode();

    public abstract String getAppProcessName();
}
