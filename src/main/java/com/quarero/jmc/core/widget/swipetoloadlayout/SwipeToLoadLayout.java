/*
 * Extends SwipeRefreshLayout with a load-more flag and with a refresh callback that also fires
 * when refresh is started from code. The listener given to setOnRefreshListener is both kept in a
 * field and wrapped for the superclass. The pull gesture reaches it through the superclass, while
 * setRefreshing calls it directly.
 */
package com.quarero.jmc.core.widget.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新、上拉加载：下拉手势或 setRefreshing(true) 开始刷新，setLoadingMore(true) 开始加载更多，
 * 各自通知监听器一次，直到被设回 false
 */
public class SwipeToLoadLayout extends SwipeRefreshLayout {
    // Qualified: inside this class the bare name would be SwipeRefreshLayout's own nested listener.
    private com.quarero.jmc.core.widget.swipetoloadlayout.OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Only tracks state; the layout itself draws nothing for loading more.
     */
    private boolean loadingMore;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final com.quarero.jmc.core.widget.swipetoloadlayout.OnRefreshListener listener) {
        onRefreshListener = listener;
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Worked out before super changes the state, so only a change from false to true counts;
        // calling setRefreshing(true) while already refreshing calls nothing. SwipeRefreshLayout
        // does not notify its listener when refreshing is set from code, which is why the listener
        // is called here.
        boolean start = refreshing && !isRefreshing();
        super.setRefreshing(refreshing);
        if (start && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        // Same rule as setRefreshing: calling true twice triggers onLoadMore once, and a false
        // resets the flag so the next true triggers it again.
        boolean start = loadingMore && !this.loadingMore;
        this.loadingMore = loadingMore;
        if (start && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }
}
