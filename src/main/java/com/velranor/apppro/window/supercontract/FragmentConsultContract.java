/*
 * Splits the news screen into View, Presenter and Model. The View hands over its widgets and popup
 * contents so that the Presenter can drive them, and the Presenter follows the screen's lifecycle
 * and clicks. The Model fetches pages and filter labels and answers through OnDataListener.
 */
package com.velranor.apppro.window.supercontract;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velranor.apppro.window.beans.CitySelectEvent;
import com.velranor.apppro.window.interfaces.OnDataListener;

import java.util.Map;

/**
 * 资讯
 */
public interface FragmentConsultContract {

    interface View {
        void showMessage(String msg);

        /**
         * Returns the chosen city as a string map, the same form OnDataListener.requstData uses
         * for request parameters.
         */
        Map<String, String> selectCity();

        void setCity(String city);

        void gotoSelectCity();

        RecyclerView consultRecycler();

        SwipeRefreshLayout consultSwipe();

        String firstCity();

        ImageView imgZixun1();

        ImageView imgsx2();

        TextView tvZiXun();

        TextView tvShaiXuan();

        void showPopWindow(PopupWindow popupWindow, int type);

        android.view.View popWindowView1();

        android.view.View popWindowView2();

        android.view.View popWindowView3();

        android.view.View emptyView();
    }

    interface Presenter {
        void onCreate();

        /**
         * Takes the fragment's hidden state, so the presenter learns when the tab is shown or
         * hidden.
         */
        void isHidden(boolean ishidden);

        void onClick(int viewId);

        /**
         * Receives a CitySelectEvent that the screen passes on after a city has been picked.
         */
        void onEventMain(CitySelectEvent event);

        void onDestroy();
    }

    interface Model {
        /** 取一页资讯，参数来自 listener.requstData() */
        void setOnConsultDataListener(OnDataListener listener);

        /** 取筛选标签 */
        void setOnInfoLabal(OnDataListener listener);
    }
}
