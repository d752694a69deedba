/*
 * Generic web page screen configured by intent extras. initView reads title, url and shareTitle,
 * shows the share button when sharing is allowed, enables JavaScript and DOM storage, and loads
 * the URL. A main-frame load error swaps the web view for an error view, and tapping the error
 * text reloads the same URL. Back moves through the web history first; only then does it leave the
 * page, going to the main screen first when the manage extra is 1.
 */
package com.velranor.apppro.window.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.utils.MyAppUtils;
import com.velranor.apppro.window.utils.SuperViewUtil;

/**
 * 网页：标题、加载 url，加载失败时显示错误页并可重新加载，有分享信息时可分享
 * extras：title、url、share（是否可分享）、shareTitle（分享标题，有则可分享）、manage（1：从启动页打开，离开后进入首页）
 */
public class WindowWebViewActivity extends BaseActivity {

    ImageView timaCommonBackBtn;
    TextView timaCommonTitle;
    WebView timaWebviewUi;
    TextView timaWebviewText;
    View timaWebviewError;
    View timaCommonActionbar;
    View timaCommonActionbarUi;
    View timaCommonShareBtn;

    private String url;
    private String title;
    private String shareTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timanet_webview;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        shareTitle = getIntent().getStringExtra("shareTitle");
        timaCommonTitle.setText(title);
        if (timaCommonShareBtn != null) {
            // Sharing is shown if the "share" extra is true or a shareTitle is present. The null
            // check allows layouts that have no share button.
            boolean share = getIntent().getBooleanExtra("share", false) || !TextUtils.isEmpty(shareTitle);
            timaCommonShareBtn.setVisibility(share ? View.VISIBLE : View.GONE);
        }
        timaWebviewUi.getSettings().setJavaScriptEnabled(true);
        timaWebviewUi.getSettings().setDomStorageEnabled(true);
        timaWebviewUi.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself shows the error view; failed images or scripts
                // inside the page are ignored.
                if (request.isForMainFrame()) {
                    showError(true);
                }
            }
        });
        // With no url extra, nothing is loaded and the web view stays blank.
        if (!TextUtils.isEmpty(url)) {
            timaWebviewUi.loadUrl(url);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
    }

    void showError(boolean error) {
        timaWebviewError.setVisibility(error ? View.VISIBLE : View.GONE);
        // The error view and the web view are always shown one at a time.
        timaWebviewUi.setVisibility(error ? View.GONE : View.VISIBLE);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tima_newcommon_back) {
            onBackPressed();
        } else if (id == R.id.tima_webview_text) {
            showError(false);
            // Hides the error view before reloading, so a repeated failure shows it again through
            // onReceivedError.
            timaWebviewUi.loadUrl(url);
        } else if (id == R.id.tima_common_share_btn) {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, TextUtils.isEmpty(shareTitle) ? title : shareTitle)
                    .putExtra(Intent.EXTRA_TEXT, url);
            startActivity(Intent.createChooser(intent, "分享"));
        }
    }

    @Override
    public void onBackPressed() {
        // Web history is walked back page by page before the activity itself is left.
        if (timaWebviewUi.canGoBack()) {
            timaWebviewUi.goBack();
        } else {
            // 启动页的广告打开时启动页已关闭（manage 为 1）：离开后进入首页
            if (getIntent().getIntExtra("manage", 0) == 1) {
                // Opens the main screen, then super.onBackPressed closes this page.
                MyAppUtils.backToMainAct(this);
            }
            super.onBackPressed();
        }
    }
}
