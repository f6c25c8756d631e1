/*
 * Inflates a fixed title bar layout into this RelativeLayout and keeps references to its left,
 * second-left, title and right children. XML attributes set the title, the left and right texts,
 * the left visibility and an optional right image. The left button gets a back arrow only when it
 * has no text, and by default a click sends back-press to the hosting Activity. Getters expose the
 * buttons so screens can restyle them or replace their click handling.
 */
package com.fenbetor.library.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbetor.library.R;

/**
 * 标题栏: 左侧按钮(默认返回), 标题, 右侧文字按钮或图片按钮
 * The child ids (ctv_titlebar_left, ctv_titlebar_left_second, ctv_titlebar_title,
 * ctv_titlebar_right, rl_titlebar_right_img_text) can be bound by the hosting screen.
 */
public class Titlebar extends RelativeLayout {

    private CheckedTextView leftCtv;
    private CheckedTextView leftSecondCtv;
    private TextView titleView;
    private CheckedTextView rightCtv;
    private View rightImgText;
    private ImageView rightImage;

    public Titlebar(Context context) {
        this(context, null);
    }

    public Titlebar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Titlebar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's children here, so the findViewById
        // calls below can find them. Those lookups must run before the attributes are applied,
        // because the attributes write into the children.
        LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this);
        leftCtv = (CheckedTextView) findViewById(R.id.ctv_titlebar_left);
        leftSecondCtv = (CheckedTextView) findViewById(R.id.ctv_titlebar_left_second);
        titleView = (TextView) findViewById(R.id.ctv_titlebar_title);
        rightCtv = (CheckedTextView) findViewById(R.id.ctv_titlebar_right);
        rightImgText = findViewById(R.id.rl_titlebar_right_img_text);
        rightImage = (ImageView) findViewById(R.id.iv_titlebar_right);

        // A background from XML or a style is kept. A fixed color is used only when none was set.
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#FFE8453C"));
        }

        // Any attribute missing from the XML reads as null text, an empty title or the stated
        // default. The TypedArray is recycled in finally, even if applying a value throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Titlebar);
        try {
            setTitle(a.getString(R.styleable.Titlebar_title));
            leftCtv.setText(a.getString(R.styleable.Titlebar_leftText));
            leftCtv.setVisibility(a.getBoolean(R.styleable.Titlebar_leftVisible, true) ? VISIBLE : GONE);
            rightCtv.setText(a.getString(R.styleable.Titlebar_rightText));
            // 0 means no image attribute was given. In that case the right image group keeps
            // whatever visibility the layout declares.
            int rightImageId = a.getResourceId(R.styleable.Titlebar_rightImage, 0);
            if (rightImageId != 0) {
                rightImage.setImageResource(rightImageId);
                rightImgText.setVisibility(VISIBLE);
            }
        } finally {
            a.recycle();
        }

        // The left button goes back by default; a screen that binds its own click replaces this.
        if (TextUtils.isEmpty(leftCtv.getText())) {
            // The text was already read from the attributes above, so only a bar declared without
            // leftText gets the arrow, at the start side of the button.
            leftCtv.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_titlebar_back), null, null, null);
        }
        // The check uses getContext() at click time. If the view was built with a wrapper context
        // rather than an Activity, the click does nothing.
        leftCtv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public CheckedTextView getLeftCtv() {
        return leftCtv;
    }

    public CheckedTextView getLeftSecondCtv() {
        return leftSecondCtv;
    }

    public CheckedTextView getRightCtv() {
        return rightCtv;
    }

    /**
     * Sets the text of one of this bar's buttons (e.g. getLeftCtv()).
     */
    public void setCtvText(CheckedTextView ctv, String text) {
        // Any CheckedTextView is accepted, not just this bar's own buttons.
        ctv.setText(text);
    }

    /**
     * The drawable goes after the left text (e.g. an arrow beside a city name) and replaces the
     * back arrow.
     */
    public void setLeftTextDrawable(Drawable drawable) {
        // All four compound slots are replaced, so the start slot holding the back arrow becomes
        // null.
        leftCtv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setRightTextDrawable(Drawable drawable) {
        // This replaces every compound drawable on the right button and puts the given one after
        // its text.
        rightCtv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
