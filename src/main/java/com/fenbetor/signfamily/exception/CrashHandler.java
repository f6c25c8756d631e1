/*
 * Installed as an uncaught-exception handler for the application. It writes the throwable's stack
 * trace text to CrashHelper, schedules SplashActivity to start half a second later, and then kills
 * its own process. When the throwable has no localized message and an earlier default handler
 * exists, it hands the throwable to that handler instead.
 */
package com.fenbetor.signfamily.exception;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.support.crash.CrashHelper;
import com.fenbetor.signfamily.activity.splash.SplashActivity;
import com.fenbetor.signfamily.application.SignFamilyApplication;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;

public class CrashHandler implements UncaughtExceptionHandler {

    private UncaughtExceptionHandler defaultHandler;
    SignFamilyApplication application;

    public CrashHandler(SignFamilyApplication application) {
        this.application = application;
        // Captures whatever default handler is set when this object is built, so it can fall back
        // to it later.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The restart path also runs whenever no earlier handler was captured, because there is
        // nothing to delegate to.
        if (shouldReport(ex) || defaultHandler == null) { // 输出异常及其所有cause的堆栈信息
            Writer info = new StringWriter();
            PrintWriter printWriter = new PrintWriter(info);
            ex.printStackTrace(printWriter);
            Throwable cause = ex.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            String result = info.toString();
            printWriter.close();
            // The crash text is passed on before the process is killed, since nothing runs after
            // killProcess.
            CrashHelper.handleCrash(application.getApplicationContext(), result);
            Intent intent = new Intent(application
                    .getApplicationContext(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent restartIntent = PendingIntent.getActivity(
                    application.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager mgr = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
            // The alarm is set before the kill so that the restart fires once this process is
            // already gone.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, restartIntent); // 重启应用
            CrashHelper.prepareExit(application.getApplicationContext());
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } else {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private boolean shouldReport(Throwable e) {
        if (e == null) {
            return true;
        }
        String localizedMessage = e.getLocalizedMessage();
        // Example: an exception created without a message gives a null localized message, so this
        // returns false and it goes to the earlier handler.
        return localizedMessage != null;
    }

}
