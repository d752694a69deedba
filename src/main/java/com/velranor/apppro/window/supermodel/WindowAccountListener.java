/*
 * Pairs a request's parameters with its result handling. WindowAccountModelImpl posts requstData
 * as the body. The reply is parsed into SuperResultBean to choose between the two abstract
 * callbacks.
 */
package com.velranor.apppro.window.supermodel;

import com.google.gson.Gson;
import com.velranor.apppro.window.beans.SuperResultBean;
import com.velranor.apppro.window.interfaces.OnDataListener;

import java.util.Map;

/**
 * 账号接口的回调：带上请求参数；status 为 success 时交给 onSuccess，否则把服务器的 errmsg 交给 onFailure
 */
public abstract class WindowAccountListener implements OnDataListener {

    private final Map<String, String> params;

    public WindowAccountListener(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public Map<String, String> requstData() {
        return params;
    }

    @Override
    public void successData(String success) {
        SuperResultBean bean = new Gson().fromJson(success, SuperResultBean.class);
        if (bean != null && bean.isSuccess()) {
            onSuccess(success);
        } else {
            // If Gson yields null, both codes passed on are empty strings.
            onFailure(bean == null ? "" : bean.getErrcode(), bean == null ? "" : bean.getErrmsg());
        }
    }

    @Override
    public void failData(String fail) {
        // The transport error text is dropped. The user sees a fixed network message with an empty
        // errcode.
        onFailure("", "网络异常，请稍后重试");
    }

    protected abstract void onSuccess(String json);

    protected abstract void onFailure(String errcode, String errmsg);
}
