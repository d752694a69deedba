/*
 * Carries the logged-in user's profile as strings: id, mobile, user type, real and nick names,
 * avatar link, sex, birthday, address, driver licence and tag. The first six fields have both
 * getters and setters, and all of them start as null.
 */
package com.velranor.common;

/**
 * 登录用户信息
 */
public class PersonalBean {

    private String uid;
    private String mobile;
    private String userType;
    private String name;
    private String nickName;
    private String headUrl;
    private String sex;
    private String birthday;
    private String address;
    private String driverLicense;
    private String tag;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * From here on there are only getters, so sex, birthday, address, driverLicense and tag cannot
     * be set through this class's own methods.
     */
    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public String getTag() {
        return tag;
    }
}
