/*
 * Reuses the activity_sale_pz_gl layout and picks between its empty-state panel and its web view
 * from a single intent extra.
 */
package com.velranor.app.ui.salecar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velranor.app.R;
import com.velranor.app.base.BaseActivity;

/**
 * 车型亮点：显示 "chexingliangdian" 给出的网页，没有地址时显示占位
 */
public class SaleHttpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_pz_gl);
        initTitle("车型亮点");
        String url = getIntent().getStringExtra("chexingliangdian");
        // Covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(url)) {
            findViewById(R.id.peizhi_null).setVisibility(View.VISIBLE);
            findViewById(R.id.peizhi_linear).setVisibility(View.GONE);
        } else {
            WebView webView = (WebView) findViewById(R.id.peizhiwebview);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(url);
        }
    }
}
