package com.fenbetor.library.widget.popup.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

/**
 * 弹窗基类: 子类提供弹窗视图, 动画视图和动画, 以及点击后关闭弹窗的视图
 */
public abstract class BasePopupWindow {

    protected Activity activity;
    protected PopupWindow popupWindow;
    private View popupView;
    private View animaView;
    private OnDismissListener onDismissListener;

    public BasePopupWindow(Activity context) {
        activity = context;
        popupView = getPopupView();
        animaView = getAnimaView();
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        View dismissView = getClickToDismissView();
        if (dismissView != null) {
            dismissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopupDismissed();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * Played on getAnimaView() when the popup is shown; null for none.
     */
    protected abstract Animation getShowAnimation();

    /**
     * A view (e.g. the dim background) that dismisses the popup when clicked; null for none.
     */
    protected abstract View getClickToDismissView();

    /**
     * The content of the popup; called once, from the constructor.
     */
    public abstract View getPopupView();

    /**
     * The view the show animation runs on; null for none.
     */
    public abstract View getAnimaView();

    /**
     * Shows the popup over the whole window of the activity.
     */
    public void showPopup() {
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        Animation showAnimation = getShowAnimation();
        if (showAnimation != null && animaView != null) {
            animaView.startAnimation(showAnimation);
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Hook run when the popup has closed, before the OnDismissListener.
     */
    protected void onPopupDismissed() {
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    protected View inflateLayout(int layoutId) {
        return LayoutInflater.from(activity).inflate(layoutId, null);
    }

    public View findViewById(int id) {
        return popupView.findViewById(id);
    }

    public void setViewClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
