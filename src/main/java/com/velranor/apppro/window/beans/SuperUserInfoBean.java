/*
 * Adds the user's PersonalBean as data to SuperResultBean's status and error handling.
 */
package com.velranor.apppro.window.beans;

import com.velranor.common.PersonalBean;

/**
 * 用户资料的返回
 */
public class SuperUserInfoBean extends SuperResultBean {

    private PersonalBean data;

    public PersonalBean getData() {
        return data;
    }
}
