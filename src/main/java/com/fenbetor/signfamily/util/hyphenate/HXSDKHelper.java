package com.fenbetor.signfamily.util.hyphenate;

import android.content.Context;

import com.fenbetor.signfamily.hx.EasyDMHXSDKHelper;
import com.fenbetor.signfamily.hx.HXNotifier;
import com.fenbetor.signfamily.hx.HXSDKModel;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

/**
 * 环信SDK帮助类的基类。应用使用的实现是 hx.EasyDMHXSDKHelper：它提供设置(model)、通知文字、
 * 通话广播和新消息监听，这里负责按顺序初始化聊天客户端一次、保存设置和新消息通知器、
 * 账号在别处登录时交给 onAccountConflict。
 */
public abstract class HXSDKHelper {

    protected Context appContext;
    protected HXSDKModel hxModel;
    protected HXNotifier notifier;
    private boolean sdkInited;

    /**
     * The app's one helper.
     */
    public static HXSDKHelper getInstance() {
        return EasyDMHXSDKHelper.getInstance();
    }

    /**
     * Starts the chat client with this helper's settings, notifier and listeners. Only the first
     * call does anything.
     */
    public synchronized void init(Context context) {
        if (sdkInited) {
            return;
        }
        appContext = context;
        hxModel = createModel();
        EMClient.getInstance().init(context, new EMOptions());
        EMClient.getInstance().setDebugMode(hxModel.isDebugMode());
        initChatOptions();

        notifier = createNotifier();
        notifier.init(appContext);
        notifier.setNotificationInfoProvider(createNotifierInfoProvider());

        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int error) {
                if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                    onAccountConflict();
                }
            }
        });
        registerCallReceiver();
        sdkInited = true;
    }

    /**
     * 聊天选项：按设置决定是否使用环信好友体系
     */
    protected void initChatOptions() {
        EMClient.getInstance().getOptions().setUseRoster(hxModel.getUseHXRoster());
    }

    /**
     * Subclasses register their broadcast receivers and message listeners here; the base has none.
     */
    protected void registerCallReceiver() {
    }

    /**
     * Texts and launch intent for message notifications; null keeps the notifier's own.
     */
    protected HXNotifier.HXNotificationInfoProvider createNotifierInfoProvider() {
        return null;
    }

    public HXNotifier createNotifier() {
        return new HXNotifier();
    }

    protected abstract HXSDKModel createModel();

    /**
     * The account has been logged in on another device, which ended this session.
     */
    protected abstract void onAccountConflict();

    public HXSDKModel getModel() {
        return hxModel;
    }

    public HXNotifier getNotifier() {
        return notifier;
    }

    /**
     * Clears the message notifications and logs out of the chat server.
     */
    public void logout(EMCallBack callback) {
        if (notifier != null) {
            notifier.resetNotifier();
        }
        EMClient.getInstance().logout(true, callback);
    }
}
