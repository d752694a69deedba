package com.quarero.jmc.core.model.entity.response;

import java.util.List;

/**
 * 一页车辆消息
 */
public class MessageListResponse {
    private List<BasicMessage> list;

    public List<BasicMessage> getList() {
        return list;
    }

    public static class BasicMessage {
        private long id;
        private String title;
        private String content;
        private String createTime;
        /** true 为已读 */
        private boolean messageStatus;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isMessageStatus() {
            return messageStatus;
        }
    }
}
