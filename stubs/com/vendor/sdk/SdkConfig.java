// Stand-in for the vendor SDK's com.vendor.sdk.SdkConfig (no registry serves it; it does nothing
// here): it only records the calls made to it.
package com.vendor.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SdkConfig {

    private static final List<Boolean> enabledCalls = Collections.synchronizedList(new ArrayList<Boolean>());

    public static void setEnabled(boolean enabled) {
        enabledCalls.add(enabled);
    }

    /** The values passed to setEnabled, in call order. */
    public static List<Boolean> getEnabledCalls() {
        return new ArrayList<>(enabledCalls);
    }
}
