/*
 * A wheel-based hour and minute picker built on WheelPicker. The constructor preselects the
 * current time, and the setters change the units and the selection. makeCenterView reads those
 * fields to build the two wheels. Wheel listeners keep selectedHour and selectedMinute current
 * while scrolling, and onSubmit passes those strings to the OnTimePickListener.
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
 * 时间选择器
 * 
 */
public class TimePicker extends WheelPicker {
	private static final int HOUR_24 = 0;
	private static final int HOUR_12 = 1;
	/**
	 * Only HOUR_12 changes behaviour; any other value passed to the constructor yields the 24-hour
	 * list.
	 */
	private int mode = HOUR_24;
	private String hourUnit = "时";
	private String minuteUnit = "分";
	/**
	 * The selected values and every wheel item all come from DateUtils.fillZero, so a preselected
	 * string can match an item's text exactly.
	 */
	private String selectedHour = "";
	private String selectedMinute = "";
	private OnTimePickListener listener;

	public TimePicker(Activity activity, int mode) {
		super(activity);
		this.mode = mode;
		selectedHour = DateUtils.fillZero(Calendar.getInstance().get(
				Calendar.HOUR_OF_DAY));
		selectedMinute = DateUtils.fillZero(Calendar.getInstance().get(Calendar.MINUTE));
	}

	/**
	 * 设置小时和分钟的单位
	 * 
	 * @param hourUnit
	 * @param minuteUnit
	 */
	public void setUnits(String hourUnit, String minuteUnit) {
		// These are read only when makeCenterView builds the labels, so call this first; an empty
		// or null unit leaves the label without text.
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
		// Takes effect when makeCenterView hands these strings to setItems; calling it later does
		// not move wheels that are already built.
		this.selectedHour = DateUtils.fillZero(hour);
		this.selectedMinute = DateUtils.fillZero(minute);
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
	protected View makeCenterView() {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER);

		final WheelView hourWheel = new WheelView(activity);
		hourWheel.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		hourWheel.setTextSize(textSize);
		hourWheel.setTextColor(textColorNormal, textColorFocus);
		layout.addView(hourWheel);

		TextView hourLabel = new TextView(activity);
		hourLabel.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		hourLabel.setTextSize(textSize);
		hourLabel.setTextColor(textColorFocus);
		if (!TextUtils.isEmpty(hourUnit)) {
			hourLabel.setText(hourUnit);
		}
		layout.addView(hourLabel);

		final WheelView minuteWheel = new WheelView(activity);
		minuteWheel.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		minuteWheel.setTextSize(textSize);
		minuteWheel.setTextColor(textColorNormal, textColorFocus);
		minuteWheel.setOffset(offset);
		layout.addView(minuteWheel);

		TextView minuteLabel = new TextView(activity);
		minuteLabel.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		minuteLabel.setTextSize(textSize);
		minuteLabel.setTextColor(textColorFocus);
		if (!TextUtils.isEmpty(minuteUnit)) {
			minuteLabel.setText(minuteUnit);
		}
		layout.addView(minuteLabel);

		ArrayList<String> hours = new ArrayList<String>();
		// 12-hour mode offers 1 to 12 and 24-hour mode offers 0 to 23; the minute wheel always has
		// 60 items, 0 to 59.
		if (mode == HOUR_12) {
			for (int i = 1; i <= 12; i++) {
				hours.add(DateUtils.fillZero(i));
			}
		} else {
			for (int i = 0; i < 24; i++) {
				hours.add(DateUtils.fillZero(i));
			}
		}
		hourWheel.setItems(hours, selectedHour);
		ArrayList<String> munites = new ArrayList<String>();
		for (int i = 0; i < 60; i++) {
			munites.add(DateUtils.fillZero(i));
		}
		minuteWheel.setItems(munites, selectedMinute);

		hourWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
			public void onSelected(boolean isUserScroll, int index, String item) {
				// The item text is stored, not its index, so onSubmit reports exactly what the
				// wheel shows.
				selectedHour = item;

			}
		});

		minuteWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
			public void onSelected(boolean isUserScroll, int index, String item) {
				selectedMinute = item;

			}
		});

		return layout;
	}

	@Override
	public void onSubmit() {
		// With no listener set, the submitted time is dropped.
		if (listener != null) {
				listener.onTimePicked(selectedHour, selectedMinute);
		}
	}

	/**
	 * Receives the hour and minute as the padded strings shown on the wheels, not as numbers.
	 */
	public interface OnTimePickListener {
		void onTimePicked(String hour, String minute);
	}
}
