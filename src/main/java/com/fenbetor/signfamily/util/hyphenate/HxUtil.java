/*
 * Gives the rest of the app two static entry points for the chat service. Both hand the work to
 * the app's chat helper singleton.
 */
package com.fenbetor.signfamily.util.hyphenate;

import com.fenbetor.signfamily.hx.EasyDMHXSDKHelper;

/**
 * 环信登录/登出
 */
public class HxUtil {

    /**
     * 以当前用户登录聊天服务
     */
    public static void login() {
        EasyDMHXSDKHelper.getInstance().loginToChatServer();
    }

    /**
     * 退出聊天服务
     */
    public static void logout() {
        // Passes a null callback, so the caller gets no notice when logout finishes or fails.
        HXSDKHelper.getInstance().logout(null);
    }
}
