/*
 * Draws explosion frames on a SurfaceHolder canvas in a loop until DropCover reports no active
 * explosion or setRunning(false) is called, then tells the cover it has finished.
 */
package com.fenbetor.signfamily.widget.waterdrop;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * 爆炸过程动画调度线程
 */
public class ExplosionUpdateThread extends Thread {

    private SurfaceHolder holder;
    private DropCover dropCover;
    /**
     * Volatile so that setRunning from another thread stops the loop. It must be true before
     * start(), or run exits at once and still calls onExplosionFinished.
     */
    private volatile boolean running = false;

    public ExplosionUpdateThread(SurfaceHolder holder, DropCover dropCover) {
        this.holder = holder;
        this.dropCover = dropCover;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        Canvas c;
        boolean activeExplosion = true;
        while (running) {
            if (!activeExplosion) {
                break;
            }
            c = holder.lockCanvas();
            // lockCanvas can return null while the surface is not ready; the loop then tries again
            // without drawing.
            if (c != null) {
                activeExplosion = dropCover.drawExplosion(c);
                holder.unlockCanvasAndPost(c);
                dropCover.onFrameDrawn();
            }
        }
        dropCover.onExplosionFinished();
    }
}
