/*
 * Sends app requests through xUtils. Form parameters build up in the instance's map, send adds the
 * stored login token and can show a loading dialog, and the callback always receives a single
 * string whether the request succeeds or fails. Because the map persists between calls, the
 * callers shown here create a new Http for each request.
 */
package com.velranor.app.https;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velranor.app.base.BaseActivity;
import com.velranor.app.ui.user.UserManage;
import com.velranor.app.utils.Tools;

import java.util.LinkedHashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 网络请求：send 以表单 POST 到 Constants.HTTP_URL 的接口（带登录 token），回调收到应答原文；
 * sendToDms 以 JSON 正文 POST 到 DMS 接口。参数保留到 ClearParams()
 */
public class Http {

    private static Http instance;
    /**
     * A LinkedHashMap keeps body parameters in insertion order, and putting the same key again
     * replaces its earlier value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public interface MyCallBack {
        void callback(String result);
    }

    public static synchronized Http getInstance() {
        if (instance == null) {
            instance = new Http();
        }
        return instance;
    }

    public void addParams(String key, String value) {
        // A null value becomes an empty string, so optional fields are still sent as a key with an
        // empty value.
        params.put(key, value == null ? "" : value);
    }

    public void ClearParams() {
        params.clear();
    }

    public void send(String url, final MyCallBack callBack, final Context context, final boolean showLoading) {
        RequestParams requestParams = new RequestParams(url);
        for (Map.Entry<String, String> e : params.entrySet()) {
            requestParams.addBodyParameter(e.getKey(), e.getValue());
        }
        String token = UserManage.getToken(context);
        // A caller-supplied "token" parameter takes precedence, and no token is added when none is
        // stored.
        if (!TextUtils.isEmpty(token) && !params.containsKey("token")) {
            requestParams.addBodyParameter("token", token);
        }
        if (showLoading && context instanceof BaseActivity) {
            ((BaseActivity) context).loading();
        }
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callBack.callback(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures are turned into a failure JSON, so callers parse one format and
                // Tools.isSuccess reports false for them.
                callBack.callback(Tools.failJson("网络连接失败，请稍后重试"));
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished runs after either success or error, so the loading dialog closes on
                // both paths.
                if (showLoading && context instanceof BaseActivity) {
                    ((BaseActivity) context).endDialog();
                }
            }
        });
    }

    /**
     * The map is serialised with Gson as the JSON body. This path uses neither the accumulated
     * params, the token nor the loading dialog.
     */
    public void sendToDms(String url, Map<String, Object> map, Callback.CommonCallback<String> callback) {
        RequestParams requestParams = new RequestParams(url);
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(new Gson().toJson(map));
        x.http().post(requestParams, callback);
    }
}
