/*
 * Holds the hot search tags as plain strings in data, next to the inherited status and errors.
 */
package com.velranor.apppro.window.beans;

import java.util.List;

/**
 * 热门搜索标签
 */
public class FaqTagBean extends SuperResponseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
