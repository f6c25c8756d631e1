package com.fenbetor.library.util;

import com.fenbetor.library.app.BaseApplication;

/**
 * 日志处理类
 */
public class LogUtils {
    /**
     * Stays false until init runs. While it is false, every log method does nothing.
     */
    public static boolean debug = false;

    public static void init(){
        com.d.a.e_2.a("HomeDoctor")
                .a()
                .a(com.d.a.d_2.FULL);

        // Debug output follows DebugUtils.isDebuggable for the running application.
        debug = DebugUtils.isDebuggable(BaseApplication.getInstance());
    }

    public static void logObject(Object object){
        if (debug) {
            com.d.a.e_2.a(object);
        }
    }

    public static void logThrowable(Throwable throwable){
        if (debug) {
            com.d.a.e_2.a(throwable, "");
        }
    }

    public static void logWarning(String warning){
        if (debug) {
            com.d.a.e_2.b(warning,"");
        }
    }

    public static void logInfo(String info){
        if (debug) {
            com.d.a.e_2.a(info, "");
        }
    }
}
