/*
 * Base activity that sets the layout from getLayoutId, binds views with ButterKnife, then calls
 * initView, and unbinds the views when the activity is destroyed.
 */
package com.velranor.apppro.window.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类：设置布局、绑定控件，然后调用 initView
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks up the views it binds
        // in the content view.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // initView runs only after binding, so subclasses can use their bound fields there.
        initView();
    }

    @Override
    protected void onDestroy() {
        // Guards against onDestroy running before onCreate has assigned the unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
