/*
 * Customizes the shared chat helper for this app. A lazily created single instance registers an
 * incoming-call receiver and a message listener, supplies a notifier and the text it shows, and
 * creates the app's model. Incoming messages go from the listener to the notifier when the app is
 * not in the foreground, and every message is also posted as a NEW_MESSAGE result event. Logout
 * ends any call before delegating, and loginToChatServer signs in with the current user's
 * lowercased id.
 */
package com.fenbetor.signfamily.hx;

import android.content.Intent;
import android.content.IntentFilter;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EasyUtils;
import com.fenbetor.library.activity.BaseActivity;
import com.fenbetor.library.util.ResultEvents;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.util.hyphenate.ui.ChatActivity;
import com.fenbetor.signfamily.activity.consulation.chatui.receiver.CallReceiver;
import com.fenbetor.signfamily.activity.consulation.chatui.utils.CommonUtils;
import com.fenbetor.signfamily.activity.main.MainActivity;
import com.fenbetor.signfamily.application.SignFamilyApplication;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.util.DigestUtil;
import com.fenbetor.signfamily.util.hyphenate.HXSDKHelper;

import java.util.List;

public class EasyDMHXSDKHelper extends HXSDKHelper {


    /**
     * The holder class is loaded, and the instance built, on the first getInstance call, and JVM
     * class initialization makes this thread-safe.
     */
    private static class SingletonHolder {
        private static final EasyDMHXSDKHelper instance = new EasyDMHXSDKHelper();
    }

    public static EasyDMHXSDKHelper getInstance() {
        return SingletonHolder.instance;
    }

    protected EMMessageListener eventListener = null;
    private CallReceiver callReceiver;

    @Override
    protected void initChatOptions() {
        super.initChatOptions();

        // you can do more here about hx
        EMClient.getInstance().getOptions();
    }

    @Override
    protected void registerCallReceiver() {
        super.registerCallReceiver();
        IntentFilter callFilter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
        // The receiver is created once and reused if this method runs again.
        if (callReceiver == null) {
            callReceiver = new CallReceiver();
        }

        //注册通话广播接收者
        appContext.registerReceiver(callReceiver, callFilter);

        registerEventListener();
    }

    protected void registerEventListener() {
        eventListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) { // 普通消息

                        // 如果当前应用未在前台，则显示通知
                        BaseActivity activity = SignFamilyApplication.getInstance().getCurrentActivity();
                        // No notification is shown while a current activity exists and the app is
                        // in the foreground; in that case the posted event alone informs the UI.
                        // This check is the inverse of the one in the notifier below, so messages
                        // sent from here normally take its background branch.
                        if (activity == null || !EasyUtils.isAppRunningForeground(appContext)) {
                            HXNotifier notifier = HXSDKHelper.getInstance().getNotifier();
                            notifier.onNewMessage(message);
                        }

                        ResultEvents.postSuccessWithResult("NEW_MESSAGE", message);
                }
            }
        };

        // 注册消息事件的listener
        EMClient.getInstance().chatManager().addMessageListener(eventListener);
    }

    @Override
    protected HXNotifier.HXNotificationInfoProvider createNotifierInfoProvider() {
        return new HXNotifier.HXNotificationInfoProvider() {

            @Override
            public String getTitle(EMMessage message) {
                // return null以启用sdk提供的标题
                return null;
            }

            @Override
            public String getSummary(EMMessage message, int fromUsersNum, int messageNum) {
                // return null以启用sdk提供的内容
                return null;
            }

            @Override
            public String getDisplayedText(EMMessage message) {
                String contentStr = CommonUtils.getMessageDigest(message, appContext);
                if (message.getType() == EMMessage.Type.TXT) {
                    // In text messages, each bracketed run of two or three characters is replaced;
                    // for example "ok [ab]" becomes "ok [表情]".
                    contentStr = contentStr.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                // Sender "10000" is shown with the assistant_name string; any other sender's name
                // comes from the contact that MainController returns for that id.
                return ("10000".equals(message.getFrom()) ?
                        appContext.getString(R.string.assistant_name)
                        : MainController.getInstance().getContact(message.getFrom()).getName())
                        + ": " + contentStr;
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                // Returning 0 makes the notifier keep its default small icon.
                return 0;
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                Intent intent = new Intent(appContext, ChatActivity.class);
                if (message.getChatType() == EMMessage.ChatType.Chat) {
                    // Single chats carry the lowercased sender id and chat type 1; other chat
                    // types open ChatActivity without these extras.
                    intent.putExtra("userId", message.getFrom().toLowerCase());
                    intent.putExtra("chatType", 1);

                }
                return intent;
            }
        };
    }

    @Override
    protected void onAccountConflict() {
        Intent intent = new Intent(appContext, MainActivity.class);
        // NEW_TASK is required to start an activity from the application context; CLEAR_TOP
        // removes any activities above an existing MainActivity, which then receives the conflict
        // flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("conflict", true);
        appContext.startActivity(intent);
    }

    @Override
    protected HXSDKModel createModel() {
        return new EasyDMHXSDKModel(appContext);
    }

    @Override
    public HXNotifier createNotifier() {
        return new HXNotifier() {
            @Override
            public synchronized void onNewMessage(EMMessage message) {

                // Messages with the em_ignore_notification attribute set produce neither a
                // notification nor a sound.
                if (message.getBooleanAttribute("em_ignore_notification", false)) {
                    return;
                }

                BaseActivity activity = SignFamilyApplication.getInstance().getCurrentActivity();
                // Foreground here needs both a current activity and the app in the foreground;
                // otherwise the lasting background notification is used.
                if (activity != null && EasyUtils.isAppRunningForeground(context)) {
                    showNotification(message, true);
                } else {
                    showNotification(message, false);
                }

                playSoundAndVibrate(message);

            }
        };
    }

    @Override
    public EasyDMHXSDKModel getModel() {
        // createModel supplies the EasyDMHXSDKModel that this cast expects.
        return (EasyDMHXSDKModel) this.hxModel;
    }

    @Override
    public void logout(final EMCallBack callback) {
        // The call is ended first; a failure there is only printed and does not stop the logout.
        endCall();
        // The wrapper forwards each callback to the caller's callback, so passing null is allowed.
        super.logout(new EMCallBack() {

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onError(code, message);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }
        });
    }

    void endCall() {
        try {
            EMClient.getInstance().callManager().endCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登陆环信聊天服务
     */
    public void loginToChatServer() {
        LoginUser user = MainController.getInstance().getCurrentUser();
        // A missing user or id gives an empty login name; otherwise the id is lowercased, matching
        // the lowercased ids put into chat launch intents.
        String userNick = user == null || user.getId() == null ? "" : user.getId().toLowerCase();     String pwd = DigestUtil.digest("");

            EMClient.getInstance().login(userNick, pwd, new EMCallBack() {

                @Override
                public void onSuccess() {
                    try {
                        // After a successful login the conversations are loaded; login errors and
                        // progress are ignored.
                        EMClient.getInstance().chatManager().getAllConversations();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onProgress(int i, String s) {
                }
            });

    }

}
