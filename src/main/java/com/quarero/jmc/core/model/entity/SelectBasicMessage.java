package com.quarero.jmc.core.model.entity;

import com.quarero.jmc.core.model.entity.response.MessageListResponse;

import java.io.Serializable;

/**
 * 消息列表的一行：消息内容加上编辑模式下的选中状态
 */
public class SelectBasicMessage implements Serializable {
    public boolean isSelected;
    private long id;
    private String title;
    private String content;
    private String createTime;
    private boolean messageStatus;

    public SelectBasicMessage(MessageListResponse.BasicMessage message) {
        id = message.getId();
        title = message.getTitle();
        content = message.getContent();
        createTime = message.getCreateTime();
        messageStatus = message.isMessageStatus();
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

    /** true 为已读 */
    public boolean isMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(boolean messageStatus) {
        this.messageStatus = messageStatus;
    }
}
