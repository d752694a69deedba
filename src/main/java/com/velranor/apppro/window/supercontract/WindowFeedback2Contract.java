/*
 * Declares the paged list of one user's feedback. The View supplies the list widgets, phone and
 * token, and opens one entry by its adviceId.
 */
package com.velranor.apppro.window.supercontract;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.velranor.apppro.window.interfaces.OnDataListener;

/**
 * 我的反馈列表
 */
public interface WindowFeedback2Contract {

    interface View {
        RecyclerView getRecyclerView();

        SwipeRefreshLayout getSwipRefreshLayout();

        void back();

        void gotoFeed3(int adviceId);

        String getPhone();

        String getToken();

        void showToast(String message);
    }

    interface Presenter {
        void onCreate();

        void onClick(int id);
    }

    interface Model {
        /**
         * WindowFeedbackModelImpl sends mobile, pageNo and pageSize as unsigned query values and
         * does not read the listener's requstData.
         */
        void getAdviceList(String mobile, int pageNo, int pageSize, OnDataListener listener);
    }
}
