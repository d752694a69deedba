/*
 * Declares one message category's list. getTypeCode and getMotoCode supply the Model's infoType
 * and motoCodes. While getEditStuate is true, chosen messages can be marked read or deleted, and
 * showBottomLayout sizes the bottom bar to match.
 */
package com.velranor.apppro.window.supercontract;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.velranor.apppro.window.beans.MessageCenter2Bean;
import com.velranor.apppro.window.interfaces.OnDataListener;

/**
 * 一类消息的列表：编辑时选择消息，标为已读、删除所选或全部
 */
public interface WindowMessageCenter2Contract {

    interface View {
        void back();

        RecyclerView getRecyclerView();

        SwipeRefreshLayout getSwipeRefreshLayout();

        String getPhone();

        String getToken();

        void showToast(String str);

        String getTypeCode();

        /** 交给车队处理、不在这里显示的消息 */
        String getMotoCode();

        /** 是否在编辑 */
        boolean getEditStuate();

        void setEditStuate();

        /** 0 隐藏，1 一个按钮，2 两个按钮 */
        void showBottomLayout(int type);

        void gotoMessageCenter3(MessageCenter2Bean.DataBean data);

        boolean getLeftButton();

        void gotoWeb(String url);
    }

    interface Presenter {
        void onCreate();

        void onClick(int id);
    }

    interface Model {
        void getMessageList(String infoType, String motoCodes, int pageNo, int pageSize, OnDataListener listener);

        /** msgIds 为空时是这一类的全部消息 */
        void deleteMessage(String infoType, String msgIds, OnDataListener listener);

        /**
         * Takes the same infoType and msgIds pair as deleteMessage, with msgIds naming the chosen
         * messages.
         */
        void readMessage(String infoType, String msgIds, OnDataListener listener);
    }
}
