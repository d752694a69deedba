/*
 * Holds one row of the substitution-car order list as plain string properties with getters and
 * setters and no logic. Being Serializable, it can be passed in an Intent extra or a Bundle. Its
 * upper-case field names would match JSON keys spelled the same way if Gson fills it by field
 * name, which is Gson's default.
 */
package com.velranor.app.entity;

import java.io.Serializable;

/**
 * 备用车订单（服务包使用情况列表的一行）
 */
public class SubstitutionCarBean implements Serializable {

    /**
     * All values are stored exactly as received, with no parsing or validation, so a null in the
     * source stays null here.
     */
    private String ORDER_ID;
    private String ORDER_NO;
    private String DEALER_CODE;
    private String ASC_SHORT_NAME;
    private String CREATED_AT;
    private String ORDER_STATUS;

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public String getDEALER_CODE() {
        return DEALER_CODE;
    }

    public void setDEALER_CODE(String DEALER_CODE) {
        this.DEALER_CODE = DEALER_CODE;
    }

    public String getASC_SHORT_NAME() {
        return ASC_SHORT_NAME;
    }

    public void setASC_SHORT_NAME(String ASC_SHORT_NAME) {
        this.ASC_SHORT_NAME = ASC_SHORT_NAME;
    }

    public String getCREATED_AT() {
        return CREATED_AT;
    }

    public void setCREATED_AT(String CREATED_AT) {
        this.CREATED_AT = CREATED_AT;
    }

    public String getORDER_STATUS() {
        return ORDER_STATUS;
    }

    public void setORDER_STATUS(String ORDER_STATUS) {
        this.ORDER_STATUS = ORDER_STATUS;
    }
}
