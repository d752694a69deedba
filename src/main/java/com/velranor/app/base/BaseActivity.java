/*
 * Base page that stores itself in mContext in onCreate. loading() and endDialog() go through
 * SuperManage's loading helper for this page, and initTitle serves layouts that contain tv_title
 * and btn_back.
 */
package com.velranor.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.velranor.app.R;
import com.velranor.apppro.window.utils.SuperManage;

/**
 * 页面基类：mContext 为当前页面，loading() 显示加载框，endDialog() 关闭；
 * initTitle() 设置标题栏（tv_title 的文字，btn_back 关闭页面）
 */
public class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so subclasses can use it once their own call to super.onCreate
        // returns.
        mContext = this;
    }

    public void loading() {
        SuperManage.instance().loading(this).loadingMessage("加载中...");
    }

    public void endDialog() {
        SuperManage.instance().loading(this).loadingCancel();
    }

    /**
     * Call only after setContentView with a layout that holds tv_title and btn_back.
     */
    protected void initTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
