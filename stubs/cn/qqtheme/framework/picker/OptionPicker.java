// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.OptionPicker (not served by any
// registry here): one wheel of text options, with an optional label beside it; on submit the
// listener gets the selected index and option.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class OptionPicker extends WheelPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    protected final List<String> options = new ArrayList<>();
    protected int selectedIndex;
    private String label = "";
    private OnOptionPickListener onOptionPickListener;

    public OptionPicker(Activity activity, String[] options) {
        super(activity);
        this.options.addAll(Arrays.asList(options));
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        WheelView wheel = new WheelView(activity);
        wheel.setTextSize(textSize);
        wheel.setTextColor(textColorNormal, textColorFocus);
        wheel.setOffset(offset);
        wheel.setItems(options, options.isEmpty() ? null : options.get(selectedIndex));
        wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                selectedIndex = index;
            }
        });
        layout.addView(wheel);
        if (label != null && label.length() > 0) {
            layout.addView(makeLabel(label));
        }
        return layout;
    }

    @Override
    protected void onSubmit() {
        if (onOptionPickListener != null && !options.isEmpty()) {
            onOptionPickListener.onOptionPicked(selectedIndex, options.get(selectedIndex));
        }
    }
}
