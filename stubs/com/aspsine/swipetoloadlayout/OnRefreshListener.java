// Stand-in for Aspsine SwipeToLoadLayout's OnRefreshListener (com.aspsine.swipetoloadlayout),
// which no registry here serves: called when a refresh starts.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
