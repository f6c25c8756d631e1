// Stand-in for the Hyphenate chat SDK's com.hyphenate.util.DensityUtil (the SDK is not served by
// any registry here): dp to pixels on the context's screen.
package com.hyphenate.util;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
