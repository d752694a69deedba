/*
 * Base class for most list and detail replies here; each subclass adds its own data field.
 */
package com.velranor.apppro.window.beans;

import java.util.List;

/**
 * 接口返回的外层：status 为 success 或 failure，失败时 errors 给出原因
 */
public class SuperResponseBean {

    private String status;
    private List<ErrorsBean> errors;

    public String getStatus() {
        return status;
    }

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    /**
     * An exact, case-sensitive match, so a null or differently cased status counts as failure.
     */
    public boolean isSuccess() {
        return "success".equals(status);
    }

    /** 第一条错误信息 */
    public String getErrmsg() {
        // Falls back to a fixed generic message when errors is null or empty. With several errors
        // only the first is used, and its errmsg may itself be null.
        return errors == null || errors.isEmpty() ? "请求失败" : errors.get(0).getErrmsg();
    }

    public static class ErrorsBean {
        private String errcode;
        private String errmsg;

        public String getErrcode() {
            return errcode;
        }

        public String getErrmsg() {
            return errmsg;
        }
    }
}
