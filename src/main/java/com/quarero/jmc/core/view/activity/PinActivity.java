/*
 * Collects a six-digit PIN for a remote vehicle service and returns it to the caller through
 * setResult, together with the service item passed in the "item" extra. The PIN is either typed on
 * a keypad or read from a stored fingerprint record. initData picks the mode. If the device
 * supports fingerprints, and a FingerPrint row for the current environment URL, username and VIN
 * is marked open while fingerprints are still enrolled, the fingerprint panel is shown and the
 * sensor starts listening; otherwise the keypad is shown. Three flags drive setView, so each mode
 * switch updates them, calls setView, then starts or stops the sensor. An "OPEN_FINGER_PRINT"
 * event also ends the screen, carrying that event's PIN.
 */
package com.quarero.jmc.core.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.app.EventBusTag;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.dao.FingerPrint;
import com.quarero.jmc.core.dao.FingerPrintDao;
import com.quarero.jmc.core.dao.FingerPrintDbManager;
import com.quarero.jmc.core.model.api.HttpContext;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.util.AESUtils;
import com.quarero.jmc.core.util.DeviceUtils;
import com.quarero.jmc.core.util.FingerPrintUtils;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.TimaTitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 已开启指纹且已录入指纹时，进入该界面会自动开始监听指纹
 */
public class PinActivity extends WEActivity implements FingerPrintUtils.Callback {

    @BindView(R.id.tv_switch_to_finger_print)
    TextView tvSwitchToFingerPrint;
    @BindView(com.velranor.apppro.window.R.id.tv_edit)
    TimaTitleView myTimaTitleView;
    @BindView(R.id.action0)
    RelativeLayout rlPin;
    @BindView(R.id.chronometer)
    TextView tvFingerPrintHint;
    @BindView(R.id.time)
    RelativeLayout rlFingerPrint;
    @BindView(R.id.cancel_action)
    TextView tvControlName;
    @BindView(R.id.info)
    ImageView ivFingerPrint;
    private FingerPrintUtils fingerPrintUtils;
    /**
     * Digits typed so far, in entry order; Stack.toArray lists them bottom first, so index 0 is
     * the first digit typed.
     */
    private Stack<Integer> mPinCode;
    @BindView(com.velranor.apppro.window.R.id.service_icon)
    ImageView verfi1;
    @BindView(com.velranor.apppro.window.R.id.service_name)
    ImageView verfi2;
    @BindView(R.id.imgv)
    ImageView verfi3;
    @BindView(R.id.tv1)
    ImageView verfi4;
    @BindView(R.id.indication)
    ImageView verfi5;
    @BindView(R.id.promptTV)
    ImageView verfi6;
    private Animation shake;
    /**
     * The six indicator images in position order; updateVerfiBg selects the first mPinCode.size()
     * of them.
     */
    private List<ImageView> imageViews;
    /**
     * Support means the sensor is usable, open means a stored record is enabled with enrolled
     * fingerprints, selected means the fingerprint panel is the one on screen.
     */
    private boolean isSupportFingerPrint = false;
    private boolean isFingerPrintOpen = false;
    private boolean isFingerPrintSelected = false;
    private FingerPrintDbManager fingerPrintDbManager;
    /**
     * Row loaded in initData; null when fingerprints are unsupported or no row matches.
     * onAuthenticated reads its pin.
     */
    private FingerPrint fingerPrint;
    private String baseUrl;
    private String username;
    private CarRemoteServiceItem mItem;
    /**
     * Counts sensor errors on this screen and is never reset, so the fallback to the keypad fires
     * on the third error only.
     */
    private int failedTimes = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // fingerPrintUtils is created in initData, so this assumes initData ran before the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
        fingerPrintUtils.stopListening();
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.tima_layout_activity_tima_pin, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPinCode = new Stack<>();
        // When the item is absent, every result intent below is sent without "data" and "pin"
        // extras.
        mItem = (CarRemoteServiceItem) getIntent().getSerializableExtra("item");
        if (mItem != null && !TextUtils.isEmpty(mItem.getName())) {
            tvControlName.setText(mItem.getName());
        }
        shake = AnimationUtils.loadAnimation(this, R.anim.tima_anim_shake_10);
        imageViews = new ArrayList<>();
        imageViews.add(verfi1);
        imageViews.add(verfi2);
        imageViews.add(verfi3);
        imageViews.add(verfi4);
        imageViews.add(verfi5);
        imageViews.add(verfi6);
        fingerPrintUtils = new FingerPrintUtils(this);
        // Without sensor support the fingerprint database is never queried and only the keypad is
        // offered.
        if (!fingerPrintUtils.isSupport()) {
            isSupportFingerPrint = false;
            setView();
        } else {
            isSupportFingerPrint = true;
            fingerPrintUtils.setAuthenticateCallback(this);
            fingerPrintDbManager = new FingerPrintDbManager();
            baseUrl = HttpContext.baseUrl;
            username = TimaSpUtils.getInstance(this).getString("username");
            // Matches on three columns: environment base URL, saved username and current VIN.
            // unique() yields null when no row matches.
            fingerPrint = fingerPrintDbManager.getQueryBuilder().where(FingerPrintDao
                    .Properties.Env.eq(baseUrl)).where(FingerPrintDao.Properties.Username.eq(username)).where(FingerPrintDao
                    .Properties.Vin.eq(UserContext.vin)).build().unique();
            if (fingerPrint != null) {
                // Both conditions are needed. A record marked open still falls back to the keypad
                // if the user has since removed every enrolled fingerprint from the system.
                if (fingerPrint.getOpen() && fingerPrintUtils.isHasEnrolledFingerprints()) {
                    isFingerPrintOpen = true;
                    isFingerPrintSelected = true;
                    fingerPrintUtils.startListening();
                } else {
                    isFingerPrintOpen = false;
                    isFingerPrintSelected = false;
                }
            } else {
                isFingerPrintOpen = false;
                isFingerPrintSelected = false;
            }
            setView();
        }
    }


    @Subscribe
    public void onEventMainThread(EventBusTag eventBusTag) {
        if (eventBusTag.getTag().equals("OPEN_FINGER_PRINT")) {
            isFingerPrintOpen = true;
            isFingerPrintSelected = true;
            setView();
            String pin = eventBusTag.getMessage();
            Intent intent = new Intent();
            if (mItem != null) {
                intent.putExtra("data", mItem);
                intent.putExtra("pin", pin);
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }


    /**
     * Three layouts: keypad alone (no support), fingerprint panel, or keypad with a switch link.
     * The link text differs depending on whether fingerprints are already open or still need to be
     * enabled.
     */
    private void setView() {
        if (!isSupportFingerPrint) {   //不支持指纹
            rlPin.setVisibility(View.VISIBLE);
            rlFingerPrint.setVisibility(View.GONE);
            tvSwitchToFingerPrint.setVisibility(View.GONE);
            myTimaTitleView.setTitle("请输入PIN码");
        } else {
            if (isFingerPrintSelected) {    //支持指纹 选中指纹
                rlPin.setVisibility(View.GONE);
                rlFingerPrint.setVisibility(View.VISIBLE);
                tvSwitchToFingerPrint.setVisibility(View.VISIBLE);
                myTimaTitleView.setTitle("请验证指纹");
            } else {          //支持指纹 选中PIN码
                rlPin.setVisibility(View.VISIBLE);
                rlFingerPrint.setVisibility(View.GONE);
                tvSwitchToFingerPrint.setVisibility(View.VISIBLE);
                myTimaTitleView.setTitle("请输入PIN码");
                if (isFingerPrintOpen) {    //并且已经打开指纹操作
                    tvSwitchToFingerPrint.setText("使用指纹解码");
                } else {
                    tvSwitchToFingerPrint.setText("开启指纹解码");
                }
            }
        }
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }


    @OnClick({R.id.tv_pin_code_0, R.id.tv_pin_code_1, R.id.tv_pin_code_2, R.id.tv_pin_code_3, R.id.tv_pin_code_4, R
            .id.tv_pin_code_5, R.id.tv_pin_code_6, R.id.tv_pin_code_7, R.id.tv_pin_code_8, R.id.tv_pin_code_9, R
            .id.tv_pin_code_delete, R.id.tv_pin_code_cancel, R.id.tv_switch_to_finger_print, R.id
            .tv_switch_to_input_pin})
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.tv_pin_code_0) {
            inputPinCode(0);
        } else if (id == R.id.tv_pin_code_1) {
            inputPinCode(1);
        } else if (id == R.id.tv_pin_code_2) {
            inputPinCode(2);
        } else if (id == R.id.tv_pin_code_3) {
            inputPinCode(3);
        } else if (id == R.id.tv_pin_code_4) {
            inputPinCode(4);
        } else if (id == R.id.tv_pin_code_5) {
            inputPinCode(5);
        } else if (id == R.id.tv_pin_code_6) {
            inputPinCode(6);
        } else if (id == R.id.tv_pin_code_7) {
            inputPinCode(7);
        } else if (id == R.id.tv_pin_code_8) {
            inputPinCode(8);
        } else if (id == R.id.tv_pin_code_9) {
            inputPinCode(9);
        } else if (id == R.id.tv_pin_code_delete) {
            popPinCode();
        } else if (id == R.id.tv_pin_code_cancel) {
            finish();
        } else if (id == R.id.tv_switch_to_finger_print) {  // 切换到指纹页面
            // If fingerprints are open, the panel switches in place and the sensor restarts.
            // Otherwise PinManageActivity is started to set them up, and this screen stays
            // underneath.
            if (isFingerPrintOpen) {
                isFingerPrintSelected = true;
                setView();
                fingerPrintUtils.startListening();
            } else {
                Intent intent = new Intent(PinActivity.this, PinManageActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.tv_switch_to_input_pin) {  // 切换到PIN码页面
            // The sensor is stopped so it does not keep authenticating while the keypad is shown.
            isFingerPrintSelected = false;
            setView();
            fingerPrintUtils.stopListening();
        }
    }

    public void inputPinCode(int digit) {
        // Indicators are refreshed before the length check so that the sixth dot lights up too.
        mPinCode.push(digit);
        updateVerfiBg();
        if (mPinCode.size() == 6) {
            // With pushes 1,2,3,4,5,6 the array is [1,2,3,4,5,6] and the result string is
            // "123456". No check is made here; the caller receives the digits as typed.
            Object[] objects = mPinCode.toArray();
            StringBuilder pin = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                pin.append(objects[i]);
            }
            Intent intent = new Intent();
            if (mItem != null) {
                intent.putExtra("data", mItem);
                intent.putExtra("pin", pin.toString());
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    public void popPinCode() {
        // Stack.pop throws EmptyStackException on an empty stack, so delete does nothing when
        // nothing is typed.
        if (!mPinCode.isEmpty()) {
            mPinCode.pop();
            updateVerfiBg();
        }
    }

    private void updateVerfiBg() {
        // Example: with two digits typed, images 0 and 1 are selected and images 2 to 5 are
        // cleared, which also undoes a deletion.
        for (int i = 0; i < imageViews.size(); i++) {
            if (i < mPinCode.size()) {
                imageViews.get(i).setSelected(true);
            } else {
                imageViews.get(i).setSelected(false);
            }
        }
    }

    //指纹验证成功
    @Override
    public void onAuthenticated() {
        // Without a record or stored pin, a successful match does nothing and the screen stays
        // open.
        if (fingerPrint != null && fingerPrint.getPin() != null) {
            String pin = fingerPrint.getPin();
            // 6位为明文PIN码，加密后回写数据库；否则为已加密内容，需解密
            if (pin.length() == 6) {
                String content = AESUtils.encrypt(DeviceUtils.getDeviceId(this), pin);
                fingerPrint.setPin(content);
                fingerPrintDbManager.update(fingerPrint);
            } else {
                pin = AESUtils.decrypt(DeviceUtils.getDeviceId(this), pin);
            }
            // In both branches pin now holds the plain PIN that is returned.
            Intent intent = new Intent();
            if (mItem != null) {
                intent.putExtra("data", mItem);
                intent.putExtra("pin", pin);
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onError() {
        ivFingerPrint.startAnimation(shake);
        failedTimes++;
        // On the third error the user gets a toast, the keypad is shown and the sensor stops.
        // Errors four and up only shake the icon.
        if (failedTimes == 3) {
            Toast.makeText(PinActivity.this, "您已连续3次输错指纹，建议立即输入PIN码", Toast.LENGTH_LONG).show();
            isFingerPrintSelected = false;
            setView();
            fingerPrintUtils.stopListening();
        }
    }
}
