/*
 * Shows a web page inside the activity through AgentWeb and links that page to app-wide events.
 * initView reads url and title from the intent and chooses between a native title bar for outside
 * http pages and a hidden bar for pages under the fixed page prefix. It then builds the web view
 * and exposes androidInterface to script as android, but only for prefixed pages. Once the page is
 * set up the activity subscribes to EventBus, and its handlers push login state, messages and
 * share results into the page by calling named script functions; onDestroy unsubscribes and tears
 * the WebView down.
 */
package com.velranor.apppro.window.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.beans.MutualLoginoutBeansEvent;
import com.velranor.apppro.window.beans.SendMsgToH5Event;
import com.velranor.apppro.window.beans.WebShareOkEvent;
import com.velranor.apppro.window.supermodel.beans.MutualLoginBeansEvent;
import com.velranor.apppro.window.utils.AndroidBug5497SoftHack;
import com.velranor.apppro.window.utils.AndroidInterface;
import com.velranor.common.TimaCommonManage;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebViewClient;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WindowWebActivity extends BaseActivity {
    /**
     * Stays null when the intent carries no url, because then nothing is built; onBackPressed and
     * onDestroy check for that case.
     */
    private AgentWeb mAgentWeb;
    private LinearLayout layout;

    private LinearLayout layoutTitle;
    private ImageView imgBack;
    private TextView txtTitle;
    private AndroidInterface androidInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497SoftHack.assistActivity(this, R.id.frame_panel, R.id.content_panel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_timanet_web;
    }

    @Override
    public void initView() {
        layout = findViewById(R.id.layout);
        // An empty or absent url leaves the screen blank: no web view is created and EventBus is
        // never registered, so the handlers below, which use mAgentWeb without a null check, are
        // never reached.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        layoutTitle = findViewById(R.id.layout_title);

        if (!TextUtils.isEmpty(url)) {
            // There are three cases. A URL starting with http but not the fixed prefix gets the
            // native bar with a back button and the title. A URL already under the prefix loads as
            // is with the bar hidden. Anything else is treated as a route and appended to the
            // prefix, so user/info becomes the prefix followed by user/info.
            if (url.startsWith("http") && !url.startsWith("https://app.vendor.example/dist/index.html#")) {
                layoutTitle.setVisibility(View.VISIBLE);
                imgBack = findViewById(R.id.tima_newcommon_back);
                imgBack.setOnClickListener(v -> {
                    finish();
                });
                txtTitle = findViewById(R.id.tima_newcommon_title);
                txtTitle.setText(title);
            } else {
                if (url.startsWith("https://app.vendor.example/dist/index.html#")) {
                    layoutTitle.setVisibility(View.GONE);
                } else {
                    layoutTitle.setVisibility(View.GONE);
                    url = "https://app.vendor.example/dist/index.html#" + url;
                }
            }
            mAgentWeb = AgentWeb.with(this)//传入Activity
                    .setAgentWebParent(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                    .closeIndicator()
                    .setWebViewClient(new WebViewClient() {
                        @Override
                        public void onReceivedSslError(WebView view,
                                                       SslErrorHandler handler, SslError error) {
                            // Any certificate error aborts the load, so such a page shows nothing
                            // instead of loading.
                            handler.cancel();
                        }
                    })
                    .setAgentWebWebSettings(new AbsAgentWebSettings() {
                        @Override
                        protected void bindAgentWebSupport(AgentWeb agentWeb) {

                        }

                        @Override
                        public IAgentWebSettings toSetting(WebView webView) {
                            // Starts from AgentWeb's default settings and overrides only these
                            // values; with LOAD_NO_CACHE every opening fetches the page again.
                            IAgentWebSettings iAgentWebSettings = super.toSetting(webView);
                            iAgentWebSettings.getWebSettings().setTextZoom(100); //系统字体大小会对webview字体有影响
                            iAgentWebSettings.getWebSettings().setDomStorageEnabled(true);
                            iAgentWebSettings.getWebSettings().setUseWideViewPort(true);
                            iAgentWebSettings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//禁用缓存
                            iAgentWebSettings.getWebSettings().setLoadWithOverviewMode(true);
                            return iAgentWebSettings;
                        }
                    })
                    .createAgentWeb()
                    .ready()
                    .go(url);
            WebView webView = mAgentWeb.getWebCreator().getWebView();
            webView.setVerticalScrollBarEnabled(false); //设置右边滚动条不显示
            // The test below uses the rewritten url, so relative routes also get the android
            // object, while outside http pages never do.
            androidInterface = new AndroidInterface(mAgentWeb,this);
            // the app's functions (token, login, share) are offered to its own pages only
            if (url.startsWith("https://app.vendor.example/dist/index.html#")) {
                mAgentWeb.getJsInterfaceHolder().addJavaObject("android", androidInterface);
            }
            // Registration comes only after mAgentWeb exists; any sticky login or logout event
            // posted earlier is delivered now, so the page may receive an isLogin call right away.
            EventBus.getDefault().register(WindowWebActivity.this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TimaCommonManage.instance().loading().cancleLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to UMShareAPI so that a share started from the page can finish and
        // report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from layout before destroy so it is detached when its resources
        // are freed; unregister runs even when initView never registered.
        super.onDestroy();
        EventBus.getDefault().unregister(WindowWebActivity.this);
        if (mAgentWeb != null) {
            WebView webView = mAgentWeb.getWebCreator().getWebView();
            layout.removeView(webView);
            webView.destroy();
        }
    }

    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginoutEvent(MutualLoginoutBeansEvent loginoutBeansEvent) {
        // Sticky, so the last posted logout event is replayed on registration and the page's
        // isLogin function is called with loginout.
        mAgentWeb.getJsAccessEntrace().quickCallJs("isLogin", "loginout");
    }

    @Subscribe(priority = 2, sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventLoginBeansEvent(MutualLoginBeansEvent loginBeansEvent) {
        // Only code 1 is passed on as a login; any other code is ignored.
        if (1 == loginBeansEvent.code) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("isLogin", "login");
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void sendMsgToH5(SendMsgToH5Event sendMsgToH5Event) {
        // Not sticky, so only messages posted while this screen is alive reach the page's
        // getQueryParams function.
        mAgentWeb.getJsAccessEntrace().quickCallJs("getQueryParams", sendMsgToH5Event.getMsg());
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onWebShareOk(WebShareOkEvent webShareOkEvent) {
        mAgentWeb.getJsAccessEntrace().quickCallJs("shareOk", webShareOkEvent.getUrl());
    }

    @Override
    public void onBackPressed() {
        // Go back in the web history first; leave only when there is none
        if (mAgentWeb == null || !mAgentWeb.back()) {
            super.onBackPressed();
        }
    }
}
