// Stand-in for douglasjunior android-simple-tooltip
// (io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip; not served by any registry here):
// a popup with the given text in a coloured box and an arrow pointing at the anchor view, placed
// on the side the gravity names (TOP, BOTTOM, START/LEFT, END/RIGHT). A touch outside closes it.
// animated and transparentOverlay are kept as given; this stand-in neither animates nor draws an
// overlay.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shows the tooltip as a PopupWindow anchored below the anchor view and shifted by offsets from
 * its measured size to reach the chosen side. Gravity is resolved against the anchor's layout
 * direction, so START and END become LEFT or RIGHT.
 */
public class SimpleTooltip {

    private final Builder builder;
    private PopupWindow popupWindow;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Context context = builder.context;
        int gravity = Gravity.getAbsoluteGravity(builder.gravity, builder.anchorView.getLayoutDirection());
        boolean vertical = gravity == Gravity.TOP || gravity == Gravity.BOTTOM;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);

        TextView textView = new TextView(context);
        int padding = dp(context, 8);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(builder.backgroundColor);
        textView.setTextColor(builder.textColor);
        textView.setText(builder.text);

        // The arrow is a text glyph, tinted with arrowColor, that sits next to the text box. The
        // real library draws the arrow as a triangle drawable instead.
        TextView arrow = new TextView(context);
        arrow.setTextColor(builder.arrowColor);
        arrow.setText(gravity == Gravity.TOP ? "▼" : gravity == Gravity.BOTTOM ? "▲" : gravity == Gravity.LEFT ? "▶" : "◀");

        // The arrow sits on the side that faces the anchor.
        if (gravity == Gravity.TOP || gravity == Gravity.LEFT) {
            content.addView(textView);
            content.addView(arrow);
        } else {
            content.addView(arrow);
            content.addView(textView);
        }

        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        View anchor = builder.anchorView;
        int xOff;
        int yOff;
        if (gravity == Gravity.TOP) {
            xOff = (anchor.getWidth() - width) / 2;
            yOff = -anchor.getHeight() - height;
        } else if (gravity == Gravity.LEFT) {
            xOff = -width;
            yOff = -(anchor.getHeight() + height) / 2;
        } else if (gravity == Gravity.RIGHT) {
            xOff = anchor.getWidth();
            yOff = -(anchor.getHeight() + height) / 2;
        } else {
            xOff = (anchor.getWidth() - width) / 2;
            yOff = 0;
        }
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private int backgroundColor = Color.BLACK;
        private int arrowColor = Color.BLACK;
        private int textColor = Color.WHITE;
        private boolean animated;
        private boolean transparentOverlay = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public SimpleTooltip build() {
            if (anchorView == null) {
                throw new IllegalArgumentException("Anchor view not specified.");
            }
            return new SimpleTooltip(this);
        }
    }
}
