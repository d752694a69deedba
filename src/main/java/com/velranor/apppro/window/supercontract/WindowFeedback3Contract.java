/*
 * Declares one feedback entry's screen. The View supplies the adviceId and token, shows a loading
 * state and renders the loaded Feedback3Bean through showDatailBack. gotoLogin lets the presenter
 * send the user to login.
 */
package com.velranor.apppro.window.supercontract;

import android.widget.TextView;

import com.velranor.apppro.window.beans.Feedback3Bean;
import com.velranor.apppro.window.interfaces.OnDataListener;

/**
 * 一条反馈的详情与回复
 */
public interface WindowFeedback3Contract {

    interface View {
        void back();

        int getAdviceId();

        void showDatailBack(Feedback3Bean bean);

        void showToast(String message);

        String getToken();

        void gotoLogin();

        void showLoading();

        TextView getView();
    }

    interface Presenter {
        void onCreate();

        void onClick();
    }

    interface Model {
        /**
         * WindowFeedbackModelImpl sends the id as an unsigned query value.
         */
        void getAdviceDetail(int adviceId, OnDataListener listener);
    }
}
