/*
 * Shows a popup with caller-supplied text and a close icon, and can close itself after a
 * countdown. The constructor looks up the views and routes close-icon clicks to onClick. setTime
 * starts a CloseCountdownTimer whose ticks rewrite the seconds label and whose finish dismisses
 * the popup. A click on the close icon cancels any running timer before dismissing, so the timer
 * does not touch the popup afterwards.
 */
package com.fenbetor.signfamily.widget.popupwindow;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbetor.library.widget.popup.base.BasePopup;
import com.fenbetor.signfamily.R;

public class ContentPpw extends BasePopup implements View.OnClickListener {
    private ImageView closeImage;
    private TextView timeText;
    private TextView contentText;
    private View popupView;
    /**
     * Null until setTime is called, and set back to null when the close icon cancels it.
     */
    private CloseCountdownTimer timer;

    public ContentPpw(Activity context,String content) {
        super(context);
        closeImage = (ImageView) findViewById(R.id.iv_close);
        timeText = (TextView) findViewById(R.id.tv_time);
        contentText = (TextView) findViewById(R.id.tv_content);

        contentText.setText(content);

        setViewClickListener(this, closeImage);
    }

    @Override
    protected View getClickToDismissView() {
        return null;
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    public View getPopupView() {
        popupView = inflateLayout(R.layout.ppw_content);
        return popupView;
    }

    @Override
    public View getAnimaView() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                dismiss();
                break;
        }
    }

    public void setTime(int time) {
        // time is in seconds: setTime(5) counts down 5000 ms with a tick every 1000 ms.
        timer = new CloseCountdownTimer(time*1000, 1000);
        timer.start();
    }

    class CloseCountdownTimer extends CountDownTimer {

        public CloseCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (isShowing())
                dismiss();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (isShowing()) {
                // Integer division truncates, so 4999 ms left shows 4 seconds.
                timeText.setText("页面将在" + (int) (millisUntilFinished/1000) + "秒后关闭");
            }
        }
    }
}
