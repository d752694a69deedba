/*
 * Carries one URL, fixed at construction and read back through getUrl.
 */
package com.velranor.apppro.window.beans;

/**
 * 网页发起的分享已完成
 */
public class WebShareOkEvent {

    private final String url;

    public WebShareOkEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
