/*
 * Draws the letters A to Z stacked down a vertical strip and turns touches on it into letter
 * picks. Drawing and touch handling share selectedIndex: dispatchTouchEvent maps the touch height
 * to a letter, tells the listener, shows the letter in the optional textView and redraws so onDraw
 * highlights it. Lifting the finger clears all of this.
 */
package com.fenbetor.signfamily.widget.citylist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenbetor.signfamily.R;

public class MyLetterSortView extends View {

	private OnTouchingLetterChangedListener listener;
	public static String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z" };
	/**
	 * Index into letters that is highlighted, or -1 while nothing is touched.
	 */
	private int selectedIndex=-1;
	private Paint paint = new Paint();
	private TextView textView;

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public MyLetterSortView(Context context) {
		super(context);
	}

	public MyLetterSortView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyLetterSortView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		// Every letter gets an equal slot, and integer division leaves leftover pixels unused at
		// the bottom; for example, a height of 530 gives slots of 20.
		int singleHeight = height / letters.length;
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(getResources().getColor(R.color.text_red));
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setAntiAlias(true);
			paint.setTextSize(35);
			// 选中的状态
			if (i == selectedIndex) {
				paint.setColor(Color.RED);
				paint.setFakeBoldText(true);
			}
			// x坐标等于中间-字符串宽度的一半.
			float xPos = width / 2 - paint.measureText(letters[i]) / 2;
			// The baseline sits at the bottom of slot i, so letter 0 has its baseline at
			// singleHeight.
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(letters[i], xPos, yPos, paint);
			// Resetting stops the selected letter's red and fake bold from carrying into the next
			// letter.
			paint.reset();
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldChoose = selectedIndex;
		final OnTouchingLetterChangedListener listener = MyLetterSortView.this.listener;
		// Scales the touch height to a letter index: height 520 and y 130 give 6.5, truncated to
		// 6, which is G. Touches well past either end give indexes outside 0..25, which are
		// ignored below.
		final int c = (int) (y / getHeight() * letters.length);
		switch (action) {
		case MotionEvent.ACTION_UP:
			setBackgroundColor(Color.parseColor("#00000000"));
			selectedIndex = -1;
			invalidate();
			if (textView != null) {
				textView.setVisibility(View.GONE);
			}
			break;

		// Down, move and all other actions keep the highlight background, but the listener and
		// overlay hear only of index changes, so moving within one slot does nothing.
		default:
			setBackgroundResource(R.drawable.letter_sort_background);
			if (oldChoose != c) {
				if (c >= 0 && c < letters.length) {
					if (listener != null) {
						listener.onTouchingLetterChanged(letters[c]);
					}
					if (textView != null) {
						textView.setText(letters[c]);
						textView.setVisibility(View.VISIBLE);
					}

					selectedIndex = c;
					invalidate();
				}
			}
			break;
		}
		// Consuming every event keeps the later moves and the release of the gesture coming to
		// this view.
		return true;
	}

	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	public interface OnTouchingLetterChangedListener {
		 void onTouchingLetterChanged(String s);
	}

}
