// Stand-in for Aspsine SwipeToLoadLayout's OnLoadMoreListener (com.aspsine.swipetoloadlayout),
// which no registry here serves: called when loading the next page starts.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
