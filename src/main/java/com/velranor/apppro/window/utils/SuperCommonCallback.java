/*
 * Bridges an xUtils string request to SuperHttpUtil.SuperNewCallBack. A response body goes to
 * onSuccess, and an error is reduced to one message for onFail. onFinished logs the milliseconds
 * since timeStart. A cancelled request reaches neither callback method.
 */
package com.velranor.apppro.window.utils;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

/**
 * xUtils 回调：成功时把返回内容交给 onSuccess，失败时把错误信息交给 onFail
 */
public class SuperCommonCallback implements Callback.CommonCallback<String> {

    private static final String TAG = "SuperHttpUtil";

    /**
     * May be null; every branch checks it before calling.
     */
    protected final SuperHttpUtil.SuperNewCallBack callBack;
    private final long timeStart;
    protected final String url;

    public SuperCommonCallback(SuperHttpUtil.SuperNewCallBack callBack, long timeStart, String url) {
        this.callBack = callBack;
        this.timeStart = timeStart;
        this.url = url;
    }

    @Override
    public void onSuccess(String result) {
        SuperLogUtils.i(TAG, "请求链接:" + url + "\n返回内容：" + result);
        if (callBack != null) {
            callBack.onSuccess(result);
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        SuperLogUtils.i(TAG, "请求链接:" + url + "\n错误：" + ex);
        if (callBack != null) {
            callBack.onFail(errorText(ex));
        }
    }

    /**
     * An HttpException yields its response body when that is non-empty, else its message. Any
     * other throwable yields its message, or its toString() when the message is null.
     */
    protected static String errorText(Throwable ex) {
        if (ex instanceof HttpException) {
            String body = ((HttpException) ex).getResult();
            return body != null && !body.isEmpty() ? body : ex.getMessage();
        }
        return ex.getMessage() != null ? ex.getMessage() : String.valueOf(ex);
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
        SuperLogUtils.i(TAG, "请求耗时：" + (System.currentTimeMillis() - timeStart));
    }
}
