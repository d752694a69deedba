/*
 * Shows the in-car temperature passed as the extra "temp" and lets the user pick a target from 16
 * to 32 ℃, starting at 24. Opening looks up the remote-service button named 远程空调 in
 * RemoteServiceCache, sends its code, op type and op together with the target through
 * VechilesManager.remoteControl, and reports the result in a toast.
 */
package com.velranor.apppro.window.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.utils.VechilesManager;
import com.quarero.jmc.core.model.entity.MyButtonItem;
import com.quarero.jmc.core.util.RemoteServiceCache;

/**
 * 远程空调：显示车内温度（extra "temp"），设定温度后下发开启空调的指令
 */
public class TempratureActivity extends BaseActivity {

    public static final String AIR_CONDITION = "远程空调";
    /**
     * Kept within 16..32 by the minus and plus buttons.
     */
    private int target = 24;
    private TextView txtTarget;

    @Override
    public int getLayoutId() {
        return R.layout.activity_temprature;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tima_newcommon_title)).setText(AIR_CONDITION);
        findViewById(R.id.tima_newcommon_back).setOnClickListener(v -> finish());
        String temp = getIntent().getStringExtra("temp");
        ((TextView) findViewById(R.id.temp_current)).setText("车内温度：" + (temp == null ? "--" : temp) + "℃");
        txtTarget = (TextView) findViewById(R.id.temp_target);
        showTarget();
        findViewById(R.id.temp_minus).setOnClickListener(v -> {
            // Clamped: at 16 a press leaves the target at 16.
            target = Math.max(16, target - 1);
            showTarget();
        });
        findViewById(R.id.temp_plus).setOnClickListener(v -> {
            target = Math.min(32, target + 1);
            showTarget();
        });
        findViewById(R.id.temp_open).setOnClickListener(this::openAirCondition);
    }

    private void showTarget() {
        txtTarget.setText(target + "℃");
    }

    private void openAirCondition(View view) {
        MyButtonItem service = null;
        // There is no break, so if several buttons share the name, the last one is used.
        for (MyButtonItem button : RemoteServiceCache.getRemoteServiceButtons()) {
            if (AIR_CONDITION.equals(button.getActionName())) {
                service = button;
            }
        }
        // Without a matching service nothing is sent, and the user is told the car does not
        // support remote air conditioning.
        if (service == null) {
            Toast.makeText(this, "该车辆不支持远程空调", Toast.LENGTH_SHORT).show();
            return;
        }
        VechilesManager.getInstance().remoteControl(service.getCode(), service.getOpType(), service.getOp(),
                String.valueOf(target), new VechilesManager.NavinfoCallback<String>() {
                    @Override
                    public void onSucceed(String response) {
                        Toast.makeText(TempratureActivity.this, "空调已开启，设定" + target + "℃", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(String response, String msg) {
                        Toast.makeText(TempratureActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
