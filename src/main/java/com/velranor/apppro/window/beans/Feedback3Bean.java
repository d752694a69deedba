/*
 * Holds one feedback item with its reply: data carries the content, creation time and hasReply
 * flag, and reply wraps the reply text in its own small object.
 */
package com.velranor.apppro.window.beans;

/**
 * 一条反馈及其回复
 */
public class Feedback3Bean extends SuperResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String adviceContent;
        private long createTime;
        private boolean hasReply;
        /**
         * Nothing in this class ties reply to hasReply, so a caller should test both before
         * reading replyContent.
         */
        private ReplyBean reply;

        public String getAdviceContent() {
            return adviceContent;
        }

        public long getCreateTime() {
            return createTime;
        }

        public boolean isHasReply() {
            return hasReply;
        }

        public ReplyBean getReply() {
            return reply;
        }
    }

    public static class ReplyBean {
        private String replyContent;

        public String getReplyContent() {
            return replyContent;
        }
    }
}
