package com.fenbetor.library.widget.date;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import cn.qqtheme.framework.b.b_2;
import cn.qqtheme.framework.c.a_2;
import cn.qqtheme.framework.picker.f_2;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 时间选择器
 * 
 */
public class TimePicker extends f_2 {
	private static final int HOUR_24 = 0;
	private static final int HOUR_12 = 1;
	private int mode = HOUR_24;
	private String hourUnit = "时";
	private String minuteUnit = "分";
	private String selectedHour = "";
	private String selectedMinute = "";
	private OnTimePickListener listener;

	public TimePicker(Activity activity, int mode) {
		super(activity);
		this.mode = mode;
		selectedHour = b_2.a(Calendar.getInstance().get(
				Calendar.HOUR_OF_DAY));
		selectedMinute = b_2.a(Calendar.getInstance().get(Calendar.MINUTE));
	}

	/**
	 * 设置小时和分钟的单位
	 * 
	 * @param hourUnit
	 * @param minuteUnit
	 */
	public void setUnits(String hourUnit, String minuteUnit) {
		this.hourUnit = hourUnit;
		this.minuteUnit = minuteUnit;
	}

	/**
	 * 设置选中的时间
	 * 
	 * @param hour
	 * @param minute
	 */
	public void setSelectedTime(int hour, int minute) {
		this.selectedHour = b_2.a(hour);
		this.selectedMinute = b_2.a(minute);
	}

	/**
	 * 时间选择监听器
	 * 
	 * @param listener
	 */
	public void setOnPickListener(OnTimePickListener listener) {
		this.listener = listener;
	}

	@Override
	protected View d() {
		LinearLayout layout = new LinearLayout(n);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER);

		final a_2 hourWheel = new a_2(n);
		hourWheel.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		hourWheel.setTextSize(h);
		hourWheel.a(i, j);
		layout.addView(hourWheel);

		TextView hourLabel = new TextView(n);
		hourLabel.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		hourLabel.setTextSize(h);
		hourLabel.setTextColor(j);
		if (!TextUtils.isEmpty(hourUnit)) {
			hourLabel.setText(hourUnit);
		}
		layout.addView(hourLabel);

		final a_2 minuteWheel = new a_2(n);
		minuteWheel.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		minuteWheel.setTextSize(h);
		minuteWheel.a(i, j);
		minuteWheel.setOffset(k);
		layout.addView(minuteWheel);

		TextView minuteLabel = new TextView(n);
		minuteLabel.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		minuteLabel.setTextSize(h);
		minuteLabel.setTextColor(j);
		if (!TextUtils.isEmpty(minuteUnit)) {
			minuteLabel.setText(minuteUnit);
		}
		layout.addView(minuteLabel);

		ArrayList<String> hours = new ArrayList<String>();
		if (mode == HOUR_12) {
			for (int i = 1; i <= 12; i++) {
				hours.add(b_2.a(i));
			}
		} else {
			for (int i = 0; i < 24; i++) {
				hours.add(b_2.a(i));
			}
		}
		hourWheel.a(hours, selectedHour);
		ArrayList<String> munites = new ArrayList<String>();
		for (int i = 0; i < 60; i++) {
			munites.add(b_2.a(i));
		}
		minuteWheel.a(munites, selectedMinute);

		hourWheel.setOnWheelViewListener(new a_2.d_2() {
            @Override
			public void onSelected(boolean isUserScroll, int index, String item) {
				selectedHour = item;

			}
		});

		minuteWheel.setOnWheelViewListener(new a_2.d_2() {
            @Override
			public void onSelected(boolean isUserScroll, int index, String item) {
				selectedMinute = item;

			}
		});

		return layout;
	}

	@Override
	public void e() {
		if (listener != null) {
				listener.onTimePicked(selectedHour, selectedMinute);
		}
	}

	public interface OnTimePickListener {
		void onTimePicked(String hour, String minute);
	}
}
