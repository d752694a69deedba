/*
 * Holds the message centre overview: status and errors come from SuperResponseBean, and there is
 * one entry per message type with its type key, display title and an int unread count.
 */
package com.velranor.apppro.window.beans;

import java.util.List;

/**
 * 消息中心：有消息的类型，各自的未读数
 */
public class MessageTypeBean extends SuperResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String infoType;
        private String infoTitle;
        private int unreadCount;

        public String getInfoType() {
            return infoType;
        }

        public String getInfoTitle() {
            return infoTitle;
        }

        public int getUnreadCount() {
            return unreadCount;
        }
    }
}
