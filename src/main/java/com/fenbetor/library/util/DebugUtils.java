package com.fenbetor.library.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 调试状态工具类
 */
public class DebugUtils {

    /**
     * True when the application is built debuggable (android:debuggable).
     */
    public static boolean isDebuggable(Context context) {
        return context != null
                && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
