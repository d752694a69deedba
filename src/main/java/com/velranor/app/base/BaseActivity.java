package com.velranor.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.velranor.apppro.window.utils.SuperManage;

/**
 * 页面基类：mContext 为当前页面，loading() 显示加载框，endDialog() 关闭
 */
public class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void loading() {
        SuperManage.instance().loading(this).loadingMessage("加载中...");
    }

    public void endDialog() {
        SuperManage.instance().loading(this).loadingCancel();
    }
}
