/*
 * Callback that SwipeToLoadLayout fires when a refresh starts, whether by gesture or from code.
 */
package com.quarero.jmc.core.widget.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
