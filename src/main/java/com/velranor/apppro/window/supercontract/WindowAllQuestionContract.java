/*
 * Declares the roles shared by the full question list and question search. isViewType switches the
 * View between three layouts. The presenter fills the View's recycler, swipe layout and tag flow
 * from the Model's three requests.
 */
package com.velranor.apppro.window.supercontract;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.velranor.apppro.window.interfaces.OnDataListener;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 全部问题（分页）与搜索问题（热门标签，按 faqTitle 搜索）
 */
public interface WindowAllQuestionContract {

    interface View {
        /** 0 全部问题，1 搜索（热门标签），2 搜索结果 */
        void isViewType(int type);

        RecyclerView getRecycler();

        SwipeRefreshLayout getSwipeLayout();

        TagFlowLayout getTabFlow();

        void setEditText(String text);

        void textContentDelete();

        void showToast(String message);

        void back();
    }

    interface Presenter {
        /** 0 全部问题，1 搜索 */
        void onCreate(int type);

        void getNewUsualData(String faqTitle);

        void onClick(int id);

        void onDestroy();
    }

    interface Model {
        /**
         * WindowFaqModelImpl sends pageNo and pageSize as unsigned query values, so these two
         * arguments alone choose the page.
         */
        void getAllQuestions(int pageNo, int pageSize, OnDataListener listener);

        void getHotTags(OnDataListener listener);

        /**
         * WindowFaqModelImpl puts faqTitle among the signed parameters, unlike the paging values
         * above.
         */
        void searchQuestions(String faqTitle, OnDataListener listener);
    }
}
