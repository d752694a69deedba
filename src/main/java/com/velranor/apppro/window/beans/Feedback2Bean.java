/*
 * Holds the user's own feedback list: status and errors come from SuperResponseBean, and data has
 * one entry per submission with its id, type, content, creation time and reply flag.
 */
package com.velranor.apppro.window.beans;

import java.util.List;

/**
 * 我的反馈列表
 */
public class Feedback2Bean extends SuperResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int adviceId;
        private String adviceType;
        private String adviceContent;
        private long createTime;
        private boolean hasReply;

        /**
         * adviceId is the only identifier exposed for an entry, so it is what a caller has to pass
         * on to look that entry up.
         */
        public int getAdviceId() {
            return adviceId;
        }

        public String getAdviceType() {
            return adviceType;
        }

        public String getAdviceContent() {
            return adviceContent;
        }

        public long getCreateTime() {
            return createTime;
        }

        public boolean isHasReply() {
            return hasReply;
        }
    }
}
