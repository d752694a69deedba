/*
 * Holds the news filter labels, each an id and a title, with no status field of its own.
 */
package com.velranor.apppro.window.beans;

import java.util.List;

/**
 * 资讯的筛选标签；checked 为本地的选中状态
 */
public class FragmentConsultLabelBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String labelId;
        private String title;
        private boolean checked;

        public String getLabelId() {
            return labelId;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * checked is the only field with a setter, so selection changes are made in place on the
         * parsed label objects.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
