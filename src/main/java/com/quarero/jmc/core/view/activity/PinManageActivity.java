/*
 * Keeps two flows side by side. The save button runs savePin, which checks the new PIN and its
 * confirmation before posting it together with the vin and the old PIN. If the device supports
 * fingerprints, initData also loads the stored FingerPrint row for the current base URL, username
 * and vin and shows its open flag in the check box. Turning the box on only opens
 * PinFingerActivity. The row is written when that activity's OPEN_FINGER_PRINT event reaches this
 * subscriber, which is why registration lasts from onCreate to onDestroy rather than only while
 * the screen is visible.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.app.EventBusTag;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.dao.FingerPrint;
import com.quarero.jmc.core.dao.FingerPrintDao;
import com.quarero.jmc.core.dao.FingerPrintDbManager;
import com.quarero.jmc.core.model.api.HttpContext;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.util.FingerPrintUtils;
import com.quarero.jmc.core.util.RegExUtils;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * PIN 码管理：设置或修改车辆的控制 PIN 码（已有 PIN 码时须填原 PIN 码）；
 * 设备支持指纹时可开关指纹解码，开启要经 PinFingerActivity 验证 PIN 码和指纹
 */
public class PinManageActivity extends WEActivity {
    private EditText etOldPin;
    private EditText etNewPin;
    private EditText etConfirmPin;
    private CheckBox cbFingerPrint;
    /**
     * fingerPrintDbManager, fingerPrint and username are set only when fingerprints are supported.
     * Otherwise they stay null.
     */
    private FingerPrintDbManager fingerPrintDbManager;
    private FingerPrint fingerPrint;
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole lifetime, so the event is received while PinFingerActivity is
        // on top of this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.tima_layout_activity_pin_manage, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        etOldPin = (EditText) findViewById(R.id.et_pin_old);
        etNewPin = (EditText) findViewById(R.id.et_pin_new);
        etConfirmPin = (EditText) findViewById(R.id.et_pin_confirm);
        cbFingerPrint = (CheckBox) findViewById(R.id.cb_finger_print);
        findViewById(R.id.btn_pin_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePin();
            }
        });
        // If the device does not support fingerprints, the section is hidden and initData returns
        // early. Nothing below, including the check box listener, is set up in that case.
        final FingerPrintUtils fingerPrintUtils = new FingerPrintUtils(this);
        if (!fingerPrintUtils.isSupport()) {
            findViewById(R.id.ll_finger_print).setVisibility(View.GONE);
            return;
        }
        fingerPrintDbManager = new FingerPrintDbManager();
        username = TimaSpUtils.getInstance(this).getString("username");
        // The row is keyed by environment URL, username and vin together. unique() returns null
        // when nothing matches, so the same user on another vin or server starts with no row.
        fingerPrint = fingerPrintDbManager.getQueryBuilder().where(FingerPrintDao.Properties.Env.eq(HttpContext.baseUrl))
                .where(FingerPrintDao.Properties.Username.eq(username))
                .where(FingerPrintDao.Properties.Vin.eq(UserContext.vin)).build().unique();
        // The box starts checked only if a row exists and its open flag is true.
        cbFingerPrint.setChecked(fingerPrint != null && fingerPrint.getOpen());
        cbFingerPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbFingerPrint.isChecked()) {
                    // Switched on only by the OPEN_FINGER_PRINT event, after the PIN and a scan.
                    cbFingerPrint.setChecked(false);
                    // With no enrolled fingerprint, the box stays unchecked and only a toast is
                    // shown.
                    if (fingerPrintUtils.isHasEnrolledFingerprints()) {
                        startActivity(new Intent(PinManageActivity.this, PinFingerActivity.class));
                    } else {
                        UiUtils.makeText("请先在系统设置中录入指纹");
                    }
                } else {
                    // This branch runs only when the box was checked, and it becomes checked only
                    // when fingerPrint is non-null (from the query or the event below). So
                    // fingerPrint is set here. Only the open flag is cleared; the stored PIN
                    // remains in the row.
                    fingerPrint.setOpen(false);
                    fingerPrintDbManager.update(fingerPrint);
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EventBusTag eventBusTag) {
        // getTag() must not be null. Other tags on the shared bus are ignored.
        if (eventBusTag.getTag().equals("OPEN_FINGER_PRINT")) {
            // The PIN is stored as typed; PinActivity encrypts it on the first fingerprint unlock.
            if (fingerPrint == null) {
                // No row for this environment, user and vin yet, so one is created with open set
                // to true.
                fingerPrint = new FingerPrint(null, HttpContext.baseUrl, username, UserContext.vin,
                        eventBusTag.getMessage(), true);
                fingerPrintDbManager.insert(fingerPrint);
            } else {
                fingerPrint.setPin(eventBusTag.getMessage());
                fingerPrint.setOpen(true);
                fingerPrintDbManager.update(fingerPrint);
            }
            // setChecked does not fire the OnClickListener, so this does not re-enter the click
            // handler above.
            cbFingerPrint.setChecked(true);
        }
    }

    private void savePin() {
        // All three fields are trimmed, so " 123456 " counts as "123456".
        String pin = etNewPin.getText().toString().trim();
        // Checks run in order. For example, "12345" fails the format check. "123456" confirmed as
        // "123465" fails the match check. Only when both pass is a request sent.
        if (!RegExUtils.match("\\d{6}", pin)) {
            UiUtils.makeText("PIN码为6位数字");
        } else if (!pin.equals(etConfirmPin.getText().toString().trim())) {
            UiUtils.makeText("两次输入的PIN码不一致");
        } else {
            Map<String, String> body = new HashMap<>();
            body.put("vin", UserContext.vin);
            // The old PIN is sent even when the field is empty.
            body.put("oldPin", etOldPin.getText().toString().trim());
            body.put("pin", pin);
            postAndFinish("pin/set", body, "PIN码设置成功");
        }
    }
}
