/*
 * Bridge exposed to a web page shown in AgentWeb. Methods marked JavascriptInterface can be called
 * from the page's script, which reaches them on a WebView background thread. For that reason,
 * gotoLogin and share post their work to the UI thread before touching views or starting screens.
 */
package com.velranor.apppro.window.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;
import com.velranor.apppro.window.beans.WebShareOkEvent;
import com.umeng.socialize.ShareAction;

import org.greenrobot.eventbus.EventBus;

/**
 * 网页可调用的方法（window.android）：取 token、去登录、关闭页面、分享
 */
public class AndroidInterface {

    private final AgentWeb agentWeb;
    private final Activity activity;

    public AndroidInterface(AgentWeb agentWeb, Activity activity) {
        this.agentWeb = agentWeb;
        this.activity = activity;
    }

    @JavascriptInterface
    public String getToken() {
        // Returns the app token to the script synchronously as a string.
        return SuperCommonImplUtils.getSuperCommon().getSuperAppToken(activity);
    }

    @JavascriptInterface
    public void gotoLogin() {
        // Login navigation starts an Activity, so it is run on the UI thread rather than the
        // calling thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SuperManage.mainMethodInstance().gotoLogin(activity);
            }
        });
    }

    @JavascriptInterface
    public void finishPage() {
        activity.finish();
    }

    /** 分享后网页的 shareOk 收到 url */
    @JavascriptInterface
    public void share(final String title, final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The shared text is the title and the url joined by one space.
                new ShareAction(activity).withText(title + " " + url).share();
                // The event is posted right after share() returns, not after the user completes a
                // share, carrying the url so the page's shareOk can receive it.
                EventBus.getDefault().post(new WebShareOkEvent(url));
            }
        });
    }
}
