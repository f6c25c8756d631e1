/*
 * Static helpers: converting between yyyyMMdd and yyyy-MM-dd date strings, deriving age and gender
 * from a birth date or ID number, gating actions on login and identity checks, installing a
 * downloaded APK, and adding a local welcome chat message. The gates build on each other:
 * ensureIdentityVerified first runs ensureLoggedIn, which reads saved preferences, then checks the
 * current user held by MainController. Both date formatters are static and shared by every method
 * here that parses or formats dates.
 */
package com.fenbetor.signfamily.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.ToastUtils;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.mine.CompleteInfoActivity;
import com.fenbetor.signfamily.activity.mine.LoginActivity;
import com.fenbetor.signfamily.application.SignFamilyApplication;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.util.hyphenate.HXSDKHelper;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class AppUtil {

    /**
     * Compact pattern used by both conversions and by calculateAge, so birthdays must arrive as
     * eight digits such as 20240305.
     */
    private static SimpleDateFormat dateFormat=new SimpleDateFormat("yyyyMMdd");

    /**
     * Dashed pattern; toCompactDate parses with it and toDashedDate formats with it.
     */
    private static SimpleDateFormat tempDateFormat=new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 将 yyyy-MM-dd的日期转化为yyyyMMdd
     * @param dashedDateStr
     * @return
     */
    public static String toCompactDate(String dashedDateStr){
        try {
            // SimpleDateFormat is lenient by default, so out-of-range parts roll over instead of
            // failing, e.g. 2024-02-30 becomes 20240301.
            Date date = tempDateFormat.parse(dashedDateStr);
            return dateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable input yields an empty string, not null, so callers must test for empty.
            return "";
        }
    }

    /**
     * 将 yyyyMMdd 的日期转化为yyyy-MM-dd
     * @param compactDateStr
     * @return
     */
    public static String toDashedDate(String compactDateStr){
        try {
            Date date = dateFormat.parse(compactDateStr);
            return tempDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 检查是否存在保存的账号记录
     * @return
     */
    public static boolean hasSavedCredentials(){
        // Auto-login must be on and a password must be stored; either one alone counts as not
        // logged in.
        boolean isAutoLogin =SharedPreferencesUtil. getInstance().getBoolean("AUTO_LOGIN", false);
        String password = SharedPreferencesUtil.getInstance().getString("PASSWORD", "");
        return isAutoLogin && !TextUtils.isEmpty(password);
    }

    /**
     * 是否完善了身份信息
     * @return
     */
    public static boolean isIdentityComplete(){
        LoginUser loginUser = MainController.getInstance().getCurrentUser();
        if (loginUser==null){
            return false;
        }
        // Completeness needs a non-null getIdentify value and a non-empty ID card number; the
        // value itself is not checked here, only isIdentityVerified does that.
        if (loginUser.getIdentify()==null){
            return false;
        }
        if (TextUtils.isEmpty(loginUser.getIDcard())){
            return false;
        }
        return true;
    }

    /**
     * 身份是否已经验证通过
     * @return
     */
    public static boolean isIdentityVerified(){
        LoginUser loginUser = MainController.getInstance().getCurrentUser();
        if (loginUser==null){
            return false;
        }
        if (loginUser.getIdentify()==null){
            return false;
        }
        // Only the exact string "1" counts as verified; any other value returns false.
        if (!loginUser.getIdentify().equals("1")){
            return false;
        }else{
            return true;
        }
    }

    /**
     * 确认用户是否已经登录,如果没登录，转到登录页面。
     * 如果已经登录，继续执行操作
     * @param act
     */
    public static boolean ensureLoggedIn(Context act){
        // Login is judged only by saved credentials, not by the current user object.
        if (AppUtil.hasSavedCredentials()){
            return true;
        }else {
            act.startActivity(new Intent(act, LoginActivity.class));
            // The caller gets false and should abort its action; opening the login screen is a
            // side effect.
            return false;
        }
    }

    /**
     * 确认用户身份是否已经通过验证，如果未验证，进行提示。
     * @param act
     * @return
     */
    public static boolean ensureIdentityVerified(Context act){
        // Login is checked first, so a user who is not logged in is sent to login rather than to
        // the info form.
        if (!ensureLoggedIn(act)){
            return false;
        }
        // Incomplete info opens CompleteInfoActivity; complete but unverified info only shows a
        // toast and stays on the current screen.
        if (AppUtil.isIdentityComplete()){
            if (AppUtil.isIdentityVerified()){
                return true;
            }else {
                ToastUtils.showToast("您的身份信息还未通过认证");
                return false;
            }
        }else {
            act.startActivity(new Intent(act, CompleteInfoActivity.class));
            return false;
        }
    }

    /**
     * 根据给出的日期字符串, 计算这个日期到现在为止的年龄
     *
     * @param birthday 格式为 yyyyMMdd
     * @return 已经活过的年龄
     */
    public static int calculateAge(String birthday) {
        int age = 0;
        try {
            // A parse failure, or a birthday later than now, lands in the catch below and leaves
            // age at 0.
            Date birthdayDate = dateFormat.parse(birthday);
            Calendar now = Calendar.getInstance();
            // nowDay is the same Calendar object as now, so setTime below overwrites today;
            // today's fields must be read out before that call.
            Calendar nowDay = now;
            if (nowDay.getTime().before(birthdayDate)) {
                throw new IllegalArgumentException(
                        "出生时间大于当前时间!");
            }
            // 取出系统当前时间的年、月、日部分
            int yearNow = nowDay.get(Calendar.YEAR);
            int monthNow = nowDay.get(Calendar.MONTH) + 1;
            int dayNow = nowDay.get(Calendar.DAY_OF_MONTH);
            // 将日期设置为出生日期
            nowDay.setTime(birthdayDate);
            // 取出出生日期的年、月、日部分
            int yearBirth = nowDay.get(Calendar.YEAR);
            int monthBirth = nowDay.get(Calendar.MONTH) + 1;
            int dayBirth = nowDay.get(Calendar.DAY_OF_MONTH);
            // 当前年份与出生年份相减，初步计算年龄
            age = yearNow - yearBirth;
            // 当前月份与出生日期的月份相比，如果月份小于出生月份，则年龄上减1，表示不满多少周岁
            if (monthNow <= monthBirth) {
                // 如果月份相等，在比较日期，如果当前日，小于出生日，也减1，表示不满多少周岁
                if (monthNow == monthBirth) {
                    // Same month: for birthday 20000615 checked on 2024-06-10, 2024 - 2000 = 24
                    // and day 10 < 15, so 23; on 2024-06-15 the days are equal and it stays 24.
                    if (dayNow < dayBirth) {
                        age--;
                    }
                } else {
                    // An earlier month means this year's birthday hasn't come yet, e.g. 20000615
                    // on 2024-03-01 gives 23.
                    age--;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return age;
    }

    /**
     * 根据给出的身份证号码地址，计算出年龄
     * @param cardId
     * @return
     */
    public static int calculateAgeFromIdCard(String cardId) {
        // In an 18-character resident ID, the eight characters at indexes 6 to 13 hold the birth
        // date as yyyyMMdd; a string shorter than 14 characters throws
        // StringIndexOutOfBoundsException here, outside calculateAge's catch.
        return calculateAge(cardId.substring(6, 14));
    }

    /**
     * 安装指定的apk
     * @param file
     */
    public static void installApk(File file) {
        // A missing file does nothing and reports no error.
        if (file.exists()){
            Intent intent = new Intent("android.intent.action.VIEW");
            // NEW_TASK is needed because the activity is started from the application context; the
            // read grant lets the installer open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            intent.setDataAndType(FileProvider.getUriForFile(SignFamilyApplication.getInstance(),
                    "com.fenbetor.signfamily.fileprovider", file), "application/vnd.android.package-archive");
            SignFamilyApplication.getInstance().startActivity(intent);
        }
    }

    /**
     * 根据给出的身份证号码，获取性别
     * @param cardId
     * @return 1男 2女
     */
    public static int getGenderFromIdCard(String cardId) {
        try {
            // Null, empty or shorter-than-18 input defaults to 1.
            if (TextUtils.isEmpty(cardId) || cardId.length() < 18) {
                return 1;
            }
            // The 17th character (index 16) decides: odd gives 1 and even gives 2, so a 4 there
            // returns 2; a non-digit fails parseInt, and the catch returns 1.
            int gender = Integer.parseInt(cardId.substring(16, 17));
            if (gender % 2 == 0) { // 偶数
                return 2;
            } else {
                return 1;
            }
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * 发送助手欢迎信息
     */
    public static void sendWelcomeMessage(){
        try{
            LoginUser loginUser = MainController.getInstance().getCurrentUser();

            // A receive-type message makes the greeting appear as sent to the user, not by the
            // user.
            EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            // Falls back to the mobile number when the name is empty; a null current user throws
            // NullPointerException here, which is caught below, so nothing is saved or posted.
            String name = TextUtils.isEmpty(loginUser.getName())?loginUser.getTelMobile():loginUser.getName();
            String welcomeWord = String.format(SignFamilyApplication.getInstance().getResources().getString(R.string.assistantWelcomeWord), name);
            EMTextMessageBody txtBody = new EMTextMessageBody(welcomeWord);
            // 创建消息体
            message.setMsgId(UUID.randomUUID().toString());
            message.addBody(txtBody);
            message.setFrom("10000");
            message.setTo(loginUser.getId());
            message.setMsgTime(System.currentTimeMillis());
            // Marked unread so it counts toward the unread total that the event below asks the
            // main screen to refresh.
            message.setUnread(true);
            // 建立会话
            EMClient.getInstance().chatManager().saveMessage(message);
            // 通知消息接受
            HXSDKHelper.getInstance().getNotifier().onNewMessage(message);
            // 通知主页面需要更新
            DataEvent dataEvent = new DataEvent();
            // Subscribers recognise this refresh request only by this event code string.
            dataEvent.setEventCode("NOTIFY_REFRESH_UNREDCOUNT_OF_MAINACTIVITY");
            EventBus.getDefault().post(dataEvent);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }
}
