/*
 * Holds the detail of one substitution-car order as string properties with getters and setters and
 * no logic. It is Serializable, so it can travel in an Intent extra. Its field names are upper
 * case, and Gson matches fields by name by default, so a Gson-filled instance expects JSON keys
 * spelled the same way.
 */
package com.velranor.app.entity;

import java.io.Serializable;

/**
 * 备用车订单详情
 */
public class SubstitutionCarDetailBean implements Serializable {

    private String ORDER_NO;
    private String CREATED_AT;
    /**
     * CONFIRM_DATE1 and CONFIRM_DATE are separate fields, and neither is derived from the other
     * here, so each one must be filled from its own source value.
     */
    private String CONFIRM_DATE1;
    private String CONFIRM_DATE;
    /**
     * The day counts are kept as text, so any arithmetic on them, such as comparing free and
     * charged days, needs the caller to parse them first and to handle null or non-numeric values.
     */
    private String REALITY_USER_DAY;
    private String FORFREE_DAY;
    private String CHARGE_DAY;
    private String ASC_SHORT_NAME;
    private String ORDER_STATUS;
    /**
     * RO_NO, BALANCE_NO and VIN are carried as opaque strings and are never checked or formatted
     * by this class.
     */
    private String RO_NO;
    private String BALANCE_NO;
    private String VIN;

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public String getCREATED_AT() {
        return CREATED_AT;
    }

    public void setCREATED_AT(String CREATED_AT) {
        this.CREATED_AT = CREATED_AT;
    }

    public String getCONFIRM_DATE1() {
        return CONFIRM_DATE1;
    }

    public void setCONFIRM_DATE1(String CONFIRM_DATE1) {
        this.CONFIRM_DATE1 = CONFIRM_DATE1;
    }

    public String getCONFIRM_DATE() {
        return CONFIRM_DATE;
    }

    public void setCONFIRM_DATE(String CONFIRM_DATE) {
        this.CONFIRM_DATE = CONFIRM_DATE;
    }

    public String getREALITY_USER_DAY() {
        return REALITY_USER_DAY;
    }

    public void setREALITY_USER_DAY(String REALITY_USER_DAY) {
        this.REALITY_USER_DAY = REALITY_USER_DAY;
    }

    public String getFORFREE_DAY() {
        return FORFREE_DAY;
    }

    public void setFORFREE_DAY(String FORFREE_DAY) {
        this.FORFREE_DAY = FORFREE_DAY;
    }

    public String getCHARGE_DAY() {
        return CHARGE_DAY;
    }

    public void setCHARGE_DAY(String CHARGE_DAY) {
        this.CHARGE_DAY = CHARGE_DAY;
    }

    public String getASC_SHORT_NAME() {
        return ASC_SHORT_NAME;
    }

    public void setASC_SHORT_NAME(String ASC_SHORT_NAME) {
        this.ASC_SHORT_NAME = ASC_SHORT_NAME;
    }

    public String getORDER_STATUS() {
        return ORDER_STATUS;
    }

    public void setORDER_STATUS(String ORDER_STATUS) {
        this.ORDER_STATUS = ORDER_STATUS;
    }

    public String getRO_NO() {
        return RO_NO;
    }

    public void setRO_NO(String RO_NO) {
        this.RO_NO = RO_NO;
    }

    public String getBALANCE_NO() {
        return BALANCE_NO;
    }

    public void setBALANCE_NO(String BALANCE_NO) {
        this.BALANCE_NO = BALANCE_NO;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }
}
