/*
 * Draws a divider under each RecyclerView item. getItemOffsets reserves dividerHeight pixels
 * beneath every child, and onDraw paints that band with a drawable, a solid-colour Paint, or both
 * when both are set. The constructors decide which painter exists and how thick the band is.
 * onDraw picks the vertical or horizontal drawing path from the orientation field.
 */
package com.fenbetor.library.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	private Paint dividerPaint;
	private Drawable divider;
	/**
	 * Thickness in pixels of both the reserved bottom inset and the painted band; the one-argument
	 * constructor leaves it at 1 whatever size the theme drawable has.
	 */
	private int dividerHeight = 1;
	/**
	 * Resolved against the context's theme in the first constructor, so the default divider is
	 * whatever listDivider drawable the theme provides.
	 */
	private static final int[] ATTRS = new int[] { android.R.attr.listDivider };
	private int orientation = 0;
	
	public DividerItemDecoration(Context ctx) {
		final TypedArray a = ctx.obtainStyledAttributes(ATTRS);
		divider = a.getDrawable(0);
		a.recycle();
	}

	/**
	 * The int parameter is handed to ContextCompat.getDrawable as a drawable resource id,
	 * replacing the theme divider, and the band thickness becomes that drawable's intrinsic
	 * height.
	 */
	public DividerItemDecoration(Context ctx, int orientation) {
		this(ctx);
		divider = ContextCompat.getDrawable(ctx, orientation);
		dividerHeight = divider.getIntrinsicHeight();
	}

	/**
	 * Keeps the theme drawable loaded by this(ctx) and adds a filled anti-aliased Paint, so each
	 * band is drawn by the drawable first and then covered by the colour rectangle.
	 */
	public DividerItemDecoration(Context ctx, int dividerHeight, int dividerColor) {
		this(ctx);
		this.dividerHeight = dividerHeight;
		dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dividerPaint.setColor(dividerColor);
		dividerPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// Overwrites whatever super set with only a bottom inset, applied to every child including
		// the last, so the list also ends with an empty band.
		outRect.set(0, 0, 0, dividerHeight);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);

		if (orientation == 1) {
			drawHorizontal(c, parent);
		} else {
			drawVertical(c, parent);
		}
	}

	private void drawVertical(Canvas c, RecyclerView parent) {
		final int left = parent.getPaddingLeft();
		final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// The band starts just below the child's bottom margin: bottom 200, bottomMargin 8 and
			// dividerHeight 1 give a band from 208 to 209, spanning the parent's width inside its
			// left and right padding.
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + dividerHeight;
			if(divider!=null){
				divider.setBounds(left, top, right, bottom);
				divider.draw(c);
			}
			if (dividerPaint != null) {
				c.drawRect(left, top, right, bottom, dividerPaint);
			}
		}
	}

	private void drawHorizontal(Canvas c, RecyclerView parent) {
		final int top = parent.getPaddingTop();
		final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// Mirrors drawVertical on the other axis: a strip dividerHeight wide to the right of
			// each child's right margin, spanning the parent's height inside its top and bottom
			// padding.
			final int left = child.getRight() + params.rightMargin;
			final int right = left + dividerHeight;
			if(divider!=null){
				divider.setBounds(left, top, right, bottom);
				divider.draw(c);
			}
			if (dividerPaint != null) {
				c.drawRect(left, top, right, bottom, dividerPaint);
			}
		}
	}
	
}
