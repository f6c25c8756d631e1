/*
 * Animates a view, such as an arrow, between 0 and 180 degrees around its own centre.
 */
package com.fenbetor.signfamily.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 界面动画
 */
public class UIUtil {

    private static final long ROTATE_DURATION = 200;

    /**
     * 旋转箭头：toHalfTurn 为 true 时从 0° 转到 180°，否则从 180° 转回 0°，停在终点。
     */
    public static void rotateView(Context context, View view, boolean toHalfTurn) {
        // The start angle is fixed, not read from the view, so the calls must alternate to look
        // smooth; calling true twice jumps back to 0 before turning again.
        float from = toHalfTurn ? 0f : 180f;
        float to = toHalfTurn ? 180f : 0f;
        // The pivot is at half the view's width and height, so it turns in place.
        RotateAnimation animation = new RotateAnimation(from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(ROTATE_DURATION);
        animation.setInterpolator(new LinearInterpolator());
        // Keeps the end angle after the animation finishes; without it the view would snap back to
        // 0.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}
