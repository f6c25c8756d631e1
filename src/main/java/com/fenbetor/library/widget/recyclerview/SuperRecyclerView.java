/*
 * Wraps a SwipeMenuRecyclerView in a SwipeToLoadLayout and places three sibling containers beside
 * it for progress, empty and error views, all inflated from layout_super_recycler. Each show
 * method leaves just one of these four areas visible. The constructors read attributes or fall
 * back to library defaults, then initView inflates the layout, fills each state container and
 * configures the list. Once an adapter is set, observe registers a DataObserver that switches
 * between the empty view and the list whenever the adapter reports a change. Refresh and load-more
 * stay off until their listeners are set, and stopping at the bottom of the list asks the swipe
 * layout to load more.
 */
package com.fenbetor.library.widget.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fenbetor.library.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * A view implementing a {@link RecyclerView} with a {@link SwipeToLoadLayout} to provide swipe to
 * refresh functionality. Adds support for showing an empty view (when data set count is zero)
 * and showing progress view when {@link RecyclerView} is loading.
 */
public class SuperRecyclerView extends FrameLayout {
	/**
	 * Static, so a single flag turns logDebug output on or off for every instance at once.
	 */
	public static boolean debug = false;

    protected SwipeToLoadLayout swipeToLoadLayout;

    protected SwipeMenuRecyclerView recyclerView;
    protected ViewGroup emptyContainer;
    protected ViewGroup progressContainer;
    protected ViewGroup errorContainer;

    /**
     * A recyclerPadding of -1, the attribute default, means no uniform padding was given, and the
     * four per-side values are used instead.
     */
    protected int recyclerPadding;
    protected int recyclerPaddingTop;
    protected int recyclerPaddingBottom;
    protected int recyclerPaddingLeft;
    protected int recyclerPaddingRight;

    /**
     * A value of -1 in either field means the attribute was absent, and the recycler's own setting
     * is left as it is.
     */
    protected int scrollbarStyle;
    protected int scrollbarsMode;

    protected boolean recyclerClipToPadding;

    private int emptyLayoutId;
    private int progressLayoutId;
    private int errorLayoutId;

    /**
     * Becomes true one second after showError reveals the error view; a tap that arrives earlier
     * delays its retry by one second instead of refreshing at once.
     */
    private boolean retryAllowed = false;

    private RecyclerView.Adapter observedAdapter;
    private DataObserver dataObserver;

    public SwipeToLoadLayout getSwipeToRefresh() {
        return swipeToLoadLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Skips readAttributes, so every attribute-backed field except the state layout ids keeps its
     * Java default (zero or false). The state layouts use the library defaults.
     */
    public SuperRecyclerView(Context context) {
        super(context);
        progressLayoutId = R.layout.view_progress;
        emptyLayoutId = R.layout.view_empty;
        errorLayoutId = R.layout.view_error;
        initView();
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView();
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initView();
    }

    /**
     * The casts truncate each dimension to int, and a layout attribute that is absent (resource id
     * 0) falls back to the library's default state layout.
     */
    protected void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperRecyclerView);
        try {
        	recyclerClipToPadding = a.getBoolean(R.styleable.SuperRecyclerView_recyclerClipToPadding, false);
            recyclerPadding = (int)a.getDimension(R.styleable.SuperRecyclerView_recyclerPadding, -1.0f);
            recyclerPaddingTop = (int)a.getDimension(R.styleable.SuperRecyclerView_recyclerPaddingTop, 0.0f);
            recyclerPaddingBottom = (int)a.getDimension(R.styleable.SuperRecyclerView_recyclerPaddingBottom, 0.0f);
            recyclerPaddingLeft = (int)a.getDimension(R.styleable.SuperRecyclerView_recyclerPaddingLeft, 0.0f);
            recyclerPaddingRight = (int)a.getDimension(R.styleable.SuperRecyclerView_recyclerPaddingRight, 0.0f);

            scrollbarStyle = a.getInteger(R.styleable.SuperRecyclerView_scrollbarStyle, -1);
            scrollbarsMode = a.getInteger(R.styleable.SuperRecyclerView_scrollbars, -1);

            emptyLayoutId = a.getResourceId(R.styleable.SuperRecyclerView_layout_empty, 0);
            progressLayoutId = a.getResourceId(R.styleable.SuperRecyclerView_layout_progress, 0);
            errorLayoutId = a.getResourceId(R.styleable.SuperRecyclerView_layout_error, 0);

            if (progressLayoutId == 0) {
                progressLayoutId = R.layout.view_progress;
            }

            if (emptyLayoutId == 0) {
                emptyLayoutId = R.layout.view_empty;
            }

            if (errorLayoutId == 0) {
                errorLayoutId = R.layout.view_error;
            }
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initView() {
    	// In the layout editor nothing is inflated, so every view field stays null there.
    	if (isInEditMode()) {
    		return;
    	}
        // Inflated with this as the root, so the returned view is this frame and the lookups below
        // search the freshly inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_super_recycler, this);
        swipeToLoadLayout = (SwipeToLoadLayout)view.findViewById(R.id.swipeToLoadLayout);
        // Both gestures start disabled; setRefreshListener and setLoadMoreListener are what turn
        // them on.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);

        progressContainer = (ViewGroup)view.findViewById(R.id.progress);
        // Each state layout is inflated into its container here, so the show methods find a child
        // to display; the setEmptyView, setProgressView and setErrorView methods replace it later.
        LayoutInflater.from(getContext()).inflate(progressLayoutId, progressContainer);

        emptyContainer = (ViewGroup)view.findViewById(R.id.empty);
        LayoutInflater.from(getContext()).inflate(emptyLayoutId, emptyContainer);

        errorContainer = (ViewGroup)view.findViewById(R.id.error);
        LayoutInflater.from(getContext()).inflate(errorLayoutId, errorContainer);

        // A tap on the error view switches to progress first, then starts a refresh on the swipe
        // layout either immediately or after a one-second delay, depending on retryAllowed.
        errorContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();

                if(retryAllowed){
                    retryAllowed = false;
                    swipeToLoadLayout.setRefreshing(true);
                    logDebug("normal click");
                } else {
                    swipeToLoadLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Also clears a flag that showError's own timer may have set in the
                            // meantime, so one tap consumes at most one retry.
                            retryAllowed = false;
                            swipeToLoadLayout.setRefreshing(true);
                            logDebug("repeated click");
                        }
                    }, 1000);
                }

            }
        });

        setupRecyclerView(view);
    }

    /**
     * Forwards to the inner list rather than this frame, as the scrollbar and touch-listener
     * overrides below also do.
     */
    @Override
    public void setClipToPadding(boolean isClipToPadding) {
        recyclerView.setClipToPadding(isClipToPadding);
    }

    /**
     * Clearing first makes the new view child 0, which getEmptyView returns and whose presence
     * showEmpty checks.
     */
    public void setEmptyView(View v) {
        emptyContainer.removeAllViews();
        emptyContainer.addView(v);
    }

    public void setProgressView(View v) {
        progressContainer.removeAllViews();
        progressContainer.addView(v);
    }

    public void setErrorView(View v) {
        errorContainer.removeAllViews();
        errorContainer.addView(v);
    }

    public void setEmptyView(int layoutId) {
        emptyContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, emptyContainer);
    }

    public void setProgressView(int layoutId) {
        progressContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, progressContainer);
    }

    public void setErrorView(int layoutId) {
        errorContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, errorContainer);
    }

    protected void setupRecyclerView(View view) {
        recyclerView = (SwipeMenuRecyclerView)view.findViewById(R.id.swipe_target);

        setItemAnimator(null);

        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);

            recyclerView.setClipToPadding(recyclerClipToPadding);
            // The int is widened and compared with -1.0f. With the one-argument constructor
            // recyclerPadding is 0, so this branch applies zero padding on all four sides.
            if (recyclerPadding != -1.0f) {
                recyclerView.setPadding(recyclerPadding, recyclerPadding, recyclerPadding, recyclerPadding);
            } else {
                recyclerView.setPadding(recyclerPaddingLeft, recyclerPaddingTop, recyclerPaddingRight, recyclerPaddingBottom);
            }

            if (scrollbarStyle != -1) {
                recyclerView.setScrollBarStyle(scrollbarStyle);
            }

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Checked only when scrolling stops: if the list cannot scroll further down
                    // (direction 1), the swipe layout is put into its loading-more state.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE){
                        if(!ViewCompat.canScrollVertically(recyclerView, 1)){
                            //到达底部
                            swipeToLoadLayout.setLoadingMore(true);
                        }
                    }
                }
            });


            // Mode 0 disables the vertical bar, 1 the horizontal bar and 2 both, while any other
            // value, including -1, changes neither. Without attributes the mode is 0, so the
            // vertical bar is turned off. These calls reach the inner list through the overrides
            // below.
            int scrollbar = scrollbarsMode;
            switch (scrollbar) {
                case 0:
                    setVerticalScrollBarEnabled(false);
                    break;
                case 1:
                    setHorizontalScrollBarEnabled(false);
                    break;
                case 2:
                    setVerticalScrollBarEnabled(false);
                    setHorizontalScrollBarEnabled(false);
                    break;
            }
        }
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
        recyclerView.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
        recyclerView.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Registers a new DataObserver on every call, replacing the one registered by the previous
     * call.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        observe(adapter);
        showRecycler();
    }

    /**
     * An empty adapter shows the progress view until it next notifies a change; DataObserver then
     * switches to the empty view or the list.
     */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        observe(adapter);
        if(adapter.getItemCount() == 0)
            showProgress();
        else
            showRecycler();
    }

    /**
     * Unregistering from the previously observed adapter first means an old adapter can no longer
     * change this view's state.
     */
    private void observe(RecyclerView.Adapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        observedAdapter = adapter;
        dataObserver = new DataObserver(this);
        adapter.registerAdapterDataObserver(dataObserver);
    }

    private void hideAllViews(){
        emptyContainer.setVisibility(GONE);
        progressContainer.setVisibility(GONE);
        errorContainer.setVisibility(GONE);
        // Also stops the refresh indicator, so every show method ends any refresh in progress.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setVisibility(GONE);
    }

    /**
     * Falls back to the list when the error container has no child, for example after
     * setErrorView(View) is given a view that removes itself; showEmpty and showProgress use the
     * same fallback.
     */
    public void showError(){
        logDebug("showError");
        if(errorContainer.getChildCount() > 0){
            hideAllViews();
            errorContainer.setVisibility(VISIBLE);
            //加延时，防止立即设置加载事件
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    retryAllowed = true;
                }
            }, 1000);
        } else {
            showRecycler();
        }

    }

    public void showEmpty() {
        logDebug("showEmpty");
        if(emptyContainer.getChildCount() > 0){
            hideAllViews();
            emptyContainer.setVisibility(VISIBLE);
        } else {
            showRecycler();
        }
    }

    public void showProgress() {
        logDebug("showProgress");
        if(progressContainer.getChildCount() > 0){
            hideAllViews();
            progressContainer.setVisibility(VISIBLE);
        } else {
            showRecycler();
        }
    }

    public void showRecycler() {
        logDebug("showRecycler");
        hideAllViews();
        swipeToLoadLayout.setVisibility(VISIBLE);
    }

    /**
     * Setting the listener also enables the gesture that initView disabled.
     */
    public void setRefreshListener(OnRefreshListener swipeToRefreshListener) {
        swipeToLoadLayout.setOnRefreshListener(swipeToRefreshListener);
        swipeToLoadLayout.setRefreshEnabled(true);
    }

    public void setRefreshing(boolean isRefreshing) {
        swipeToLoadLayout.setRefreshing(isRefreshing);
    }

    public void setRefreshEnabled(boolean isRefreshEnabled) {
        swipeToLoadLayout.setRefreshEnabled(isRefreshEnabled);
    }

    /**
     * Same pattern as setRefreshListener: installing the listener enables load-more, which the
     * bottom-of-list scroll listener relies on to trigger loading.
     */
    public void setLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        swipeToLoadLayout.setOnLoadMoreListener(onLoadMoreListener);
        swipeToLoadLayout.setLoadMoreEnabled(true);
    }

    public void setLoadingMore(boolean isLoadingMore) {
        swipeToLoadLayout.setLoadingMore(isLoadingMore);
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        recyclerView.setOnTouchListener(listener);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    /**
     * Returns the container's first child, or null when it has none; the set*View methods keep
     * that child current.
     */
    public View getErrorView(){
        if(errorContainer.getChildCount() > 0)
            return errorContainer.getChildAt(0);
        return null;
    }

    public View getProgressView(){
        if(progressContainer.getChildCount() > 0)
            return progressContainer.getChildAt(0);
        return null;
    }

    public View getEmptyView(){
        if(emptyContainer.getChildCount() > 0)
            return emptyContainer.getChildAt(0);
        return null;
    }

    private static void logDebug(String str){
        if(debug){
            Log.i("SuperRecyclerView", str);
        }
    }
    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator){
    	// Turns off item-view swiping on the list each time a menu creator is installed.
    	recyclerView.setItemViewSwipeEnabled(false);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
    }

    public void setSwipeMenuItemClickListener(com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener swipeMenuItemClickListener){
        recyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
    }

    /**
     * Holds a strong reference to its owner. Every notification, whatever range it reports,
     * re-evaluates the whole state from the adapter's current item count.
     */
    public static class DataObserver extends RecyclerView.AdapterDataObserver {
        private SuperRecyclerView owner;

        public DataObserver(SuperRecyclerView owner){
            this.owner = owner;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            updateState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateState();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            updateState();
        }

        @Override
        public void onChanged() {
            super.onChanged();
            updateState();
        }

        private void updateState(){
            logDebug("update");
            // Reads the owner's current adapter rather than the one this observer was registered
            // on. A count of 0 shows the empty view (or the list if the empty container has no
            // child); any other count shows the list. Either way it overrides a progress or error
            // view shown earlier.
            if(owner.getAdapter().getItemCount() == 0) {
                logDebug("no data:show empty");
                owner.showEmpty();
            }
            else {
                logDebug("has data");
                owner.showRecycler();
            }
        }
    }
}
