/*
 * Static information screen whose only behaviour is that its back view closes the activity.
 */
package com.quarero.jmc.core.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.quarero.jmc.core.R;

/**
 * 了解车联网
 */
public class CarNetAboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_net_about);
        // finish() returns to whichever screen started this one.
        findViewById(R.id.car_net_about_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
