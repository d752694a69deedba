// Stand-in for Boxing's BaseMedia (see com.bilibili.boxing.Boxing): one picked file.
package com.bilibili.boxing.model.entity;

public abstract class BaseMedia {
    protected final String path;

    protected BaseMedia(String path) {
        this.path = path;
    }
}
