/*
 * Turns on fingerprint unlocking by first verifying the user's PIN and then confirming a
 * fingerprint. A six-digit keypad entry goes, with UserContext.vin, to the presenter's checkPin,
 * which answers through checkPinSucceeded or checkPinFailed. On success the sensor starts and a
 * non-cancelable confirmation dialog appears. A fingerprint match there posts an
 * "OPEN_FINGER_PRINT" EventBus event carrying the checked PIN and closes this screen, so a
 * subscriber such as PinActivity can finish with that PIN. The event reads the pin field, so
 * inputPinCode must set it before the check can succeed.
 */
package com.quarero.jmc.core.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.app.EventBusTag;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerPinFingerComponent;
import com.quarero.jmc.core.contract.PinFingerContract;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.module.PinFingerModule;
import com.quarero.jmc.core.presenter.PinFingerPresenter;
import com.quarero.jmc.core.util.FingerPrintUtils;
import com.quarero.jmc.core.view.common.WEActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

public class PinFingerActivity extends WEActivity<PinFingerPresenter>
        implements PinFingerContract.View, FingerPrintUtils.Callback {

    private FingerPrintUtils fingerPrintUtils;
    /**
     * Digits typed so far, bottom first; cleared after a failed check or a cancelled dialog.
     */
    private Stack<Integer> mPinCode;
    @BindView(R.id.service_icon)
    ImageView verfi1;
    @BindView(R.id.service_name)
    ImageView verfi2;
    @BindView(com.quarero.jmc.core.R.id.imgv)
    ImageView verfi3;
    @BindView(com.quarero.jmc.core.R.id.tv1)
    ImageView verfi4;
    @BindView(com.quarero.jmc.core.R.id.indication)
    ImageView verfi5;
    @BindView(com.quarero.jmc.core.R.id.promptTV)
    ImageView verfi6;
    private Animation shake;
    /**
     * The six indicator images in position order, kept in step with mPinCode by updateVerfiBg.
     */
    private List<ImageView> imageViews;

    /**
     * Null until the first successful check. A new dialog replaces it on each success, and
     * onAuthenticated and onDestroy dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Inflated once in initData and handed to every dialog, which is why checkPinSucceeded
     * detaches it first.
     */
    private View contentView;
    /**
     * The last six-digit entry sent to checkPin, which is later carried in the success event.
     */
    private String pin;

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(com.quarero.jmc.core.R.layout.tima_layout_activity_pin_finger, null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPinCode = new Stack<>();
        shake = AnimationUtils.loadAnimation(this, com.quarero.jmc.core.R.anim.tima_anim_shake_10);
        imageViews = new ArrayList<>();
        imageViews.add(verfi1);
        imageViews.add(verfi2);
        imageViews.add(verfi3);
        imageViews.add(verfi4);
        imageViews.add(verfi5);
        imageViews.add(verfi6);
        fingerPrintUtils = new FingerPrintUtils(this);
        // The callback is set here, before the first startListening in checkPinSucceeded, so that
        // no match goes unreported.
        fingerPrintUtils.setAuthenticateCallback(this);
        contentView = LayoutInflater.from(this).inflate(com.quarero.jmc.core.R.layout.tima_layout_dialog_finger_print, null);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerPinFingerComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .pinFingerModule(new PinFingerModule(this))
                .build()
                .inject(this);
    }


    @OnClick({com.quarero.jmc.core.R.id.tv_pin_code_0, com.quarero.jmc.core.R.id.tv_pin_code_1,
            com.quarero.jmc.core.R.id.tv_pin_code_2, com.quarero.jmc.core.R.id.tv_pin_code_3,
            com.quarero.jmc.core.R.id.tv_pin_code_4, com.quarero.jmc.core.R.id.tv_pin_code_5,
            com.quarero.jmc.core.R.id.tv_pin_code_6, com.quarero.jmc.core.R.id.tv_pin_code_7,
            com.quarero.jmc.core.R.id.tv_pin_code_8, com.quarero.jmc.core.R.id.tv_pin_code_9,
            com.quarero.jmc.core.R.id.tv_pin_code_delete, com.quarero.jmc.core.R.id.tv_pin_code_cancel})
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == com.quarero.jmc.core.R.id.tv_pin_code_0) {
            inputPinCode(0);
        } else if (id == com.quarero.jmc.core.R.id.tv_pin_code_1) {
            inputPinCode(1);
        } else if (id == com.quarero.jmc.core.R.id.tv_pin_code_2) {
            inputPinCode(2);
        } else if (id == com.quarero.jmc.core.R.id.tv_pin_code_3) {
            inputPinCode(3);
        } else if (id == com.quarero.jmc.core.R.id.tv_pin_code_4) {
            inputPinCode(4);
        } else if (id == com.quarero.jmc.core.R.id.tv_pin_code_5) {
            inputPinCode(5);
        } else if (id == com.quarero.jmc.core.R.id.tv_pin_code_6) {
            inputPinCode(6);
        } else if (id == com.quarero.jmc.core.R.id.tv_pin_code_7) {
            inputPinCode(7);
        } else if (id == com.quarero.jmc.core.R.id.tv_pin_code_8) {
            inputPinCode(8);
        } else if (id == com.quarero.jmc.core.R.id.tv_pin_code_9) {
            inputPinCode(9);
        } else if (id == com.quarero.jmc.core.R.id.tv_pin_code_delete) {
            popPinCode();
        } else if (id == com.quarero.jmc.core.R.id.tv_pin_code_cancel) {
            finish();
        }
    }

    @Override
    public void checkPinSucceeded() {
        // Listening starts before the dialog is built, so a match can only arrive after a PIN
        // check has succeeded.
        fingerPrintUtils.startListening();
        AlertDialog.Builder builder = new AlertDialog.Builder(PinFingerActivity.this);
        // The dialog body is reused, so it leaves the previous dialog before it joins this one.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // The dialog is not cancelable, so only the cancel button closes it, and that button also
        // stops the sensor and clears the entry for the next attempt.
        alertDialog = builder
                .setTitle(getString(com.quarero.jmc.core.R.string.finger_print_confirm))
                .setView(contentView)
                .setCancelable(false)
                .setNegativeButton(getString(com.quarero.jmc.core.R.string.str_tima_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The sensor is stopped and the entry cleared, so the next attempt starts
                        // from an empty keypad and needs a fresh PIN check.
                        fingerPrintUtils.stopListening();
                        dialog.dismiss();
                        mPinCode.clear();
                        updateVerfiBg();
                    }
                })
                .create();
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fingerPrintUtils.stopListening();
        // The dialog exists only once a check has succeeded, hence the null check.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void checkPinFailed() {
        // All six indicators shake and the entry is emptied, so the user retypes from the first
        // digit.
        shakeImage();
        mPinCode.clear();
        updateVerfiBg();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        UiUtils.makeText(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    public void inputPinCode(int code) {
        mPinCode.push(code);
        updateVerfiBg();
        // At six digits the entry is stored in pin and sent for checking. The stack stays full
        // until checkPinFailed or the dialog's cancel clears it.
        if (mPinCode.size() == 6) {
            Object[] objects = mPinCode.toArray();
            StringBuilder pinBuilder = new StringBuilder();
            // Stack.toArray is bottom first, so pushes 9,8,7,6,5,4 build "987654".
            for (int i = 0; i < 6; i++) {
                pinBuilder.append(objects[i]);
            }
            pin = pinBuilder.toString();
            mPresenter.checkPin(UserContext.vin, pin);
        }
    }

    public void popPinCode() {
        if (!mPinCode.isEmpty()) {
            mPinCode.pop();
            updateVerfiBg();
        }
    }

    private void updateVerfiBg() {
        // Example: after the delete key with five digits typed, images 0 to 4 stay selected and
        // image 5 is cleared.
        for (int i = 0; i < imageViews.size(); i++) {
            if (i < mPinCode.size()) {
                imageViews.get(i).setSelected(true);
            } else {
                imageViews.get(i).setSelected(false);
            }
        }
    }

    private void shakeImage() {
        verfi1.startAnimation(shake);
        verfi2.startAnimation(shake);
        verfi3.startAnimation(shake);
        verfi4.startAnimation(shake);
        verfi5.startAnimation(shake);
        verfi6.startAnimation(shake);
    }

    //指纹验证成功
    @Override
    public void onAuthenticated() {
        // Only reachable after checkPinSucceeded started the sensor, so alertDialog is already
        // set. The event carries the PIN that passed checkPin.
        alertDialog.dismiss();
        UiUtils.makeText(getString(com.quarero.jmc.core.R.string.finger_print_success));
        EventBusTag eventBusTag = new EventBusTag("OPEN_FINGER_PRINT", pin);
        EventBus.getDefault().post(eventBusTag);
        killMyself();
    }

    @Override
    public void onError() {
        // Only the dialog body shakes; no attempts are counted and nothing stops the sensor, so
        // the user can keep trying or press cancel.
        contentView.startAnimation(shake);
    }
}
