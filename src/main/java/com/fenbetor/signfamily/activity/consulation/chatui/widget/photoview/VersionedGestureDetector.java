/*
 * Turns raw touch events into drag, fling and pinch-scale callbacks on one OnGestureListener,
 * choosing an implementation by platform API level. The factory builds one of three nested
 * detectors, each extending the one before: the single-pointer base tracks drag distance and
 * velocity, the multi-touch layer keeps following one active pointer as others lift, and the top
 * layer also feeds every event to a platform ScaleGestureDetector. Callers pass each MotionEvent
 * to onTouchEvent in arrival order. All layers share the listener field, which create sets after
 * construction.
 */
package com.fenbetor.signfamily.activity.consulation.chatui.widget.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public abstract class VersionedGestureDetector {

    /**
     * Shared by all three detector layers; create assigns it after the constructor has run, so the
     * callbacks read it when an event arrives.
     */
    OnGestureListener listener;

    /**
     * Selects by SDK_INT: below ECLAIR the single-pointer detector, from ECLAIR up to but not
     * including FROYO the multi-touch one, and from FROYO on the scale-aware one. Every branch
     * assigns a detector, so the null start value never reaches the listener assignment.
     */
    public static VersionedGestureDetector create(Context context, OnGestureListener listener) {
        VersionedGestureDetector detector = null;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < Build.VERSION_CODES.ECLAIR) {
            detector = new SimpleGestureDetector(context);
        } else if (sdkVersion < Build.VERSION_CODES.FROYO) {
            detector = new MultiTouchDetector(context);
        } else {
            detector = new ScaleVersionDetector(context);
        }

        detector.listener = listener;
        return detector;
    }

    /**
     * Needs every event of a gesture starting with ACTION_DOWN, because the drag flag and the
     * velocity tracker are reset there.
     */
    public abstract boolean onTouchEvent(MotionEvent ev);

    public abstract boolean isInProgress();

    public interface OnGestureListener {
        void onDrag(float dx, float dy);

        void onFling(float startX, float startY, float velocityX,
                     float velocityY);

        void onScale(float scaleFactor, float focusX, float focusY);
    }

    /**
     * A drag starts once the finger has moved at least the touch slop from the last recorded
     * point. On release, a fling is reported when the tracked velocity reaches the platform
     * minimum.
     */
    private static class SimpleGestureDetector extends VersionedGestureDetector {

        private VelocityTracker mVelocityTracker;
        private boolean mIsDragging;

        /**
         * Position of the down event or of the last point reported to onDrag; each move's delta is
         * measured from here.
         */
        float mLastTouchX;
        float mLastTouchY;
        /**
         * Both thresholds come from ViewConfiguration scaled for screen density, in pixels and
         * pixels per second.
         */
        final float mTouchSlop;
        final float mMinimumFlingVelocity;

        public SimpleGestureDetector(Context context) {
            final ViewConfiguration configuration = ViewConfiguration.get(context);
            mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            mTouchSlop = configuration.getScaledTouchSlop();
        }

        /**
         * The multi-touch layer overrides these hooks to read the active pointer instead of the
         * primary one.
         */
        float getActiveX(MotionEvent ev) {
            return ev.getX();
        }

        float getActiveY(MotionEvent ev) {
            return ev.getY();
        }

        @Override
        public boolean isInProgress() {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    mVelocityTracker = VelocityTracker.obtain();
                    mVelocityTracker.addMovement(ev);

                    mLastTouchX = getActiveX(ev);
                    mLastTouchY = getActiveY(ev);
                    mIsDragging = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    final float x = getActiveX(ev);
                    final float y = getActiveY(ev);
                    final float dx = x - mLastTouchX, dy = y - mLastTouchY;

                    // Worked case: with a touch slop of 8, a move to (6, 8) from the down point
                    // gives a distance of 10, so dragging starts. The first onDrag then carries
                    // the whole 6 by 8 delta, not only the part past the slop.
                    if (!mIsDragging) {
                        mIsDragging = (float) Math.sqrt((dx * dx) + (dy * dy)) >= mTouchSlop;
                    }

                    if (mIsDragging) {
                        listener.onDrag(dx, dy);
                        // The last position moves only while dragging, so below the slop the
                        // distance keeps growing from the down point instead of restarting on each
                        // move.
                        mLastTouchX = x;
                        mLastTouchY = y;

                        // Moves below the slop are not added, so the fling velocity reflects only
                        // the drag.
                        if (null != mVelocityTracker) {
                            mVelocityTracker.addMovement(ev);
                        }
                    }
                    break;
                }

                case MotionEvent.ACTION_CANCEL: {
                    // Recycle Velocity Tracker
                    if (null != mVelocityTracker) {
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    // A release without a drag reports no fling, however fast it was.
                    if (mIsDragging) {
                        if (null != mVelocityTracker) {
                            mLastTouchX = getActiveX(ev);
                            mLastTouchY = getActiveY(ev);

                            // Compute velocity in pixels per second
                            mVelocityTracker.addMovement(ev);
                            // The result is in the same unit as mMinimumFlingVelocity, so the two
                            // compare directly.
                            mVelocityTracker.computeCurrentVelocity(1000);

                            final float vX = mVelocityTracker.getXVelocity(), vY = mVelocityTracker
                                    .getYVelocity();

                            // If the velocity is at least minVelocity, call
                            // listener
                            if (Math.max(Math.abs(vX), Math.abs(vY)) >= mMinimumFlingVelocity) {
                                // Only the faster axis has to pass: vX 50 and vY -900 against a
                                // minimum of 100 qualifies. The start point is the release
                                // position, and the velocities are passed negated.
                                listener.onFling(mLastTouchX, mLastTouchY, -vX,
                                        -vY);
                            }
                        }
                    }

                    // Recycle Velocity Tracker
                    if (null != mVelocityTracker) {
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }
                    break;
                }
            }

            // Every event is claimed, so the view keeps receiving the rest of the gesture.
            return true;
        }
    }

    /**
     * Follows one active pointer id, hands over to another pointer when that one lifts, and lets
     * the base class read coordinates through that pointer's index.
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static class MultiTouchDetector extends SimpleGestureDetector {

        /**
         * Reset to INVALID_POINTER_ID on UP and CANCEL. The matching index is recomputed for each
         * event because indices shift as pointers come and go.
         */
        private int mActivePointerId = MotionEvent.INVALID_POINTER_ID;
        private int mActivePointerIndex = 0;

        public MultiTouchDetector(Context context) {
            super(context);
        }

        @Override
        float getActiveX(MotionEvent ev) {
            // If the read throws for this index, the primary pointer's coordinate is used instead.
            try {
                return ev.getX(mActivePointerIndex);
            } catch (Exception e) {
                return ev.getX();
            }
        }

        @Override
        float getActiveY(MotionEvent ev) {
            try {
                return ev.getY(mActivePointerIndex);
            } catch (Exception e) {
                return ev.getY();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The mask strips the pointer-index bits, so POINTER_UP is recognized for any finger.
            // The base class switches on the unmasked action, where pointer actions match none of
            // its cases.
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mActivePointerId = ev.getPointerId(0);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = ev.getPointerId(pointerIndex);
                    if (pointerId == mActivePointerId) {
                        // Takes the other of the first two pointers: if index 0 lifts, index 1
                        // becomes active, otherwise index 0. Resetting the last touch to that
                        // pointer keeps the next move from reporting a jump between fingers.
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        mActivePointerId = ev.getPointerId(newPointerIndex);
                        mLastTouchX = ev.getX(newPointerIndex);
                        mLastTouchY = ev.getY(newPointerIndex);
                    }
                    break;
            }

            // Runs after the switch so that it reflects any handover. With no active pointer, id 0
            // is looked up. A missing id yields -1, which the getters' fallback handles.
            mActivePointerIndex = ev.findPointerIndex(mActivePointerId != MotionEvent.INVALID_POINTER_ID ? mActivePointerId : 0);
            return super.onTouchEvent(ev);
        }
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    private static class ScaleVersionDetector extends MultiTouchDetector {
        private final ScaleGestureDetector mScaleDetector;

        public ScaleVersionDetector(Context context) {
            super(context);

            // mScaleListener is a field initializer, which runs after super(context) returns and
            // before this line, so the detector gets a non-null listener.
            mScaleDetector = new ScaleGestureDetector(context, mScaleListener);
        }

        private final ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale factor is relative to the previous scale event and is passed with the
                // gesture's focus point.
                listener.onScale(detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Accepting every scale gesture here lets onScale calls follow.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }

        };

        @Override
        public boolean isInProgress() {
            return mScaleDetector.isInProgress();
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The scale detector sees each event first, then drag handling also runs, so a pinch
            // can produce drag callbacks too; callers can check isInProgress.
            mScaleDetector.onTouchEvent(ev);
            return super.onTouchEvent(ev);
        }
    }
}
