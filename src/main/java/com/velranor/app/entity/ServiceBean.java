/*
 * Serializable bean for one service package: contract number, package name, the vehicle's VIN and
 * licence, and a list of ItemsBean products. SeawayAdapter makes one page for each instance.
 * ItemsBean must be Serializable too, because it sits inside the list that gets serialized with
 * the package.
 */
package com.velranor.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 服务包：合同、车辆与其中的服务项目
 */
public class ServiceBean implements Serializable {

    private String CONTRACT_NO;
    private String PACKAGE_NAME;
    private String VIN;
    private String LICENSE;
    /**
     * Null until set. getItems returns this same list, not a copy, so changes made through it
     * change the bean.
     */
    private List<ItemsBean> items;

    public String getCONTRACT_NO() {
        return CONTRACT_NO;
    }

    public void setCONTRACT_NO(String CONTRACT_NO) {
        this.CONTRACT_NO = CONTRACT_NO;
    }

    public String getPACKAGE_NAME() {
        return PACKAGE_NAME;
    }

    public void setPACKAGE_NAME(String PACKAGE_NAME) {
        this.PACKAGE_NAME = PACKAGE_NAME;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getLICENSE() {
        return LICENSE;
    }

    public void setLICENSE(String LICENSE) {
        this.LICENSE = LICENSE;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /** 服务项目 */
    public static class ItemsBean implements Serializable {

        private String PRODUCT_NO;
        private String PRODUCT_NAME;
        private String PRODUCT_CHILD_TYPE;

        public String getPRODUCT_NO() {
            return PRODUCT_NO;
        }

        public void setPRODUCT_NO(String PRODUCT_NO) {
            this.PRODUCT_NO = PRODUCT_NO;
        }

        public String getPRODUCT_NAME() {
            return PRODUCT_NAME;
        }

        public void setPRODUCT_NAME(String PRODUCT_NAME) {
            this.PRODUCT_NAME = PRODUCT_NAME;
        }

        public String getPRODUCT_CHILD_TYPE() {
            return PRODUCT_CHILD_TYPE;
        }

        public void setPRODUCT_CHILD_TYPE(String PRODUCT_CHILD_TYPE) {
            this.PRODUCT_CHILD_TYPE = PRODUCT_CHILD_TYPE;
        }
    }
}
