/*
 * Holds a fixed number of particles that all start at one point and tracks whether any of them is
 * still alive. update advances each live particle within a region and switches the state to
 * inactive once none are alive. drawParticles draws the live ones and reports whether any
 * remained.
 */
package com.fenbetor.signfamily.widget.waterdrop;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;

/**
 * Explosion是一系列粒子的合集
 */
public class Explosion {
    private static final String TAG=Explosion.class.getSimpleName();
    private Particle[] particles;
    private int posX, posY;// 爆炸坐标
    private float gravity;
    private float wind;
    private int size;
    // 0: active, 1: inactive
    private int state;

    public Explosion(int size, int initialX, int initialY) {
        Log.d(TAG, "Explosion created at " + initialX + "," + initialY);
        state = 0;
        // size particles are built, each at (initialX, initialY). With size 0 the array is empty,
        // and the first update marks the explosion inactive.
        particles = new Particle[size];
        for (int i = 0; i < particles.length; i++) {
            Particle particle = new Particle(initialX, initialY);
            particles[i] = particle;
        }
        this.size = size;
    }

    public Particle[] getParticles() {
        return particles;
    }

    public void setParticles(Particle[] particles) {
        this.particles = particles;
    }

    public int getX() {
        return posX;
    }

    public void setX(int x) {
        this.posX = x;
    }

    public int getY() {
        return posY;
    }

    public void setY(int y) {
        this.posY = y;
    }

    public float getGravity() {
        return gravity;
    }

    public void setGravity(float gravity) {
        this.gravity = gravity;
    }

    public float getWind() {
        return wind;
    }

    public void setWind(float wind) {
        this.wind = wind;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isActive() {
        return state == 0;
    }

    public void update(Rect region) {
        // Once inactive, update does nothing, even if setParticles later supplies live particles.
        if (state == 1) {
            return;
        }

        boolean active = false;
        for (int i = 0; i < particles.length; i++) {
            if (particles[i].isAlive()) {
                particles[i].update(region);
                active = true;
            }
        }
        // State moves only from 0 to 1 here; only setState can set it back.
        if (!active) {
            state = 1;
        }
    }

    /**
     * Unlike update, this neither checks nor changes state. It returns false when no particle is
     * alive, which includes an empty array.
     */
    public boolean drawParticles(Canvas canvas) {
        boolean active = false;
        for (int i = 0; i < particles.length; i++) {
            if (particles[i].isAlive()) {

                    particles[i].draw(canvas);
                active = true;
            }
        }
        return active;
    }
}
