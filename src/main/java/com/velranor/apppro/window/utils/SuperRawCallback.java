/*
 * Variant of SuperCommonCallback for callers that parse error responses themselves. An
 * HttpException with a non-null body goes to onSuccess without the parent's error log, and every
 * other error takes the parent's log-and-onFail path.
 */
package com.velranor.apppro.window.utils;

import org.xutils.ex.HttpException;

/**
 * 原样返回的回调：服务器返回错误状态码时，返回内容仍交给 onSuccess，由调用者解析
 */
public class SuperRawCallback extends SuperCommonCallback {

    public SuperRawCallback(SuperHttpUtil.SuperNewCallBack callBack, long timeStart, String url) {
        super(callBack, timeStart, url);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        if (ex instanceof HttpException && ((HttpException) ex).getResult() != null && callBack != null) {
            callBack.onSuccess(((HttpException) ex).getResult());
        } else {
            super.onError(ex, isOnCallback);
        }
    }
}
