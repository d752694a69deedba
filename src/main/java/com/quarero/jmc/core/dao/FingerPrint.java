/*
 * Entity for one row of the FINGER_PRINT table, mapped by FingerPrintDao; the fields follow that
 * table's column order, and a null id marks a record not yet inserted.
 */
package com.quarero.jmc.core.dao;

/**
 * 指纹解码记录：按服务器地址、用户名和 VIN 区分；pin 首次保存为明文，第一次指纹验证后改存密文
 */
public class FingerPrint {
    /**
     * Null until insert; FingerPrintDao.updateKeyAfterInsert writes the generated row id back
     * here.
     */
    private Long id;
    private String env;
    private String username;
    private String vin;
    private String pin;
    /**
     * Stored in an INTEGER NOT NULL column as 1 or 0.
     */
    private boolean open;

    public FingerPrint() {
    }

    public FingerPrint(Long id, String env, String username, String vin, String pin, boolean open) {
        this.id = id;
        this.env = env;
        this.username = username;
        this.vin = vin;
        this.pin = pin;
        this.open = open;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    /**
     * Named getOpen rather than isOpen, and FingerPrintDao calls it under that name.
     */
    public boolean getOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
