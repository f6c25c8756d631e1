/*
 * Shows a 100 dp wide dropdown that offers four choices from layout_followup_times and reports the
 * picked one to a listener. init inflates the layout, binds the four TextViews through ButterKnife
 * and keeps the activity's window and its layout params. Each show path dims that window to alpha
 * 0.6, and the dismiss listener restores 1.0. So every dismissal, whether by a choice, an outside
 * touch or the back key, undims the activity.
 */
package com.fenbetor.signfamily.widget.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbetor.library.util.DensityUtil;
import com.fenbetor.signfamily.R;

public class SpinePopupWindow extends PopupWindow {


    @BindView(R.id.times_two)
    TextView mTvTimesTwo;
    @BindView(R.id.times_three)
    TextView mTvTimesThree;
    @BindView(R.id.times_four)
    TextView mTvTimesFour;
    @BindView(R.id.times_five)
    TextView mTvTimesFive;

    /**
     * Set only through setOnItemSelectedListener, which ignores null, so once set it cannot be
     * cleared. onClick dereferences it, so it must be set before a choice is clicked.
     */
    private OnItemSelectedListener onItemSelectedListener;

    /**
     * Holds the activity's own window: alpha changes made through it dim or undim the whole
     * activity, not just the popup.
     */
    private Window mWindow;
    private WindowManager.LayoutParams mLayoutParams;

    public SpinePopupWindow(Activity activity) {
        this(activity, null);
    }

    public SpinePopupWindow(Activity activity, AttributeSet attrs) {
        this(activity, attrs, 0);
    }

    public SpinePopupWindow(Activity activity, AttributeSet attrs, int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
        init(activity);
    }

    private void init(final Activity activity) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_followup_times, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);

        setWidth(DensityUtil.dp2px(activity, 100.0f));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // On older Android releases a PopupWindow without a background drawable does not dismiss
        // on outside touches, so an empty ColorDrawable is set.
        setBackgroundDrawable(new ColorDrawable());

        // Dimming happens each time the popup is shown. Only dismissal puts the alpha back to
        // 1.0.
        mWindow = activity.getWindow();
        mLayoutParams = mWindow.getAttributes();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                mLayoutParams.alpha = 1.0f;
                mWindow.setAttributes(mLayoutParams);
            }
        });
    }

    /**
     * Both show overrides call this before super, so the window is already dimmed when the popup
     * appears.
     */
    private void dimWindow() {
        mLayoutParams.alpha = 0.6f;
        mWindow.setAttributes(mLayoutParams);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        dimWindow();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        dimWindow();
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * The index follows the order of the four views, times_two gives 0 through times_five gives 3,
     * and is passed with that view's current text.
     */
    @OnClick({R.id.times_two, R.id.times_three, R.id.times_four, R.id.times_five})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.times_two:
                onItemSelectedListener.onItemSelected(0,mTvTimesTwo.getText().toString());
                break;
            case R.id.times_three:
                onItemSelectedListener.onItemSelected(1,mTvTimesThree.getText().toString());
                break;
            case R.id.times_four:
                onItemSelectedListener.onItemSelected(2,mTvTimesFour.getText().toString());
                break;
            case R.id.times_five:
                onItemSelectedListener.onItemSelected(3,mTvTimesFive.getText().toString());
                break;
        }
        // Dismissing after any choice triggers the listener set in init, which puts alpha back to
        // 1.0.
        dismiss();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        if (onItemSelectedListener != null)
            this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String selectedText);
    }
}
