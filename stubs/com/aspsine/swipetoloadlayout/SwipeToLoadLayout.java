// Stand-in for Aspsine SwipeToLoadLayout (com.aspsine.swipetoloadlayout.SwipeToLoadLayout), which
// no registry here serves. A layout around one scrolling target view: pulling down at the top
// starts a refresh, pushing up at the bottom starts loading more, and setRefreshing(true) /
// setLoadingMore(true) start them from code. Each start calls the registered listener once; the
// state holds until the app sets it back to false. Optional children with the ids
// swipe_refresh_header / swipe_load_more_footer are shown only while that state lasts.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_REFRESHING = 1;
    private static final int STATUS_LOADING_MORE = 2;

    private int status = STATUS_DEFAULT;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    private View headerView;
    private View targetView;
    private View footerView;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = findChild("swipe_refresh_header");
        footerView = findChild("swipe_load_more_footer");
        targetView = findChild("swipe_target");
        // When no swipe_target child exists, this stub takes the first child that is neither
        // header nor footer as the target; the real layout looks up its target only by the
        // swipe_target id.
        for (int i = 0; targetView == null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                targetView = child;
            }
        }
        updateIndicators();
    }

    private View findChild(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private void updateIndicators() {
        if (headerView != null) {
            headerView.setVisibility(status == STATUS_REFRESHING ? VISIBLE : GONE);
        }
        if (footerView != null) {
            footerView.setVisibility(status == STATUS_LOADING_MORE ? VISIBLE : GONE);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        this.refreshEnabled = enable;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setLoadMoreEnabled(boolean enable) {
        this.loadMoreEnabled = enable;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public boolean isRefreshing() {
        return status == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return status == STATUS_LOADING_MORE;
    }

    /**
     * true starts a refresh (when enabled and nothing else is running) and calls the refresh
     * listener once, after the current message, as the real layout does after its animation;
     * false ends the refresh.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!refreshEnabled || status != STATUS_DEFAULT) {
                return;
            }
            status = STATUS_REFRESHING;
            updateIndicators();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (status == STATUS_REFRESHING && onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                }
            });
        } else if (status == STATUS_REFRESHING) {
            status = STATUS_DEFAULT;
            updateIndicators();
        }
    }

    /** As setRefreshing, for loading the next page and the load-more listener. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!loadMoreEnabled || status != STATUS_DEFAULT) {
                return;
            }
            status = STATUS_LOADING_MORE;
            updateIndicators();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (status == STATUS_LOADING_MORE && onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                }
            });
        } else if (status == STATUS_LOADING_MORE) {
            status = STATUS_DEFAULT;
            updateIndicators();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (status == STATUS_DEFAULT && ((dy > touchSlop && canPullDown()) || (-dy > touchSlop && canPushUp()))) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                return true;
            // Unlike the real layout, which moves the header or footer and the target with the
            // finger and starts only when released past a trigger offset, this stub moves nothing
            // during the drag: any release farther than the touch slop starts the refresh or load,
            // and the header and footer are only shown or hidden.
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                dragging = false;
                if (dy > touchSlop && canPullDown()) {
                    setRefreshing(true);
                } else if (-dy > touchSlop && canPushUp()) {
                    setLoadingMore(true);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean canPullDown() {
        return refreshEnabled && (targetView == null || !targetView.canScrollVertically(-1));
    }

    private boolean canPushUp() {
        return loadMoreEnabled && (targetView == null || !targetView.canScrollVertically(1));
    }
}
