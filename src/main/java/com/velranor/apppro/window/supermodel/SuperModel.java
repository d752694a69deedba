/*
 * Wraps SuperHttpUtil for the model classes. signMap always adds the endpoint as the url key, and
 * get keeps signed and unsigned parameters apart. callBack forwards results unchanged, so checking
 * the reply's status is left to the listener.
 */
package com.velranor.apppro.window.supermodel;

import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.utils.SuperHttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号、启动页、设置、反馈、消息、帮助各页面 model 共用的请求：sign 中的参数参与签名，query 中的参数不参与
 */
public class SuperModel {

    static void get(String url, Map<String, String> sign, Map<String, String> query, OnDataListener listener) {
        SuperHttpUtil.getInstance().newGet(signMap(url, sign), query, callBack(listener));
    }

    static void post(String url, Map<String, String> body, OnDataListener listener) {
        // post signs only the url, and every body value travels unsigned.
        SuperHttpUtil.getInstance().post(signMap(url, null), body, callBack(listener));
    }

    private static Map<String, String> signMap(String url, Map<String, String> sign) {
        // Copying sign keeps the caller's map free of the url key, and any url entry already in it
        // is overwritten.
        Map<String, String> map = sign == null ? new HashMap<String, String>() : new HashMap<>(sign);
        map.put("url", url);
        return map;
    }

    static SuperHttpUtil.SuperNewCallBack callBack(final OnDataListener listener) {
        return new SuperHttpUtil.SuperNewCallBack() {
            @Override
            public void onSuccess(String result) {
                listener.successData(result);
            }

            @Override
            public void onFail(String error) {
                listener.failData(error);
            }
        };
    }
}
