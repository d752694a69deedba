/*
 * Lets the user pick an engine run time and saves it for the current vehicle. The current value
 * arrives as a sticky EngineTimeInfo event, which onEngineTime matches against the radio buttons'
 * labels. The save button posts the checked label together with the vin through postAndFinish.
 */
package com.quarero.jmc.core.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.app.EngineTimeInfo;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.view.common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发动机运行时间：当前值由粘性事件 EngineTimeInfo 交来（如“10分钟”），选定后按车辆 VIN 保存到服务器
 */
public class EngineSettingActivity extends WEActivity {
    private RadioGroup rgEngineTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here delivers any pending sticky EngineTimeInfo to onEngineTime right away,
        // so initData must already have assigned rgEngineTime by this point.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.tima_layout_activity_engine_setting, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        rgEngineTime = (RadioGroup) findViewById(R.id.rg_engine_time);
        findViewById(R.id.btn_engine_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEngineTime(EngineTimeInfo info) {
        // Removing the sticky event consumes it, so an instance opened later will not preselect
        // from this stale value.
        EventBus.getDefault().removeStickyEvent(info);
        for (int i = 0; i < rgEngineTime.getChildCount(); i++) {
            RadioButton button = (RadioButton) rgEngineTime.getChildAt(i);
            // A label equal to the event text, e.g. "10分钟", is checked; with no match nothing is
            // checked and save will prompt.
            if (button.getText().toString().equals(info.getEngineTime())) {
                button.setChecked(true);
            }
        }
    }

    private void save() {
        // With nothing checked the id is -1, findViewById returns null, and the user is asked to
        // choose.
        RadioButton checked = (RadioButton) findViewById(rgEngineTime.getCheckedRadioButtonId());
        if (checked == null) {
            UiUtils.makeText("请选择发动机运行时间");
            return;
        }
        Map<String, String> body = new HashMap<>();
        body.put("vin", UserContext.vin);
        body.put("engineTime", checked.getText().toString());
        postAndFinish("vehicle/engineTime", body, "设置成功");
    }
}
