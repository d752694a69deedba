/*
 * A form screen that shares its layout with the unit form. The typed VIN is checked locally, then
 * handed to EntranceActivity.submit as key vin at carteam/bindVehicle, which closes this screen on
 * success.
 */
package coms.tima.carteam.view.activitybind;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;

import coms.tima.carteam.view.activity.EntranceActivity;

/**
 * 绑定车辆：输入 17 位 VIN 提交到服务器
 */
public class BindInputVinActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_carteam_bind_input;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tima_newcommon_title)).setText("绑定车辆");
        findViewById(R.id.tima_newcommon_back).setOnClickListener(v -> finish());
        final EditText input = (EditText) findViewById(R.id.carteam_bind_input);
        input.setHint("请输入17位车架号(VIN)");
        findViewById(R.id.carteam_bind_submit).setOnClickListener(v -> {
            String vin = input.getText().toString().trim().toUpperCase();
            // Exactly 17 letters or digits are required, with I, O and Q excluded. Uppercasing
            // first lets a lower-case entry pass.
            if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) {
                Toast.makeText(this, "请输入正确的17位车架号", Toast.LENGTH_SHORT).show();
                return;
            }
            EntranceActivity.submit(this, "carteam/bindVehicle", "vin", vin, "车辆绑定成功");
        });
    }
}
