/*
 * Row data for the picker; code is set in the constructor but has no getter here, so only last and
 * name can be read back.
 */
package com.quarero.jmc.core.model.entity;

/**
 * 选择弹窗的一行：last 为 true 的最后一行不画分隔线
 */
public class CertifyPopBean {
    private boolean last;
    private String name;
    private String code;

    public CertifyPopBean(boolean last, String name, String code) {
        this.last = last;
        this.name = name;
        this.code = code;
    }

    public boolean isLast() {
        return last;
    }

    public String getName() {
        return name;
    }
}
