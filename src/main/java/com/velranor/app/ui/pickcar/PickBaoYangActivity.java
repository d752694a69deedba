/*
 * Reuses the whole maintenance booking screen and only hides its pick-up and delivery button.
 */
package com.velranor.app.ui.pickcar;

import android.os.Bundle;
import android.view.View;

import com.velranor.app.R;
import com.velranor.app.ui.baoyang.BaoYangActivity;

/**
 * 预约保养页面（取送车流程中）：与 BaoYangActivity 相同，没有取送车入口
 */
public class PickBaoYangActivity extends BaoYangActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the inherited screen's views exist to be looked up.
        findViewById(R.id.btn_pick_send_car).setVisibility(View.GONE);
    }
}
