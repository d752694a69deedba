/*
 * Holds one page of news items with its own status string instead of extending SuperResponseBean,
 * so isSuccess and getErrmsg are not available here. Each item in data has an id, title, picture
 * address, target address and a publish time kept as a string.
 */
package com.velranor.apppro.window.beans;

import java.util.List;

/**
 * 一页资讯：data 为本页的资讯，pageable 给出总页数
 */
public class FragmentConsultItemBean {
    private String status;
    private List<DataBean> data;
    private PageableBean pageable;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public PageableBean getPageable() {
        return pageable;
    }

    /**
     * Comparing page with totalPages tells a caller whether another page can still be requested.
     */
    public static class PageableBean {
        private int page;
        private int totalPages;

        public int getPage() {
            return page;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }

    public static class DataBean {
        private String newsId;
        private String newsTitle;
        private String picUrl;
        private String targetUrl;
        private String publishTime;

        public String getNewsId() {
            return newsId;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getPublishTime() {
            return publishTime;
        }
    }
}
