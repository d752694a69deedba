/*
 * Holds the launch-screen adverts with its own status string instead of extending
 * SuperResponseBean. data may hold several entries, each with a picture address, a target address
 * and a title for the target page.
 */
package com.velranor.apppro.window.beans;

import java.util.List;

/**
 * 启动页广告
 */
public class InitAdvertBean {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String picUrl;
        private String targetUrl;
        private String targetTitle;

        public String getPicUrl() {
            return picUrl;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getTargetTitle() {
            return targetTitle;
        }
    }
}
