/*
 * Builds signed request URLs and sends GET, POST, cached, multipart-upload and download requests
 * through the xUtils HTTP client, then reports results to callback interfaces that the caller
 * supplies. Every public request method first passes its signMaps to signParams. That method takes
 * out the endpoint path, adds fixed fields, a timestamp and a token when one is available, signs
 * them, and returns the full URL with every signed field in the query string. The second map
 * becomes query parameters for GET and body parameters for POST. Ordinary requests hand their
 * callback to SuperCommonCallback or SuperRawCallback, while downloads use an inline progress
 * callback that reposts each event onto the main thread through the shared handler.
 */
package com.velranor.apppro.window.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velranor.apppro.window.utils.sign.SuperSignConstants;
import com.velranor.apppro.window.utils.sign.SuperSignatureGenerator;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * http请求封装类，使用了Xutils开源框架
 *
 */
public class SuperHttpUtil {
    private static final String TAG = "SuperHttpUtil";

    /**
     * Bound to the main looper, so runnables posted from download callbacks run on the UI thread,
     * whichever thread xUtils invokes them on.
     */
    private Handler handler;

    /**
     * Written by each download's onStarted and read by its onFinished; because the instance is a
     * singleton, all downloads share this one field.
     */
    private long startTime;


    /**
     * Private, so instances come only from getInstance; the handler is created once here and lives
     * as long as the singleton.
     */
    private SuperHttpUtil() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * volatile, so a thread that sees a non-null value in the unsynchronized check also sees a
     * fully constructed object.
     */
    private static volatile SuperHttpUtil instance = null;

    public static SuperHttpUtil getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (SuperHttpUtil.class) {
                if (instance == null) {
                    instance = new SuperHttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 普通的Get请求(访问服务器)
     *
     * @param signMaps
     * @param callBack
     */
    public void get(Map<String, String> signMaps, Map<String, String> maps, final SuperNewCallBack callBack) {
        // signParams changes signMaps in place, removing "url" and adding the signing fields, so
        // the caller's map is different after this call.
        final String signParams = signParams(signMaps);
        RequestParams parms = new RequestParams(signParams);
        // Connect timeout of 10 * 1000 = 10000 ms, which is 10 seconds; the raw-flag newGet and
        // getCache set none and keep the library default.
        parms.setConnectTimeout(10 * 1000);
        // A null or empty map adds no extra parameters; the signed fields are already in the URL.
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                parms.addQueryStringParameter(entry.getKey(), entry.getValue());
            }
        }
        parms.setAsJsonContent(true);
        long timeStart = System.currentTimeMillis();
        // The start time and the signed URL go to SuperCommonCallback together with the caller's
        // callback.
        x.http().get(parms, new SuperCommonCallback(callBack, timeStart, signParams));
    }

    /**
     * 普通的Get请求 new
     *
     * @param signMaps
     * @param callBack
     */
    public void rawGet(Map<String, String> signMaps, Map<String, String> maps, final SuperNewCallBack callBack) {
        // raw = true makes the four-argument newGet pick SuperRawCallback instead of
        // SuperCommonCallback.
        newGet(signMaps, maps, callBack, true);
    }

    public void newGet(Map<String, String> signMaps, Map<String, String> maps, SuperNewCallBack callBack) {
        newGet(signMaps, maps, callBack, false);
    }

    /**
     * 普通的Get请求
     *
     * @param signMaps
     * @param callBack
     */
    public void newGet(Map<String, String> signMaps, Map<String, String> maps, final SuperNewCallBack callBack, boolean raw) {
        // Unlike get, this sets no connect timeout, and it fixes the charset to UTF-8.
        String signParams = signParams(signMaps);
        RequestParams parms = new RequestParams(signParams);
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                parms.addQueryStringParameter(entry.getKey(), entry.getValue());
            }
        }
        parms.setAsJsonContent(true);
        parms.setCharset("UTF-8");
        long timeStart = System.currentTimeMillis();
        // The raw flag alone decides which callback wrapper receives the response; everything else
        // about the request is the same.
        x.http().get(parms, raw ? new SuperRawCallback(callBack, timeStart, signParams) : new SuperCommonCallback(callBack, timeStart, signParams));
    }


    /**
     * 普通的Get请求
     *
     * @param signMaps
     * @param callBack
     */
    public void newGet(Map<String, String> signMaps, Map<String, String> maps, final SuperNewCallBack callBack, int time) {
        String signParams = signParams(signMaps);
        RequestParams parms = new RequestParams(signParams);
        // time goes straight to setConnectTimeout, which takes milliseconds, so 5000 means five
        // seconds.
        parms.setConnectTimeout(time);
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                parms.addQueryStringParameter(entry.getKey(), entry.getValue());
            }
        }
        parms.setAsJsonContent(true);
        long timeStart = System.currentTimeMillis();
        x.http().get(parms, new SuperCommonCallback(callBack, timeStart, signParams));
    }

    public void rawPost(Map<String, String> signMaps, Map<String, String> maps, SuperNewCallBack callBack) {
        // Same as post with raw = true, so the response goes to SuperRawCallback.
        post(signMaps, maps, callBack, true);
    }

    /**
     * post 请求
     *
     * @param signMaps
     * @param maps
     * @param callBack
     */
    public void post(Map<String, String> signMaps, Map<String, String> maps, SuperNewCallBack callBack) {
        post(signMaps, maps, callBack, false);
    }

    /**
     * post 请求
     *
     * @param signMaps
     * @param maps
     * @param callBack
     */
    public void post(Map<String, String> signMaps, Map<String, String> maps, SuperNewCallBack callBack, boolean raw) {
        // Signed fields travel in the URL query string, while the entries of maps go into the
        // request body.
        String signParams = signParams(signMaps);
        RequestParams params = new RequestParams(signParams);
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                params.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        params.setAsJsonContent(true);
        long startTime = System.currentTimeMillis();
        // This startTime is a local variable that shadows the field of the same name; only
        // downloads use the field.
        x.http().post(params, raw ? new SuperRawCallback(callBack, startTime, signParams) : new SuperCommonCallback(callBack, startTime, signParams));
    }


    /**
     * Get 带缓存的请求
     *
     * @param signMaps
     * @param maps
     * @param callBack
     */
    public void getCache(Map<String, String> signMaps, Map<String, String> maps, boolean newCache, int cacheTime, SuperNewCallBack callBack) {
        final String signParams = signParams(signMaps);
        // cacheTime is passed through unchanged as the max age for the xUtils HTTP cache.
        RequestParams params = new RequestParams(signParams);
        params.setCacheMaxAge(cacheTime);
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                params.addQueryStringParameter(entry.getKey(), entry.getValue());
            }
        }
        long startTime = System.currentTimeMillis();
        x.http().get(params, new SuperCommonCallback(callBack, startTime, signParams));
    }

    /**
     * post 带缓存的请求
     *
     * @param signMaps
     * @param maps
     * @param callBack
     */
    public void postCache(Map<String, String> signMaps, Map<String, String> maps, boolean newCache, int cacheTime, SuperNewCallBack callBack) {
        String signParams = signParams(signMaps);
        // Works like getCache, but the extra parameters go in the POST body.
        RequestParams params = new RequestParams(signParams);
        params.setCacheMaxAge(cacheTime);
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                params.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        params.setAsJsonContent(true);
        long startTime = System.currentTimeMillis();
        x.http().post(params, new SuperCommonCallback(callBack, startTime, signParams));
    }


    /**
     * 上传文件
     *
     * @param signMaps
     * @param file
     * @param callBack
     */
    public void upLoadFile(Map<String, String> signMaps, Map<String, String> maps,
                           Map<String, File> file, SuperNewCallBack callBack) {
        // Text fields and files are all sent as parts of one multipart body, because
        // setMultipart(true) is set below.
        String signParams = signParams(signMaps);
        RequestParams params = new RequestParams(signParams);
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                params.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        // A null file map uploads only the text fields; each file's map key becomes its form field
        // name.
        if (file != null) {
            for (Map.Entry<String, File> entry : file.entrySet()) {
                // Each file part is tagged with the multipart/form-data content type.
                params.addBodyParameter(entry.getKey(), entry.getValue().getAbsoluteFile(), "multipart/form-data");
            }
        }
        params.setMultipart(true);
        long startTime = System.currentTimeMillis();
        x.http().post(params, new SuperCommonCallback(callBack, startTime, signParams));
    }

    /**
     * 下载文件
     *
     * @param signMaps
     * @param maps
     * @param callBack
     */
    public Callback.Cancelable downLoadFile(Map<String, String> signMaps, Map<String, String> maps,
                                            final SuperDownLoadCallBack callBack) {
        // Sends a POST and returns the xUtils Cancelable so the caller can abort the transfer; the
        // result arrives as a File.
        final String signParams = signParams(signMaps);
        RequestParams params = new RequestParams(signParams);
        if (maps != null && !maps.isEmpty()) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                params.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        params.setAutoRename(true);

        params.setAutoRename(true);

        // Each event below is reposted onto the main thread through handler, and callBack is
        // null-checked inside each runnable, so a null callBack only skips delivery.
        return x.http().post(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(final File result) {
                SuperLogUtils.i(TAG, "请求链接:" + signParams + "\n下载成功");

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onResponse(result);
                        }
                    }
                });
            }

            @Override
            public void onError(final Throwable ex, boolean isOnCallback) {
                SuperLogUtils.i(TAG, "请求链接:" + signParams + "\n返回内容：");
                SuperLogUtils.i(TAG, ex.getMessage());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            // The failure text comes from SuperCommonCallback.errorText, so
                            // downloads and ordinary requests report errors in the same wording.
                            callBack.onFail(SuperCommonCallback.errorText(ex));
                        }
                    }
                });
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

                long entTime = System.currentTimeMillis();

                // Elapsed time is measured from the value that onStarted stored in the shared
                // field.
                long takeTime = entTime - startTime;

                SuperLogUtils.i(TAG, "请求耗时：" + takeTime);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onFinished();
                        }
                    }
                });

            }

            @Override
            public void onWaiting() {

            }


            @Override
            public void onStarted() {
                // Records when the transfer starts, in the shared field, for onFinished to read.
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onLoading(final long total, final long current, final boolean isDownloading) {
                // The parameters are final so the runnable can capture them; callBack receives
                // total and current exactly as xUtils reports them.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onLoading(total, current, isDownloading);
                        }

                    }
                });

            }
        });
    }

    /**
     * 参数签名，生成带签名的请求URL
     *
     * @param signMap
     * @return
     */
    private String signParams(Map<String, String> signMap) {
        //服务器请求的接口
        String url = null;
        // The "url" entry is the endpoint path. It is removed so it is neither signed as a field
        // nor appended to the query; instead it serves as signing input and as the URL path.
        if (signMap.containsKey("url")) {
            url = signMap.get("url");
            signMap.remove("url");
        }

        // These fixed values and the timestamp below are added to every signed request, and they
        // overwrite any caller entries that use the same keys.
        int sysType = 1; // 平台类型
        String appKey = "SUPERAPP";
        String currentVersion = "4.0.1";

        // The token is added only when an activity is current and it yields a non-empty token;
        // otherwise the request is signed without one.
        Activity curActivity = SuperActivityManager.instanse().currentActivity();

        signMap.put("appKey", appKey);
        signMap.put("sysType", String.valueOf(sysType));
        signMap.put("currentVersion", currentVersion);
        // Milliseconds since the epoch, as a decimal string.
        signMap.put("timestamp", System.currentTimeMillis() + "");
        //添加Token
        if (curActivity != null) {
            String token = SuperCommonImplUtils.getSuperCommon().getSuperAppToken(curActivity);
            if (!TextUtils.isEmpty(token)) {
                signMap.put("token", token);
            }
        }
        try {
            // The signature covers the endpoint path, every field now in signMap (including
            // timestamp and token), and the secret looked up for appKey. The fields must not
            // change after this call, or the signature would no longer match them.
            String sign = SuperSignatureGenerator.generate(url, signMap, SuperSignConstants.getAppSecret(appKey));
            StringBuilder builder = new StringBuilder();
            // The query starts with sign, then lists each signMap entry in the map's own iteration
            // order.
            builder.append("?sign=");
            builder.append(sign);
            for (Map.Entry<String, String> entry : signMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Only these two keys are URL-encoded as UTF-8, where a space becomes "+"; all
                // other values are appended as they are.
                if ("s_regionName".equals(key) || "faqTitle".equals(key)) {
                    try {
                        value = URLEncoder.encode(value, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // If encoding fails, value keeps its raw text and is appended unencoded.
                        e.printStackTrace();
                    }
                }
                builder.append("&").append(key).append("=").append(value);
            }
            // The full URL is service base + endpoint path + query; with base B and path P it
            // reads B, then P, then ?sign=…&appKey=….
            url = SuperUrl.getService() + url + builder.toString();
            return url;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }


    /**
     * 自定义请求的回调函数
     */
    public interface SuperNewCallBack {
        /**
         * Callers implement this for every request method except downLoadFile; which methods fire,
         * and when, is decided by SuperCommonCallback or SuperRawCallback.
         */
        void onSuccess(String result);

        void onFail(String error);
    }
    /**
     * downLoadFile calls onResponse, onFail, onLoading and onFinished on this interface, and it
     * never calls the inherited onSuccess.
     */
    public interface SuperDownLoadCallBack extends SuperNewCallBack {
        void onResponse(File result);

        void onLoading(long total, long current, boolean isDownloading);

        void onFinished();
    }
}
