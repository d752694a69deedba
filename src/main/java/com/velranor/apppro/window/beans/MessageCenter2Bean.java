/*
 * Holds one message category's list: status and errors come from SuperResponseBean, and each
 * message has an id, type, title, content, a push time as a long, a read flag, an optional link
 * and a business code.
 */
package com.velranor.apppro.window.beans;

import java.util.List;

/**
 * 一类消息的列表
 */
public class MessageCenter2Bean extends SuperResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int msgId;
        private String msgType;
        private String msgTitle;
        private String msgContent;
        private long pushTime;
        private boolean hasRead;
        /** 有链接的消息打开网页 */
        private String url;
        /** 业务编号：反馈消息为反馈 id，预约维修消息为页面代码 */
        private String bizCode;
        /** 编辑状态：0 不在编辑，1 未选中，2 已选中（只在本地） */
        private transient int isEdit;

        public int getMsgId() {
            return msgId;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public long getPushTime() {
            return pushTime;
        }

        public boolean isHasRead() {
            return hasRead;
        }

        /**
         * Among the server fields only the title and the read flag have setters, so these are the
         * values the app changes on a message it has already parsed.
         */
        public void setHasRead(boolean hasRead) {
            this.hasRead = hasRead;
        }

        public String getUrl() {
            return url;
        }

        public String getBizCode() {
            return bizCode;
        }

        /**
         * isEdit is transient, so Java serialization skips it and every newly built entry starts
         * at 0; the values 1 and 2 only mean something while the list is in editing mode.
         */
        public int getIsEdit() {
            return isEdit;
        }

        public void setIsEdit(int isEdit) {
            this.isEdit = isEdit;
        }
    }
}
