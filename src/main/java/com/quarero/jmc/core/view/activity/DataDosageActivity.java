/*
 * Shows how much of the vehicle SIM's data the user has used and how much is available in total.
 * initView supplies the layout, then initData issues one GET to "vehicle/flow" with the current
 * vin and fills two text views from the reply.
 */
package com.quarero.jmc.core.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.model.api.HttpHelper;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.response.SimFlowDataResponse;
import com.quarero.jmc.core.view.common.WEActivity;

import java.util.Collections;

/**
 * 车载 SIM 卡的流量使用情况
 */
public class DataDosageActivity extends WEActivity {

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected View initView() {
        // Inflated with no parent, so the returned view carries no layout params from a container.
        return LayoutInflater.from(this).inflate(R.layout.tima_layout_activity_data_dosage, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        final TextView tvUsed = (TextView) findViewById(R.id.tv_data_dosage_used);
        final TextView tvTotal = (TextView) findViewById(R.id.tv_data_dosage_total);
        // The vin is read from UserContext.vin at the moment of the request, and the callback
        // captures the two text views found above.
        HttpHelper.get("vehicle/flow", Collections.singletonMap("vin", UserContext.vin), SimFlowDataResponse.class,
                new HttpHelper.ResultCallback<SimFlowDataResponse>() {
                    @Override
                    public void onSuccess(SimFlowDataResponse data) {
                        // Each value is passed as a format argument to a string resource, so the
                        // resource decides the wording and units.
                        tvUsed.setText(getString(R.string.str_tima_data_dosage_used, data.getData().getUsedFlow()));
                        tvTotal.setText(getString(R.string.str_tima_data_dosage_total, data.getData().getTotalFlow()));
                    }

                    @Override
                    public void onFailure(String message) {
                        UiUtils.makeText(message);
                    }
                });
    }
}
