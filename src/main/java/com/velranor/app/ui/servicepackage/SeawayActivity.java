/*
 * Shows a ViewPager whose pages SeawayAdapter builds from the ServiceBean list passed in the
 * launching intent under "appointModelRequestParam".
 */
package com.velranor.app.ui.servicepackage;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.velranor.app.R;
import com.velranor.app.adapter.SeawayAdapter;
import com.velranor.app.base.BaseActivity;
import com.velranor.app.entity.ServiceBean;

import java.util.ArrayList;

public class SeawayActivity extends BaseActivity {

    private ViewPager vpSeaway;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seaway);
        ArrayList<ServiceBean> bean = (ArrayList<ServiceBean>) getIntent().getSerializableExtra("appointModelRequestParam");
        // With a missing or empty list, the pager is never looked up or given an adapter, so only
        // the bare layout appears.
        if (bean != null && bean.size() > 0){
            vpSeaway = (ViewPager) findViewById(R.id.vp_seaway);
            SeawayAdapter adapter = new SeawayAdapter(getSupportFragmentManager(), bean);
            vpSeaway.setAdapter(adapter);
        }
    }
}
