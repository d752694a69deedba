/*
 * Shows the title 关于, the app name followed by " V" and the current version from the SuperCommon
 * implementation, and a back button that finishes the screen.
 */
package com.velranor.apppro.window.activity;

import android.view.View;
import android.widget.TextView;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;

/**
 * 关于：应用名称与版本
 */
public class WindowAboutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_timanet_about;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tima_newcommon_title)).setText("关于");
        ((TextView) findViewById(R.id.tima_about_version)).setText(
                getString(R.string.app_name) + " V" + SuperCommonImplUtils.getSuperCommon().getCurrentVersion(this));
        // Back only finishes this Activity, returning to whatever opened it.
        findViewById(R.id.tima_newcommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
