/*
 * An expandable list that asks its listener for more data when the user scrolls its last row fully
 * into view. initView registers the view as its own scroll listener, so a listener passed to
 * setOnScrollListener is only stored and sent each event second-hand. onScroll detects the bottom,
 * and loadMore puts the inflated footer into a wrapper frame, spins the icon and calls
 * OnLoadMoreListener. The caller must then call setCanLoadMore, which clears loadingInProgress and
 * then either empties the footer (true) or shows the no-more text (false).
 */
package com.fenbetor.library.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbetor.library.R;

/**
 * 自定义扩展可折叠的ListView，在抽屉式列表中滑动到底部时会自动加载更多
 */

public class EndlessExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    /**
     * Stays attached as the list footer; footerView is moved in and out of it, so the list's
     * footer set never changes.
     */
    FrameLayout footerFrame;
    private LayoutInflater inflater;
    /**
     * Blocks repeated loadMore calls while the bottom stays visible; only setCanLoadMore clears
     * it.
     */
    private boolean loadingInProgress = false;
    private Boolean canLoadMore = true;
    /**
     * Starts at 0, which is SCROLL_STATE_IDLE, so onScroll calls made before any user scroll never
     * load.
     */
    private int scrollState;

    private String noMoreText = "没有更多了";
    private String loadingText = "加载中...";


    private OnScrollListener scrollListener;
    private OnLoadMoreListener loadMoreListener;
    private RelativeLayout footerView;

    private ImageView loadingIcon;
    private TextView loadStateView;
    private RotateAnimation loadingAnimation;


    public EndlessExpandableListView(Context context) {
        super(context);
        initView(context);
    }

    public EndlessExpandableListView(Context context, AttributeSet attrs, int arg) {
        super(context, attrs, arg);
        initView(context);
    }

    public EndlessExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    //初始化变量
    private void initView(Context context) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The cast requires R.anim.rotating to be a rotate animation; the linear interpolator
        // keeps the spin at constant speed.
        loadingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.rotating);
        LinearInterpolator lir = new LinearInterpolator();
        loadingAnimation.setInterpolator(lir);


        // Inflated against this list for its layout params but not attached; it goes into
        // footerFrame only when shown.
        footerView = (RelativeLayout) inflater.inflate(R.layout.listview_loadmore_footer,
                this, false);
        loadingIcon = (ImageView) footerView.findViewById(R.id.iv_loading);
        loadStateView = (TextView) footerView.findViewById(R.id.tv_loadstate);

        footerFrame = new FrameLayout(context);
        AbsListView.LayoutParams frameParams = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        footerFrame.setLayoutParams(frameParams);
        addFooterView(footerFrame);

        // Must call super, because this class's override only stores the listener.
        super.setOnScrollListener(this);
    }

    public Boolean getCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(Boolean canLoadMore) {
        // false shows the footer with noMoreText and stops the spinner; true empties the frame so
        // no footer content shows.
        if (!canLoadMore) {
            footerFrame.removeAllViews();
            footerFrame.addView(footerView);
            loadingIcon.clearAnimation();
            loadingIcon.setVisibility(View.GONE);
            loadStateView.setText(noMoreText);
        } else {
            footerFrame.removeAllViews();
            loadStateView.setText("");
        }
        this.canLoadMore = canLoadMore;
        // Resets here so the next time the bottom is reached a load can start again.
        loadingInProgress = false;
    }


    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }

    public void setLoadStateText(String loadingText) {
        this.loadingText = loadingText;
        // Updates the label at once even when the footer is not currently shown.
        loadStateView.setText(this.loadingText);
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        if (loadMoreListener != null) {
            // 滚动到底部
            if (view.getAdapter() != null && view.getAdapter().getCount() != 0) {
                // The count includes the footer frame, so the last position is that frame; with 10
                // rows the count is 11 and the last visible position must be 10.
                final boolean isLastItemVisible = (view.getLastVisiblePosition() == view.getAdapter().getCount() - 1);
                // The child index is last minus first visible, e.g. 10 - 4 = 6; its bottom must be
                // within the measured height, so the footer is fully on screen.
                if (isLastItemVisible
                        && view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition()) != null
                        && view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition()).getBottom() <= view.getMeasuredHeight()) {
                    // Loads only while touching or flinging, so layout-driven onScroll calls in
                    // the idle state do not trigger loading.
                    if (scrollState != SCROLL_STATE_IDLE) {
                        loadMore();
                    }
                }
            }
        }
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // getCanLoadMore returns a Boolean that is unboxed here.
        if (loadingInProgress || !getCanLoadMore()) {
            return;
        }

        loadingInProgress = true;
        footerFrame.removeAllViews();
        loadStateView.setText(loadingText);
        footerFrame.addView(footerView);
        loadingIcon.setVisibility(View.VISIBLE);
        loadingIcon.startAnimation(loadingAnimation);

        notifyLoadMoreListener();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_IDLE ||
                scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            view.requestFocusFromTouch();
        }

        this.scrollState = scrollState;
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private void notifyLoadMoreListener() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    // 此方法禁止设置本控件的OnScrollListener，而由本控件回调
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Kept only for forwarding from onScroll and onScrollStateChanged, so the load-more
        // detection keeps working.
        this.scrollListener = l;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }


    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

}
