/*
 * Adapts the raw response string to typed data by checking the success flag, deserialising the
 * "data" field into T with Gson, and routing the result to success or failure hooks.
 */
package com.velranor.app.https;

import com.google.gson.Gson;
import com.velranor.app.utils.Tools;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 解析应答 data 的回调：成功时把 data 转成 T 交给 onGetDataSuccess，失败时交出错误信息
 */
public abstract class JsonCallBack<T> implements Http.MyCallBack {

    private final Type type;

    public JsonCallBack() {
        // T is read from the generic superclass, so this only works when an instance is a subclass
        // that names T, such as an anonymous new JsonCallBack<List<String>>() {}.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    public void callback(String result) {
        if (Tools.isSuccess(result)) {
            T data = new Gson().fromJson(Tools.getJsonStr(result, "data"), type);
            onGetDataSuccess(data);
        } else {
            onGetDataFail(Tools.getErrMsg(result));
        }
    }

    public abstract void onGetDataSuccess(T data);

    /**
     * By default failures are silently ignored, so subclasses that need to react must override
     * this.
     */
    public void onGetDataFail(String errMsg) {
    }
}
