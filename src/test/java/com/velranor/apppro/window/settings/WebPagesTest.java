/*
 * Tests the web screens: which activity and share button each gotoWebView form leads to, the error
 * view and its retry, leaving a page opened by the welcome screen, the member page, and
 * WindowWebActivity, which loads outside and in-app pages and tells them of login changes through
 * JavaScript. Intents are read from the Robolectric shadow of the starting activity, one per call.
 * EventBus sticky events outlive a test, so they are removed where a test posts or depends on
 * them.
 */
package com.velranor.apppro.window.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velranor.TestUtil;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowSettingActivity;
import com.velranor.apppro.window.beans.SuperLoginBean;
import com.velranor.apppro.window.superpresenter.WindowLoginPresenterImpl;
import com.velranor.apppro.window.activity.WindowHomeMemberActivity;
import com.velranor.apppro.window.activity.WindowMainActivity;
import com.velranor.apppro.window.activity.WindowWebActivity;
import com.velranor.apppro.window.beans.MutualLoginoutBeansEvent;
import com.velranor.apppro.window.activity.WindowWebViewActivity;
import com.velranor.apppro.window.activity.WindowWebViewMemberActivity;
import com.velranor.apppro.window.utils.SuperManage;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private static Intent open(Runnable call, Activity from) {
        call.run();
        // Works only when the call starts its screen from the given activity;
        // getNextStartedActivity also removes the intent from the queue.
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void gotoWebViewShowsPageAndSharesWhereAsked() {
        // A bare Activity as the starting point, so the only starts queued on it are those made by
        // gotoWebView.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "http://127.0.0.1:8090/news/1.html";
        Intent plain = open(() -> SuperManage.mainMethodInstance().gotoWebView(from, "新闻", url), from);
        assertEquals(WindowWebViewActivity.class.getName(), plain.getComponent().getClassName());
        WindowWebViewActivity page = Robolectric.buildActivity(WindowWebViewActivity.class, plain).setup().get();
        WebView web = page.findViewById(R.id.tima_webview_ui);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The title-and-URL form leads to the plain web screen with sharing hidden.
        assertEquals(View.GONE, page.findViewById(R.id.tima_common_share_btn).getVisibility());

        Intent member = open(() -> SuperManage.mainMethodInstance().gotoWebView(from, "分享", url, true), from);
        assertEquals(WindowWebViewMemberActivity.class.getName(), member.getComponent().getClassName());
        // The member screen is assigned to a WindowWebViewActivity variable, so it extends that
        // class and shares its layout ids.
        WindowWebViewActivity memberPage = Robolectric.buildActivity(WindowWebViewMemberActivity.class, member).setup().get();
        View share = memberPage.findViewById(R.id.tima_common_share_btn);
        assertEquals(View.VISIBLE, share.getVisibility());
        HelpTest.click(share);
        // Sharing starts a chooser wrapping a send intent with the page URL as its text.
        Intent chooser = shadowOf(memberPage).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));

        Intent news = open(() -> SuperManage.mainMethodInstance().gotoWebView(from, "新闻资讯", url, "http://127.0.0.1:8090/a.png", "标题"), from);
        WindowWebViewActivity newsPage = Robolectric.buildActivity(WindowWebViewActivity.class, news).setup().get();
        // Passing an image and a title also shows the share button on the plain web screen.
        assertEquals(View.VISIBLE, newsPage.findViewById(R.id.tima_common_share_btn).getVisibility());
    }

    @Test
    public void errorRetryAndLeavingTheWelcomeAd() {
        String url = "http://127.0.0.1:8090/missing.html";
        WindowWebViewActivity page = Robolectric.buildActivity(WindowWebViewActivity.class,
                new Intent().putExtra("title", "t").putExtra("url", url)).setup().get();
        WebView web = page.findViewById(R.id.tima_webview_ui);
        // Drives the error path by calling the page's WebViewClient directly with a main-frame
        // request; the error argument is null.
        shadowOf(web).getWebViewClient().onReceivedError(web, new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        }, null);
        View error = page.findViewById(R.id.tima_webview_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        // Another URL is loaded first so the check below shows that the retry loaded the failed
        // URL again.
        web.loadUrl("about:blank");
        HelpTest.click(page.findViewById(R.id.tima_webview_text));
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // opened by the welcome screen, which is gone: leaving goes to the main screen
        WindowWebViewActivity ad = Robolectric.buildActivity(WindowWebViewActivity.class,
                new Intent().putExtra("url", url).putExtra("manage", 1)).setup().get();
        HelpTest.click(ad.findViewById(R.id.tima_newcommon_back));
        assertEquals(WindowMainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        // Back both starts the main screen and finishes the page.
        assertTrue(ad.isFinishing());
    }

    @Test
    public void memberPageShowsTitleAndClosesOnItsButton() {
        WindowHomeMemberActivity member = Robolectric.buildActivity(WindowHomeMemberActivity.class,
                new Intent().putExtra("title", "会员")).setup().get();
        assertEquals("会员", ((TextView) member.findViewById(R.id.tima_newcommon_title)).getText().toString());
        HelpTest.click(member.findViewById(R.id.tima_home_member_btn));
        // The member button finishes the page.
        assertTrue(member.isFinishing());
    }

    @Test
    public void webActivityLoadsPagesAndPassesLoginChangesToThem() {
        ActivityController<WindowWebActivity> controller = Robolectric.buildActivity(WindowWebActivity.class,
                new Intent().putExtra("title", "活动").putExtra("url", "http://127.0.0.1:8090/act.html")).setup();
        WindowWebActivity web = controller.get();
        // A title extra shows the title bar; without one it is hidden, as the second half checks.
        assertEquals(View.VISIBLE, web.findViewById(R.id.layout_title).getVisibility());
        // The WebView is reached as the layout container's first child rather than by an id.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.layout)).getChildAt(0);
        assertEquals("http://127.0.0.1:8090/act.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("an outside page gets none of the app's functions", null, shadowOf(page).getJavascriptInterface("android"));
        EventBus.getDefault().postSticky(new MutualLoginoutBeansEvent());
        // A sticky logout event reaches the page, which then calls its isLogin function with
        // loginout.
        assertEquals("javascript:isLogin('loginout')", shadowOf(page).getLastEvaluatedJavascript());
        // Removed so the sticky event does not reach pages built later in this or other tests.
        EventBus.getDefault().removeAllStickyEvents();
        controller.destroy();

        // A path without a scheme is an in-app page: the title bar is hidden, the path is appended
        // after the app's web base and #, and the page gets the android interface.
        WindowWebActivity app = Robolectric.buildActivity(WindowWebActivity.class,
                new Intent().putExtra("url", "/activityDetail?id=1")).setup().get();
        assertEquals(View.GONE, app.findViewById(R.id.layout_title).getVisibility());
        WebView appPage = (WebView) ((ViewGroup) app.findViewById(R.id.layout)).getChildAt(0);
        assertEquals("https://app.vendor.example/dist/index.html#/activityDetail?id=1", shadowOf(appPage).getLastLoadedUrl());
        assertTrue(shadowOf(appPage).getJavascriptInterface("android") instanceof com.velranor.apppro.window.utils.AndroidInterface);
    }

    @Test
    public void pageOpenedAfterLogoutAndLoginIsToldLogin() {
        // No setUp in this class, so the server is started and stale sticky events cleared first.
        TestUtil.server();
        EventBus.getDefault().removeAllStickyEvents();
        TestUtil.signedIn(RuntimeEnvironment.getApplication(), "13800000011");
        // layoutapp and then saveLogin: the page opened after both is told the later state, login.
        Robolectric.buildActivity(WindowSettingActivity.class).setup().get().layoutapp();
        // A DataBean with only a token and a mobile is enough for saveLogin here.
        WindowLoginPresenterImpl.saveLogin(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                "{\"token\":\"t\",\"userInfo\":{\"mobile\":\"13800000011\"}}", SuperLoginBean.DataBean.class));
        WindowWebActivity web = Robolectric.buildActivity(WindowWebActivity.class,
                new Intent().putExtra("title", "活动").putExtra("url", "http://127.0.0.1:8090/act.html")).setup().get();
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.layout)).getChildAt(0);
        assertEquals("javascript:isLogin('login')", shadowOf(page).getLastEvaluatedJavascript());
    }
}
