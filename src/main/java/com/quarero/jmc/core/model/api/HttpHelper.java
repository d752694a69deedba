/*
 * Sends each page model's request. get adds every map entry as a query parameter, and post turns
 * the body into a JSON payload with one shared Gson. Both hand the request to the library together
 * with an Answer, which unwraps the status envelope and calls onSuccess or onFailure on the
 * caller's callback. Calls return at once, and results arrive later through that callback.
 */
package com.quarero.jmc.core.model.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 车联网服务的请求：GET 带查询参数，POST 发 JSON；应答为 {"status":"success","data":..}
 * 或 {"status":"failure","errors":[{"errcode":..,"errmsg":..}]}
 */
public class HttpHelper {
    private static final Gson GSON = new Gson();

    public interface ResultCallback<T> {
        void onSuccess(T data);

        void onFailure(String message);
    }

    /**
     * dataType describes only the data field, not the whole envelope; for example
     * VehicleConfigVoResponse.class.
     */
    public static <T> void get(String path, Map<String, String> query, Type dataType, ResultCallback<T> callback) {
        RequestParams params = new RequestParams(HttpContext.baseUrl + path);
        for (Map.Entry<String, String> entry : query.entrySet()) {
            params.addQueryStringParameter(entry.getKey(), entry.getValue());
        }
        x.http().get(params, new Answer<T>(dataType, callback));
    }

    public static <T> void post(String path, Object body, Type dataType, ResultCallback<T> callback) {
        RequestParams params = new RequestParams(HttpContext.baseUrl + path);
        params.setAsJsonContent(true);
        params.setBodyContent(GSON.toJson(body));
        x.http().post(params, new Answer<T>(dataType, callback));
    }

    private static class Answer<T> implements Callback.CommonCallback<String> {
        private final Type dataType;
        private final ResultCallback<T> callback;

        Answer(Type dataType, ResultCallback<T> callback) {
            this.dataType = dataType;
            this.callback = callback;
        }

        @Override
        public void onSuccess(String result) {
            JsonObject answer = new JsonParser().parse(result).getAsJsonObject();
            // Any status other than success, such as failure, counts as an error, and only the
            // errmsg of the first errors entry reaches the caller.
            if ("success".equals(answer.get("status").getAsString())) {
                T data = GSON.fromJson(answer.get("data"), dataType);
                callback.onSuccess(data);
            } else {
                callback.onFailure(answer.getAsJsonArray("errors").get(0).getAsJsonObject().get("errmsg").getAsString());
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // Transport errors always report this one fixed message, whatever the exception.
            callback.onFailure("网络请求失败，请稍后重试");
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    }
}
