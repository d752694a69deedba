/*
 * Static notice screen: initView inflates its layout and nothing else is set up.
 */
package com.quarero.jmc.core.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.view.common.WEActivity;

/**
 * 紧急联系人须知
 */
public class LinkNoticeActivity extends WEActivity {

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.tima_layout_activity_link_notice, null, false);
    }

    /**
     * Nothing is loaded or wired here, so the screen shows only what the inflated layout contains.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
