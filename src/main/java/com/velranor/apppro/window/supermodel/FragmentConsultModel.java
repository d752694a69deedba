/*
 * Loads news lists, news labels and, for WindowLoveCarCuringModelImpl, car care data through one
 * shared GET. The listener's requstData becomes the signed parameters. errorOf inspects each
 * reply, so only a success status reaches successData. Every other reply reaches failData,
 * including one that cannot be parsed.
 */
package com.velranor.apppro.window.supermodel;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.FragmentConsultContract;
import com.velranor.apppro.window.utils.SuperHttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 资讯：分页列表（城市、标签、类型）和筛选标签
 */
public class FragmentConsultModel implements FragmentConsultContract.Model {

    private static final String NEWS_LIST_URL = "news/getNewsList";
    private static final String NEWS_LABEL_URL = "news/getNewsLabels";

    @Override
    public void setOnConsultDataListener(OnDataListener listener) {
        get(NEWS_LIST_URL, listener);
    }

    @Override
    public void setOnInfoLabal(OnDataListener listener) {
        get(NEWS_LABEL_URL, listener);
    }

    /** 参数放进签名的参数里（城市名由签名时编码）；status 不是 success 时交出 errmsg */
    static void get(String url, final OnDataListener listener) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> data = listener.requstData();
        // requstData may return null, which leaves only the url key.
        if (data != null) {
            params.putAll(data);
        }
        // This is put after the listener's values, so a url key from requstData is replaced by the
        // endpoint.
        params.put("url", url);
        SuperHttpUtil.getInstance().newGet(params, null, new SuperHttpUtil.SuperNewCallBack() {
            @Override
            public void onSuccess(String result) {
                String error = errorOf(result);
                if (error == null) {
                    listener.successData(result);
                } else {
                    listener.failData(error);
                }
            }

            @Override
            public void onFail(String error) {
                listener.failData(error);
            }
        });
    }

    /** 失败应答的 errmsg；成功时为 null */
    static String errorOf(String result) {
        try {
            JsonObject body = new JsonParser().parse(result).getAsJsonObject();
            if ("success".equals(body.get("status").getAsString())) {
                return null;
            }
            // Takes errmsg from the first element of errors. For example, a reply with status fail
            // and errors holding one entry whose errmsg is x yields x.
            return body.getAsJsonArray("errors").get(0).getAsJsonObject().get("errmsg").getAsString();
        } catch (Exception e) {
            // A missing field, an empty errors array or a non-JSON body all throw and land here.
            // Callers therefore always get a non-null message on failure.
            return "数据异常";
        }
    }
}
