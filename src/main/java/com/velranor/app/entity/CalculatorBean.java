/*
 * Plain data holder for the maintenance calculator: brand and series id and name pairs plus an
 * ITEM string, each with a getter and a setter named after the upper-case field, such as
 * getBRAND_ID. It is not Serializable or Parcelable, so it cannot go into an Intent extra as it
 * is.
 */
package com.velranor.app.entity;

/**
 * 保养计算器数据：品牌、车系与保养项目
 */
public class CalculatorBean {

    private String BRAND_ID;
    private String BRAND_NAME;
    private String SERIES_ID;
    private String SERIES_NAME;
    private String ITEM;

    public String getBRAND_ID() {
        return BRAND_ID;
    }

    public void setBRAND_ID(String BRAND_ID) {
        this.BRAND_ID = BRAND_ID;
    }

    public String getBRAND_NAME() {
        return BRAND_NAME;
    }

    public void setBRAND_NAME(String BRAND_NAME) {
        this.BRAND_NAME = BRAND_NAME;
    }

    public String getSERIES_ID() {
        return SERIES_ID;
    }

    public void setSERIES_ID(String SERIES_ID) {
        this.SERIES_ID = SERIES_ID;
    }

    public String getSERIES_NAME() {
        return SERIES_NAME;
    }

    public void setSERIES_NAME(String SERIES_NAME) {
        this.SERIES_NAME = SERIES_NAME;
    }

    public String getITEM() {
        return ITEM;
    }

    public void setITEM(String ITEM) {
        this.ITEM = ITEM;
    }
}
