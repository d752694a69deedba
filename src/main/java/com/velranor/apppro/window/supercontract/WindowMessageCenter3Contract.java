/*
 * Declares one message's detail screen. getMessageData receives the list item. detailBtn chooses
 * between text with a detail button and web content. The button leads to feedback detail or to one
 * of the gotoYonYou overloads.
 */
package com.velranor.apppro.window.supercontract;

import android.widget.TextView;

import com.velranor.apppro.window.beans.MessageCenter2Bean;

import java.util.HashMap;

/**
 * 消息详情：普通消息显示网页内容；反馈、预约维修消息显示文字和详情按钮
 */
public interface WindowMessageCenter3Contract {

    interface View {
        void back();

        void gotoFeed3(String data);

        void showToast(String str);

        /** true 文字与详情按钮，false 网页 */
        void detailBtn(boolean flag);

        void setTitle(String title);

        void setConten(String content);

        void setWebView(String content);

        void setTime(long time);

        TextView getView();

        String getToken();

        void gotoYouYou(String codeId);

        void gotoYonYou(String codeId, String content);

        /**
         * This overload passes the message's fields as a map instead of one content string.
         */
        void gotoYonYou(String codeId, HashMap<String, String> messageData);
    }

    interface Presenter {
        void onCreate();

        void getMessageData(MessageCenter2Bean.DataBean data);

        void onClick(int id);
    }
}
