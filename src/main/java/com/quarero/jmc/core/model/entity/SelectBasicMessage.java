/*
 * Copies every field of an existing message through the protected copy constructor, then adds a
 * public selection flag that starts false.
 */
package com.quarero.jmc.core.model.entity;

import com.quarero.jmc.core.model.entity.response.MessageListResponse;

/**
 * 消息列表的一行：消息内容加上编辑模式下的选中状态
 */
public class SelectBasicMessage extends MessageListResponse.BasicMessage {
    public boolean isSelected;

    public SelectBasicMessage(MessageListResponse.BasicMessage message) {
        super(message);
    }

    /**
     * Lets the list mark a row read on the device by writing the inherited protected field.
     */
    public void setMessageStatus(boolean messageStatus) {
        this.messageStatus = messageStatus;
    }
}
