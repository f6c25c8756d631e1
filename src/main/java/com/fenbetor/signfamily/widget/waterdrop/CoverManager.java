/*
 * Runs a drag-to-explode effect by moving a bitmap snapshot of a view onto a full-screen overlay
 * window. One shared instance holds one DropCover. startDrag snapshots and hides the source view,
 * attaches the cover to the window manager and starts it at the view's screen position. drag
 * forwards movement, and dropAt asks the cover to finish after a short delay. The snapshot bitmap
 * is static and is reused between drags while the view's size stays the same.
 */
package com.fenbetor.signfamily.widget.waterdrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

public class CoverManager {

    private static Bitmap cacheBitmap;
    private WindowManager windowManager;
    private DropCover dropCover;
    private static CoverManager instance;

    private CoverManager() {}

    /**
     * The instance is created on the first call, with no synchronisation.
     */
    public static CoverManager getInstance() {
        if (instance == null) {
            instance = new CoverManager();
        }
        return instance;
    }

    /**
     * 拖动coverView
     *
     * @param sourceView 被拖动的view
     */
    public void startDrag(View sourceView, float xRatio, float yRatio, DropCover.OnDragCompeteListener onCompleteListener) {
        // 正在拖拽的时候不能创建新的拖拽
        if (dropCover == null) {
            dropCover = new DropCover(sourceView.getContext());
        }
        // A non-null parent means the cover is still attached from an earlier drag, so this call
        // returns before hiding the source view.
        if (dropCover.getParent() != null) {
            // Nothing happens while a cover is attached to a window.
            return;
        }

        // view爆破完之后的回调
        dropCover.setOnDragCompeteListener(onCompleteListener);

        // 把要爆炸的元素移除掉，并且使用图层Cover来时显
        // 生成被拖动元素的预览图作为cacheBitmap
        cacheBitmap = captureView(sourceView);
        // 设置被拖动元素为不可见
        sourceView.setVisibility(View.INVISIBLE);
        // 在Cover中绘制被拖动元素的预览图
        dropCover.setTarget(cacheBitmap);

        int[] location = new int[2];
        sourceView.getLocationOnScreen(location);
        addCoverToWindow(sourceView.getContext());
        // location holds the screen coordinates of the source view's top-left corner.
        dropCover.startAt(location[0], location[1]);
    }

    /**
     * Needs an earlier startDrag, because dropCover stays null until one creates it.
     */
    public void drag(float xRatio, float yRatio) {
        dropCover.dragTo(xRatio, yRatio);;
    }

    public void dropAt(final View sourceView, final float xRatio, final float yRatio) {
        // The finish runs 30 ms later on the source view's message queue. The listener is cleared
        // only after finishDrag has used it.
        sourceView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 设置View在指定位置爆炸
                dropCover.finishDrag(sourceView, xRatio, yRatio);
                // 拖动完成监听器设置为null
                dropCover.setOnDragCompeteListener(null);

            }
        }, 30);

    }

    public void setMaxDragDistance(int maxDragDistance) {
        if (dropCover != null) {
            dropCover.setMaxDragDistance(maxDragDistance);
        }
    }

    private Bitmap captureView(View sourceView) {
        if (dropCover == null) {
            dropCover = new DropCover(sourceView.getContext());
        }

        int width = sourceView.getWidth();
        int height = sourceView.getHeight();

        // The bitmap is reused only when both dimensions match. A view with zero width or height
        // makes createBitmap throw IllegalArgumentException.
        if (cacheBitmap == null || cacheBitmap.getWidth() != width || cacheBitmap.getHeight() != height) {
            cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(cacheBitmap);
        sourceView.draw(canvas);
        return cacheBitmap;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    private void addCoverToWindow(Context context) {
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (dropCover == null) {
            dropCover = new DropCover(context);
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // MATCH_PARENT in both directions makes the overlay cover the screen. FLAG_NOT_TOUCHABLE
        // sends touches to the windows below instead of to the cover.
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        windowManager.addView(dropCover, params);
    }

    /**
     * True from addCoverToWindow until the cover is removed from its parent.
     */
    public boolean isCovering() {
        return dropCover != null && dropCover.getParent() != null;
    }

    public void setExplosionTime(int time) {
        // The lifetime lives in a static field of Particle, so it applies to particles of every
        // later explosion.
        Particle.setLifeTime(time);
    }

}
