/*
 * Carries one message string, fixed at construction, to post on the event bus.
 */
package com.velranor.apppro.window.beans;

/**
 * 交给网页的消息（网页的 getQueryParams）
 */
public class SendMsgToH5Event {

    private final String msg;

    public SendMsgToH5Event(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
