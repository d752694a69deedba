/*
 * Sends a window open or close command for the vehicle. onCreate reads a CarRemoteServiceItem from
 * the "item" extra, shows its name as the title and routes both buttons to send. send passes the
 * chosen value along with the item's code, opType and op.
 */
package com.quarero.jmc.core.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.velranor.apppro.window.utils.VechilesManager;

/**
 * 车窗控制：按 extra "item" 的指令打开（value 1）或关闭（value 0）车窗
 */
public class CarWindowControlActivity extends AppCompatActivity {

    private CarRemoteServiceItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_window_control);
        // The extra must be present; a missing one leaves item null, and the next line then
        // throws.
        item = (CarRemoteServiceItem) getIntent().getSerializableExtra("item");
        ((TextView) findViewById(R.id.tima_newcommon_title)).setText(item.getName());
        findViewById(R.id.tima_newcommon_back).setOnClickListener(v -> finish());
        findViewById(R.id.car_window_open).setOnClickListener(v -> send("1", "车窗已打开"));
        findViewById(R.id.car_window_close).setOnClickListener(v -> send("0", "车窗已关闭"));
    }

    /**
     * value is "1" for open and "0" for close. done is the toast shown only when VechilesManager
     * reports success; a failure toasts its own message instead.
     */
    private void send(String value, final String done) {
        VechilesManager.getInstance().remoteControl(item.getCode(), item.getOpType(), item.getOp(), value,
                new VechilesManager.NavinfoCallback<String>() {
                    @Override
                    public void onSucceed(String response) {
                        Toast.makeText(CarWindowControlActivity.this, done, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(String response, String msg) {
                        Toast.makeText(CarWindowControlActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
