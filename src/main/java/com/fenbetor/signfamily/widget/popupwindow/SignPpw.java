/*
 * Shows a popup from the ppw_sign layout with a close icon and a seconds label. Clicking the close
 * icon finishes the host activity instead of only dismissing the popup. setTime writes the number
 * once and runs no countdown.
 */
package com.fenbetor.signfamily.widget.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbetor.library.widget.popup.base.BasePopup;
import com.fenbetor.signfamily.R;

public class SignPpw extends BasePopup implements View.OnClickListener {
    private ImageView closeImage;
    private TextView timeText;
    private View popupView;

    public SignPpw(Activity context) {
        super(context);
        closeImage = (ImageView) findViewById(R.id.iv_close);
        timeText = (TextView) findViewById(R.id.tv_time);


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
        popupView = inflateLayout(R.layout.ppw_sign);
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
                // Ends the whole activity that hosts the popup, not just the popup.
                activity.finish();
                break;
        }
    }

    public void setTime(int time) {
        // The label does not change by itself; callers must call setTime again to show another
        // number.
        timeText.setText("页面将在"+time+"秒后关闭");
    }
}
