/*
 * Holds the FAQ list reply: status and errors come from SuperResponseBean, and data lists entries
 * whose title and content are read through getters.
 */
package com.velranor.apppro.window.beans;

import java.util.List;

/**
 * 常见问题列表
 */
public class FaqBean extends SuperResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int faqId;
        private String faqTitle;
        private String faqContent;

        public String getFaqTitle() {
            return faqTitle;
        }

        public String getFaqContent() {
            return faqContent;
        }
    }
}
