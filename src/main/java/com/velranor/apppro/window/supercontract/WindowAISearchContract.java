/*
 * Declares the self-service help screen's roles. The presenter drives the View's list and
 * navigation. The Model loads the common questions, which WindowFaqModelImpl requests with no
 * parameters.
 */
package com.velranor.apppro.window.supercontract;

import android.support.v7.widget.RecyclerView;

import com.velranor.apppro.window.interfaces.OnDataListener;

/**
 * 自助查询：常见问题、在线客服、电话客服、全部问题
 */
public interface WindowAISearchContract {

    interface View {
        RecyclerView getRecycler();

        void showToast(String message);

        void gotoWeb();

        void gotoCall();

        void search();

        void back();

        void gotoAllQuestion(int questionService);
    }

    interface Presenter {
        void onCreate();

        void onClick(int id);

        void onDestroy();
    }

    interface Model {
        void getCommonQuestions(OnDataListener listener);
    }
}
