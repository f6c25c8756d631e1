/*
 * A two-column number picker whose result is the two selected values joined by a dot. The first
 * column lists the integers from rangeStart up to but excluding rangeEnd. The second lists 0 to 9
 * or 00 to 99, depending on singleDigit. Setters store settings that makeCenterView reads when it
 * builds the wheels; wheel listeners then track the selection, and onSubmit reports it through
 * OnYearMonthPickListener.
 */
package com.fenbetor.library.widget.date;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import cn.qqtheme.framework.util.DateUtils;
import cn.qqtheme.framework.widget.WheelView;
import cn.qqtheme.framework.picker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 两列数字选择器，选中值以“.”连接
 * 
 */
public class YearMonthPicker extends WheelPicker {
    /**
     * Both default to 0, so without setRange the first column is empty.
     */
    private int rangeStart;
    private int rangeEnd;
    private String firstSeparator = ".";
    private String secondSeparator = "";
    private String selectedFirst = "";
    private String selectedSecond = "";
    private OnYearMonthPickListener listener;
    /**
     * Public as well as settable through setSingleDigit; both setSelectedDate and makeCenterView
     * read it.
     */
    public boolean singleDigit = false;
    private int initialIndex = 0;

    public YearMonthPicker(Activity activity, int initialIndex) {
        super(activity);
        this.initialIndex = initialIndex;
        // The defaults come from the current hour and minute, so they can fall outside the first
        // column's range, in which case makeCenterView falls back to initialIndex.
        selectedFirst = DateUtils.fillZero(Calendar.getInstance().get(
                Calendar.HOUR_OF_DAY));
        selectedSecond = DateUtils.fillZero(Calendar.getInstance().get(Calendar.MINUTE));
    }

    public YearMonthPicker(Activity activity) {
        this(activity, 0);
    }

    /**
     * 如果d只有一位，在后面补0
     * 
     * @param d
     * @return
     */
    public static String padTwoDigits(String d) {
        // The zero goes after the digit, so "5" becomes "50", not "05"; longer strings come back
        // unchanged and a null argument throws.
        if (d.length() == 1) {
            return d + "0";
        }
        return "" + d;
    }

    /**
     * 换分割字符
     * 
     * @param first 第一个分割符
     * @param second 第二分割符
     */
    public void setSeparators(String first, String second) {
        // Separators change only the label text beside the wheels; onSubmit always joins the
        // values with a dot.
        this.firstSeparator = first;
        this.secondSeparator = second;
    }

    /**
     * 设置选中的值，格式为“第一列.第二列”
     * 
     * @param date
     */
    public void setSelectedDate(String date) {
        try {
            // The dot is escaped because split takes a regular expression. For "2020.5" with
            // singleDigit false, the selection becomes "2020" and "50". With no dot, t[1] throws
            // after selectedFirst is already set, so only the first column changes; a null date
            // leaves both values as they were.
            String[] t = date.split("\\.");
            this.selectedFirst = t[0];
            // singleDigit is read at this point, so setSingleDigit must be called before this
            // method to get the intended form.
            this.selectedSecond = singleDigit ? t[1] : padTwoDigits(t[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择监听器
     * 
     * @param listener
     */
    public void setOnPickListener(OnYearMonthPickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置第一列的范围（不含结束值）
     * 
     * @param rangeStart
     * @param rangeEnd
     */
    public void setRange(int rangeStart, int rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        final WheelView firstWheel = new WheelView(activity);
        firstWheel.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        firstWheel.setTextSize(textSize);
        firstWheel.setTextColor(textColorNormal, textColorFocus);
        layout.addView(firstWheel);

        TextView first = new TextView(activity);
        first.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        first.setTextSize(textSize);
        first.setTextColor(textColorFocus);
        if (!TextUtils.isEmpty(firstSeparator)) {
            first.setText(firstSeparator);
        }
        layout.addView(first);

        final WheelView secondWheel = new WheelView(activity);
        secondWheel.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        secondWheel.setTextSize(textSize);
        secondWheel.setTextColor(textColorNormal, textColorFocus);
        secondWheel.setOffset(offset);
        layout.addView(secondWheel);

        TextView second = new TextView(activity);
        second.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        second.setTextSize(textSize);
        second.setTextColor(textColorFocus);
        if (!TextUtils.isEmpty(secondSeparator)) {
            second.setText(secondSeparator);
        }
        layout.addView(second);

        ArrayList<String> numbers1 = new ArrayList<String>();
        // With rangeStart 2000 and rangeEnd 2030 this adds "2000" through "2029", as plain
        // integers without padding.
        for (int i = rangeStart; i < rangeEnd; i++) {
            numbers1.add(i + "");
        }
        // Without a selection inside the range, the first column starts at initialIndex.
        if (!numbers1.contains(selectedFirst) && initialIndex >= 0 && initialIndex < numbers1.size()) {
            selectedFirst = numbers1.get(initialIndex);
        }
        firstWheel.setItems(numbers1, selectedFirst);
        ArrayList<String> numbers2 = new ArrayList<String>();
        // The second column's item form must match selectedSecond: single digits without padding
        // here, fillZero strings otherwise.
        if (singleDigit) {
            for (int i = 0; i < 10; i++) {
                numbers2.add(i + "");
            }
        } else {
            for (int i = 0; i < 100; i++) {
                numbers2.add(DateUtils.fillZero(i));
            }
        }
        secondWheel.setItems(numbers2, selectedSecond);

        firstWheel
                .setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(boolean isUserScroll, int index,
                            String item) {
                        selectedFirst = item;

                    }
                });

        secondWheel
                .setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(boolean isUserScroll, int index,
                            String item) {
                        selectedSecond = item;

                    }
                });

        return layout;
    }

    @Override
    public void onSubmit() {
        if (listener != null) {
            // The result always uses a dot, so "2020" and "50" reach the listener as "2020.50",
            // the same form that setSelectedDate accepts.
            listener.onPicked(selectedFirst + "." + selectedSecond + "");
        }
    }

    /**
     * 第一列默认选中的位置（选中值不在范围内时使用）
     *
     * @param initialIndex
     */
    public void setInitialIndex(int initialIndex) {
        // Used only when makeCenterView finds selectedFirst missing from the first column.
        this.initialIndex = initialIndex;
    }

    /**
     * 是否是单位数显示，单位数的话不用开头补0
     * 
     * @param b
     */
    public void setSingleDigit(boolean b) {
        singleDigit = b;
    }

    public interface OnYearMonthPickListener {
        void onPicked(String time);
    }
}
