/*
 * Declares the lucky draw list. The View hands over its recycler, swipe layout and empty-state
 * view for the presenter to fill. The Model loads one page per call, taking its paging values from
 * the listener.
 */
package com.velranor.apppro.window.supercontract;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.velranor.apppro.window.interfaces.OnDataListener;

/**
 * 抽奖活动
 */
public interface WindowLuckyDrawContract {

    interface View {
        RecyclerView getRecycler();

        SwipeRefreshLayout getSwipe();

        android.view.View getEmpty();

        void showToast(String msg);

        void back();
    }

    interface Presenter {
        void onCreate();

        void onClick(int id);

        void onDestroy();
    }

    interface Model {
        /** 取一页活动，参数来自 listener.requstData() */
        void setOnLuckyListener(OnDataListener listener);
    }
}
