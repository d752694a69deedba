/*
 * Turns a failed request body into a short toast. The default network-error text is replaced by
 * the bean's errmsg only when its errors list is non-empty. A body that cannot be parsed is logged
 * and the default is shown. The toast uses the application instance, so it works without an
 * Activity.
 */
package com.velranor.apppro.window.utils;

import android.widget.Toast;

import com.google.gson.Gson;
import com.velranor.apppro.window.SuperApplication;
import com.velranor.apppro.window.beans.SuperResponseBean;

/**
 * 请求失败的提示：服务器给出错误信息时显示它，否则提示网络异常
 */
public class ExceptionHandler {

    public static void handleException(String fail) {
        String message = "网络异常，请稍后重试";
        try {
            SuperResponseBean bean = new Gson().fromJson(fail, SuperResponseBean.class);
            if (bean != null && bean.getErrors() != null && !bean.getErrors().isEmpty()) {
                message = bean.getErrmsg();
            }
        } catch (Exception e) {
            // The raw failure text is logged, and the default message is kept.
            SuperLogUtils.e("ExceptionHandler", fail);
        }
        Toast.makeText(SuperApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
