/*
 * Works like SuperResponseBean but for account replies. Its error fields have no getters, so
 * callers read them only through getErrcode and getErrmsg.
 */
package com.velranor.apppro.window.beans;

import java.util.List;

/**
 * 账号接口的返回：status 为 "success" 或 "failure"，失败时 errors 给出原因
 */
public class SuperResultBean {

    private String status;
    private List<ErrorsBean> errors;

    public boolean isSuccess() {
        return "success".equals(status);
    }

    /** 第一条错误的 errcode，没有时为空串 */
    public String getErrcode() {
        // Unlike SuperResponseBean, the fallback here is an empty string; a first error with no
        // errcode still returns null.
        return errors == null || errors.isEmpty() ? "" : errors.get(0).errcode;
    }

    /** 第一条错误的 errmsg，没有时为空串 */
    public String getErrmsg() {
        return errors == null || errors.isEmpty() ? "" : errors.get(0).errmsg;
    }

    public static class ErrorsBean {
        private String errcode;
        private String errmsg;
    }
}
