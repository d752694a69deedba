/*
 * Immutable event object; the one-argument constructor leaves message null, so receivers must
 * check it for null before reading it.
 */
package com.quarero.jmc.core.app;

/**
 * 车联网页面之间传递的事件：tag 区分事件，message 携带内容
 */
public class EventBusTag {
    private String tag;
    private String message;

    public EventBusTag(String tag) {
        this.tag = tag;
    }

    public EventBusTag(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }
}
