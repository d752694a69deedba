/*
 * Callback that SwipeToLoadLayout fires once each time loading more starts.
 */
package com.quarero.jmc.core.widget.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
