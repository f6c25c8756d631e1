// Stand-in for the crash-reporting SDK's com.support.crash.CrashHelper (no registry serves it;
// there is no crash service here): it only records the calls made to it.
package com.support.crash;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrashHelper {

    private static final List<String> handledCrashes = Collections.synchronizedList(new ArrayList<String>());
    private static int exitPreparations;

    /** Records the crash report text. */
    public static void handleCrash(Context context, String report) {
        handledCrashes.add(report);
    }

    /** Records that the app prepared to exit. */
    public static synchronized void prepareExit(Context context) {
        exitPreparations++;
    }

    /** The reports passed to handleCrash, in call order. */
    public static List<String> getHandledCrashes() {
        return new ArrayList<>(handledCrashes);
    }

    /** How many times prepareExit was called. */
    public static synchronized int getExitPreparations() {
        return exitPreparations;
    }
}
