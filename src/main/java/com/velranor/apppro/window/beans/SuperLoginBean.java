/*
 * Extends SuperResultBean, so status checks and error text come from there; data carries the token
 * string and the user's PersonalBean.
 */
package com.velranor.apppro.window.beans;

import com.velranor.common.PersonalBean;

/**
 * 登录 / 绑定手机号的返回：token 与用户信息
 */
public class SuperLoginBean extends SuperResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private PersonalBean userInfo;

        public String getToken() {
            return token;
        }

        public PersonalBean getUserInfo() {
            return userInfo;
        }
    }
}
