/*
 * Online customer service web page that reuses the web view screen and uses a fixed title when no
 * "title" extra is given.
 */
package com.velranor.apppro.window.activity;

import android.text.TextUtils;

/**
 * 在线客服网页（无分享）
 */
public class WindowWebViewServiceActivity extends WindowWebViewActivity {

    @Override
    public void initView() {
        super.initView();
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            timaCommonTitle.setText("在线客服");
        }
    }
}
