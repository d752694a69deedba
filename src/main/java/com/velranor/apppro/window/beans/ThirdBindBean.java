/*
 * Adds to SuperResponseBean a data object that holds only wechatId; test data itself for null
 * before reading it.
 */
package com.velranor.apppro.window.beans;

/**
 * 第三方平台绑定信息：wechatId 为空表示未绑定微信
 */
public class ThirdBindBean extends SuperResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String wechatId;

        public String getWechatId() {
            return wechatId;
        }
    }
}
