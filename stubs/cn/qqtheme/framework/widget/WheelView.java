// Stand-in for AndroidPicker's cn.qqtheme.framework.widget.WheelView (not served by any registry
// here): a vertical list of text items in a scroll view that shows `offset` items above and below
// the selected one. Tapping an item or letting a scroll come to rest selects the nearest item,
// highlights it and reports it to the OnWheelViewListener.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int selectedIndex, String item);
    }

    private final LinearLayout itemsLayout;
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int textSize = 16;
    private int textColorNormal = 0xFF999999;
    private int textColorFocus = 0xFF0288CE;
    private int selectedIndex;
    private int itemHeight;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable settleCheck = new Runnable() {
        @Override
        public void run() {
            if (itemHeight <= 0 || items.isEmpty()) {
                return;
            }
            int index = Math.round(getScrollY() / (float) itemHeight);
            index = Math.max(0, Math.min(items.size() - 1, index));
            if (getScrollY() != index * itemHeight) {
                smoothScrollTo(0, index * itemHeight);
            }
            if (index != selectedIndex) {
                select(index, true);
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        refreshItems();
    }

    public void setTextColor(int textColorNormal, int textColorFocus) {
        this.textColorNormal = textColorNormal;
        this.textColorFocus = textColorFocus;
        refreshColors();
    }

    /** How many items show above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = Math.max(0, offset);
        refreshItems();
    }

    /** The items, with the one equal to selectedItem selected (the first when none is equal). */
    public void setItems(List<String> list, String selectedItem) {
        items.clear();
        items.addAll(list);
        int index = items.indexOf(selectedItem);
        selectedIndex = index < 0 ? 0 : index;
        refreshItems();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    private void refreshItems() {
        itemsLayout.removeAllViews();
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics());
        itemHeight = (int) (textPx * 2.2f);
        int horizontalPadding = (int) textPx;
        itemsLayout.setPadding(0, offset * itemHeight, 0, offset * itemHeight);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemHeight));
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tv.setText(items.get(i));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    smoothScrollTo(0, index * itemHeight);
                    select(index, true);
                }
            });
            itemsLayout.addView(tv);
        }
        refreshColors();
        requestLayout();
    }

    private void refreshColors() {
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            ((TextView) itemsLayout.getChildAt(i)).setTextColor(i == selectedIndex ? textColorFocus : textColorNormal);
        }
    }

    private void select(int index, boolean isUserScroll) {
        selectedIndex = index;
        refreshColors();
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(isUserScroll, index, items.get(index));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight * (2 * offset + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollTo(0, selectedIndex * itemHeight);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        removeCallbacks(settleCheck);
        postDelayed(settleCheck, 100);
    }
}
