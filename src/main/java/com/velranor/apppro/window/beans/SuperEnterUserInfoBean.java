/*
 * Collects what the registration and set-password screens gather: the mobile number, two password
 * entries, a device number, and the registration region and coordinates, all as strings.
 * passwordError checks only the two passwords and returns either a message to show or null. The
 * other fields are plain getters and setters with no checks.
 */
package com.velranor.apppro.window.beans;

import android.text.TextUtils;

/**
 * 注册 / 设置密码页填写的用户信息
 */
public class SuperEnterUserInfoBean {

    private String mobile;
    private String password1;
    private String password2;
    private String deviceNo;
    private String regRegion;
    private String regLon;
    private String regLat;

    /** 两次密码的提示：没填或不一致时给出提示，可以提交时为 null */
    public String passwordError() {
        // TextUtils.isEmpty treats null and the empty string alike, so an unset field gives the
        // same prompt as an empty one. This check runs first, so the equals call below never sees
        // null.
        if (TextUtils.isEmpty(password1) || TextUtils.isEmpty(password2)) {
            return "请输入密码";
        }
        // An exact, case-sensitive comparison with no trimming: "abc" and "abc " give the mismatch
        // prompt.
        if (!password1.equals(password2)) {
            return "两次输入的密码不一致";
        }
        return null;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword1() {
        return password1;
    }

    public void setPassword1(String password1) {
        this.password1 = password1;
    }

    public String getPassword2() {
        return password2;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getRegRegion() {
        return regRegion;
    }

    public void setRegRegion(String regRegion) {
        this.regRegion = regRegion;
    }

    public String getRegLon() {
        return regLon;
    }

    public void setRegLon(String regLon) {
        this.regLon = regLon;
    }

    public String getRegLat() {
        return regLat;
    }

    public void setRegLat(String regLat) {
        this.regLat = regLat;
    }
}
