/*
 * Serializable bean for one dealer: id, name, address, region, tags, sales and service phone
 * numbers, a float score, a double distance and IS_FOLLOW kept as a string. It has no logic; each
 * field has a getter and setter named after it. No serialVersionUID is declared, so changing the
 * fields breaks reading objects serialized before the change.
 */
package com.velranor.app.entity;

import java.io.Serializable;

/**
 * 经销商（维修店）
 */
public class ShopBean implements Serializable {

    private String DEALER_ID;
    private String DEALER_NAME;
    private String ADDRESS;
    private String REGION_NAME;
    private String TAGS;
    private String SALE_TEL;
    private String SERVICE_TEL;
    /**
     * These are primitives, so a missing score or distance reads as 0 rather than null, and a real
     * 0 cannot be told apart from an absent value.
     */
    private float SCORE;
    private double DISTANCE;
    /**
     * Kept as a String, not a boolean, so callers must compare its text themselves.
     */
    private String IS_FOLLOW;

    public String getDEALER_ID() {
        return DEALER_ID;
    }

    public void setDEALER_ID(String DEALER_ID) {
        this.DEALER_ID = DEALER_ID;
    }

    public String getDEALER_NAME() {
        return DEALER_NAME;
    }

    public void setDEALER_NAME(String DEALER_NAME) {
        this.DEALER_NAME = DEALER_NAME;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getREGION_NAME() {
        return REGION_NAME;
    }

    public void setREGION_NAME(String REGION_NAME) {
        this.REGION_NAME = REGION_NAME;
    }

    public String getTAGS() {
        return TAGS;
    }

    public void setTAGS(String TAGS) {
        this.TAGS = TAGS;
    }

    public String getSALE_TEL() {
        return SALE_TEL;
    }

    public void setSALE_TEL(String SALE_TEL) {
        this.SALE_TEL = SALE_TEL;
    }

    public String getSERVICE_TEL() {
        return SERVICE_TEL;
    }

    public void setSERVICE_TEL(String SERVICE_TEL) {
        this.SERVICE_TEL = SERVICE_TEL;
    }

    public float getSCORE() {
        return SCORE;
    }

    public void setSCORE(float SCORE) {
        this.SCORE = SCORE;
    }

    public double getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(double DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    public String getIS_FOLLOW() {
        return IS_FOLLOW;
    }

    public void setIS_FOLLOW(String IS_FOLLOW) {
        this.IS_FOLLOW = IS_FOLLOW;
    }
}
