/*
 * Lets a GridView grow to the full height of all its rows instead of scrolling inside a bounded
 * height.
 */
package com.fenbetor.signfamily.widget.citylist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExpandableGridView extends GridView {

	public ExpandableGridView(Context context) {
		super(context);
	}

	public ExpandableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandableGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The top two bits of a MeasureSpec hold the mode, so MAX_VALUE shifted right by two is
		// the largest size that fits.
		int expandSpec =MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
