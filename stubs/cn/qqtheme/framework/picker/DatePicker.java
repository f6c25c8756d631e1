// Stand-in for AndroidPicker's cn.qqtheme.framework.picker.DatePicker (not served by any registry
// here): year, month and day wheels (the day wheel follows the month's length); on submit the
// listener gets year, two-digit month and two-digit day.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.qqtheme.framework.util.DateUtils;
import cn.qqtheme.framework.widget.WheelView;

/**
 * Holds the selected year, month and day in fields that the wheels and onSubmit share.
 * makeCenterView clamps them into range first: the year into startYear..endYear, the month into
 * 1..12, and the day to the month's length. Moving the year or month wheel refills the day wheel
 * and trims the day, so 31 March becomes 30 after switching to April. onSubmit reports the current
 * fields and does nothing when no listener is set.
 */
public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private int startYear = 1970;
    private int endYear = 2050;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private OnYearMonthDayPickListener onDatePickListener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar c = Calendar.getInstance();
        selectedYear = c.get(Calendar.YEAR);
        selectedMonth = c.get(Calendar.MONTH) + 1;
        selectedDay = c.get(Calendar.DAY_OF_MONTH);
    }

    /** Years startYear..endYear, both included. */
    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /** month counts from 1. */
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selectedYear, selectedMonth - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected View makeCenterView() {
        selectedYear = Math.max(startYear, Math.min(endYear, selectedYear));
        selectedMonth = Math.max(1, Math.min(12, selectedMonth));
        selectedDay = Math.max(1, Math.min(daysInMonth(), selectedDay));

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        WheelView yearWheel = makeWheel();
        final WheelView monthWheel = makeWheel();
        final WheelView dayWheel = makeWheel();

        List<String> years = new ArrayList<>();
        for (int y = startYear; y <= endYear; y++) {
            years.add(String.valueOf(y));
        }
        yearWheel.setItems(years, String.valueOf(selectedYear));
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(DateUtils.fillZero(m));
        }
        monthWheel.setItems(months, DateUtils.fillZero(selectedMonth));
        fillDays(dayWheel);

        yearWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                selectedYear = Integer.parseInt(item);
                fillDays(dayWheel);
            }
        });
        monthWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                selectedMonth = Integer.parseInt(item);
                fillDays(dayWheel);
            }
        });
        dayWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int index, String item) {
                selectedDay = Integer.parseInt(item);
            }
        });

        layout.addView(yearWheel);
        layout.addView(makeLabel("年"));
        layout.addView(monthWheel);
        layout.addView(makeLabel("月"));
        layout.addView(dayWheel);
        layout.addView(makeLabel("日"));
        return layout;
    }

    private WheelView makeWheel() {
        WheelView wheel = new WheelView(activity);
        wheel.setTextSize(textSize);
        wheel.setTextColor(textColorNormal, textColorFocus);
        wheel.setOffset(offset);
        return wheel;
    }

    private void fillDays(WheelView dayWheel) {
        int max = daysInMonth();
        selectedDay = Math.min(selectedDay, max);
        List<String> days = new ArrayList<>();
        for (int d = 1; d <= max; d++) {
            days.add(DateUtils.fillZero(d));
        }
        dayWheel.setItems(days, DateUtils.fillZero(selectedDay));
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(String.valueOf(selectedYear), DateUtils.fillZero(selectedMonth),
                    DateUtils.fillZero(selectedDay));
        }
    }
}
