/*
 * Gson target for one page of messages; list is null if the reply leaves it out.
 */
package com.quarero.jmc.core.model.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * 一页车辆消息
 */
public class MessageListResponse {
    private List<BasicMessage> list;

    public List<BasicMessage> getList() {
        return list;
    }

    /**
     * Serializable, so a single message can be placed in an Intent or Bundle.
     */
    public static class BasicMessage implements Serializable {
        /**
         * A long, matching the long id of setMessageStatus and the Set<Long> of
         * deleteMultiMessage.
         */
        private long id;
        private String title;
        private String content;
        private String createTime;
        /** true 为已读 */
        protected boolean messageStatus;

        public BasicMessage() {
        }

        /**
         * Field-by-field copy that subclasses such as SelectBasicMessage use; message must not be
         * null.
         */
        protected BasicMessage(BasicMessage message) {
            id = message.id;
            title = message.title;
            content = message.content;
            createTime = message.createTime;
            messageStatus = message.messageStatus;
        }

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
