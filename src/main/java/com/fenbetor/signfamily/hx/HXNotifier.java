/*
 * Turns incoming chat messages into system notifications, plus optional vibration and sound. init
 * must run first: it fetches the notification, audio and vibrator services, creates the
 * notification channel on newer Android versions, and picks Chinese or English message texts from
 * the default locale. Each shown notification raises a running message count and sender set, which
 * feed the summary line until resetNotifier clears them. An optional info provider can replace the
 * title, displayed text, summary and small icon, where a null or 0 return keeps the default; the
 * launch intent is always replaced by whatever the provider returns.
 */
package com.fenbetor.signfamily.hx;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EasyUtils;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.util.hyphenate.HXSDKHelper;

import java.util.HashSet;
import java.util.Locale;

/**
 * 新消息提醒class
 * <p/>
 * 如果要对此功能扩展，继承此类
 */
public class HXNotifier {

    /**
     * Both arrays share one order: text, picture, voice, location, video, file, then the summary
     * template with %1 for senders and %2 for messages.
     */
    protected static final String[] defaultNotifyTexts = {"sent a message", "sent a picture", "sent a voice", "sent location message", "sent a video", "sent a file", "%1 contacts sent %2 messages"};
    // 以后增加语言种类在这里加文本
    protected static final String[] chineseNotifyTexts = {"发来一条消息", "发来一张图片", "发来一段语音", "发来位置信息", "发来一个视频", "发来一个文件", "%1个联系人发来%2条消息"};

    protected static int NOTIFY_ID = 341; // 默认的notification id
    protected static int FOREGROUND_NOTIFY_ID = 365;
    protected static final String CHANNEL_ID = "new_message";
    protected Context context;
    protected String[] notifyTexts;

    protected String appPackageName;
    protected long lastNotifyTime;

    protected AudioManager audioManager;
    protected Vibrator vibrator;

    protected HXNotificationInfoProvider infoProvider;

    public HXNotifier init(Context ctx) {
        this.context = ctx;
        notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; the builder below posts to this channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "新消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        appPackageName = this.context.getApplicationInfo().packageName;
        // Only the language code is checked, so any zh locale gets the Chinese texts.
        if (Locale.getDefault().getLanguage().equals("zh")) {
            notifyTexts = chineseNotifyTexts;
        } else {
            notifyTexts = defaultNotifyTexts;
        }

        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);

        return this;
    }

    // notification manager
    protected NotificationManager notificationManager = null;
    // 发新消息的人
    protected HashSet<String> fromUsers = new HashSet<String>();
    protected int messageCount = 0;
    Ringtone ringtone = null;

    /**
     * 重置消息提示信息
     */
    public void resetNotifier() {
        resetMessageCount();
        cancelNotification();
    }

    /**
     * 重置消息数目和来源
     */
    void resetMessageCount() {
        messageCount = 0;
        fromUsers.clear();
    }

    /**
     * 取消notification显示
     */
    void cancelNotification() {
        // Only the background id is cancelled here; the foreground notification is already
        // cancelled as soon as it is posted.
        if (notificationManager != null)
            notificationManager.cancel(NOTIFY_ID);
    }

    /**
     * 接收到消息后相应，播放声音，notification等
     *
     * @param message
     */
    public synchronized void onNewMessage(EMMessage message) {

        // Flagged messages are dropped before any notification or sound.
        if (message.getBooleanAttribute("em_ignore_notification", false)) {
            return;
        }

        // 判断app是否在后台
        if (EasyUtils.isAppRunningForeground(context)) {
            showNotification(message, true);
        } else {
            showNotification(message, false);
        }

        playSoundAndVibrate(message);
    }

    protected void showNotification(EMMessage message, boolean isForeground) {
        try {

            // The ticker starts with the sender's display name; sender "10000" uses the
            // assistant_name string.
            String ticker = ("10000".equals(message.getFrom()) ?
                    context.getString(R.string.assistant_name)
                    : MainController.getInstance().getContact(message.getFrom()).getName())
                    + " ";
            switch (message.getType()) {
                case TXT:
                    ticker += notifyTexts[0];
                    break;
                case IMAGE:
                    ticker += notifyTexts[1];
                    break;
                case VOICE:
                    ticker += notifyTexts[2];
                    break;
                case LOCATION:
                    ticker += notifyTexts[3];
                    break;
                case VIDEO:
                    ticker += notifyTexts[4];
                    break;
                case FILE:
                    ticker += notifyTexts[5];
                    break;
                // Any other message type leaves the ticker as the name alone.
                default:
                    break;
            }

            String title = (String) context.getPackageManager().getApplicationLabel(context.getApplicationInfo());

            String content = ticker;
            if(infoProvider != null) {
                String customContent = infoProvider.getDisplayedText(message);
                String customTitle = infoProvider.getTitle(message);
                if(customContent != null) {
                    content = customContent;
                }
                if(customTitle != null) {
                    title = customTitle;
                }
            }

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
                // 设置small icon
                builder.setSmallIcon(R.drawable.icon_notification);
                builder.setWhen(System.currentTimeMillis())
                        .setAutoCancel(true);

                Intent msgIntent = context.getPackageManager().getLaunchIntentForPackage(appPackageName);
            if(infoProvider != null) {
                msgIntent = infoProvider.getLaunchIntent(message);
            }
            // FLAG_UPDATE_CURRENT with the fixed request code NOTIFY_ID makes each new
            // notification refresh the extras of the one shared pending intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                        NOTIFY_ID, msgIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                // 发送通知
                messageCount++;
                fromUsers.add(message.getFrom());
                int fromUserNum = fromUsers.size();
                String summaryBody = notifyTexts[6].replaceFirst("%1", Integer.toString(fromUserNum)).replaceFirst("%2", Integer.toString(messageCount));
            String summary = summaryBody;
            if(infoProvider != null) {
                summary = infoProvider.getSummary(message, fromUserNum, messageCount);
                int smallIcon = infoProvider.getSmallIcon(message);
                // A null summary from the provider falls back to the count text.
                if(summary == null) {
                    summary = summaryBody;
                }
                if(smallIcon != 0) {
                    builder.setSmallIcon(smallIcon);
                }
            }

            builder.setContentTitle(title);
            builder.setTicker(content);
            builder.setContentText(summary);
            builder.setContentIntent(pendingIntent);
                Notification notification = builder.build();

                // The foreground notification uses its own id and is cancelled right after
                // posting, so it leaves no entry in the shade; background notifications reuse
                // NOTIFY_ID, and each one replaces the last.
                if (isForeground) {
                    notificationManager.notify(FOREGROUND_NOTIFY_ID, notification);
                    notificationManager.cancel(FOREGROUND_NOTIFY_ID);
                } else {
                    notificationManager.notify(NOTIFY_ID, notification);
                }

        } catch (Exception e) {
            // Any exception is only printed; if it is thrown after the count step, the counts stay
            // raised even though nothing was posted.
            e.printStackTrace();
        }

    }

    /**
     * 手机震动和声音提示
     */
    public void playSoundAndVibrate(EMMessage message) {
        if (message.getBooleanAttribute("em_ignore_notification", false)) {
            return;
        }
        HXSDKModel model = HXSDKHelper.getInstance().getModel();
        // 首先判断消息提示总开关
        if (!model.getSettingMsgNotification())
            return;

        // Allows at most one alert per second, and the timestamp is updated only when an alert
        // passes. Example: for messages at 0, 600 and 1200 ms, the one at 600 is silent, and the
        // one at 1200 alerts because 1200 − 0 ≥ 1000.
        long newTime = System.currentTimeMillis();
        // 判断是否需要默认铃声
        if ((newTime - lastNotifyTime) < 1000) {
            // 过于频繁的铃声会被忽略
            return;
        }
        // The time is stored before the ringer check, so a message in silent mode still starts a
        // new one-second window.
        lastNotifyTime = newTime;

        try {
            if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
                if (model.getSettingMsgVibrate()) {
                    // The vibrator pattern is in milliseconds: wait 0, vibrate 180, pause 80,
                    // vibrate 120; -1 plays it once without repeating.
                    long[] pattern = new long[]{0, 180, 80, 120};
                    vibrator.vibrate(pattern, -1);
                }

                if (model.getSettingMsgSound()) {
                    // The ringtone is fetched once and cached; if none is available, the method
                    // returns and tries again on the next message.
                    if (ringtone == null) {
                        Uri notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        ringtone = RingtoneManager.getRingtone(context, notificationUri);
                        if (ringtone == null) {
                            return;
                        }
                    }

                    // A sound that is still playing is not restarted.
                    if (!ringtone.isPlaying()) {
                        String vendor = Build.MANUFACTURER;

                        ringtone.play();
                        // 三星机型上3秒后停止仍在播放的铃声
                        if (vendor != null && vendor.toLowerCase().contains("samsung")) {
                            // The stop runs on a separate thread, so the caller is not blocked for
                            // the three-second wait.
                            new Thread() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(3000);
                                        if (ringtone.isPlaying()) {
                                            ringtone.stop();
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }.start();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置notification消息的提供器
     * @param provider
     */
    public void setNotificationInfoProvider(HXNotificationInfoProvider provider){
        // Set a provider before messages arrive; without one, the default title, text, summary,
        // icon and app launch intent are used.
        infoProvider = provider;
    }

    /**
     * 提供发送notification消息的内容
     *
     */
    public interface HXNotificationInfoProvider {
        /**
         * 设置标题
         *
         * @param message
         * @return
         */
        public String getTitle(EMMessage message);

        /**
         * 设置显示内容
         *
         * @param message
         * @param fromUsersNum
         *            来自多少个人
         * @param messageNum
         *            来自多少条消息
         * @return
         */
        public String getSummary(EMMessage message, int fromUsersNum, int messageNum);

        /**
         * 设置提示框的文字内容，比如xxx发来一条消息，如果返回null，使用sdk默认的，否则显示provider的文字
         * @param message
         * @return
         */
        public String getDisplayedText(EMMessage message);


        /**
         * Return 0 to keep the default notification icon.
         */
        public int getSmallIcon(EMMessage message);

        /**
         * 设置点击notification打开ui
         * @param message
         * @return 点击消息打开的
         */
        public Intent getLaunchIntent(EMMessage message);
    }
}
