/*
 * Holds the car care page. data has two lists, banners and items, that share ItemBean, so both
 * carry a title, content text, picture and target address. There is no status field, so callers
 * can only test data and its lists for null.
 */
package com.velranor.apppro.window.beans;

import java.util.List;

/**
 * 爱车养护：轮播图和养护项目，每项一个标题、图片和详情页地址
 */
public class LoveCarCuringBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemBean> banners;
        private List<ItemBean> items;

        public List<ItemBean> getBanners() {
            return banners;
        }

        public List<ItemBean> getItems() {
            return items;
        }
    }

    public static class ItemBean {
        private String title;
        private String content;
        private String picUrl;
        private String targetUrl;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTargetUrl() {
            return targetUrl;
        }
    }
}
