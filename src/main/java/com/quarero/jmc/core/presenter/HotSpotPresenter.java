/*
 * Drives the hotspot screen: it loads the saved configuration and SIM data usage, saves settings,
 * and sends remote commands to the vehicle through the model. Remote commands need a PIN first, so
 * inputPinCode opens PinActivity, and the screen later calls one of the requestControl overloads
 * with the returned PIN. Both overloads build the same four-key base command through command(),
 * and every callback hides loading before reporting to the view.
 */
package com.quarero.jmc.core.presenter;

import android.app.Activity;
import android.content.Intent;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.contract.HotSpotContract;
import com.quarero.jmc.core.model.api.HttpHelper;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.request.VehicleConfigRequest;
import com.quarero.jmc.core.model.entity.response.SimFlowDataResponse;
import com.quarero.jmc.core.model.entity.response.VehicleConfigVoResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlWifiResultResponse;
import com.quarero.jmc.core.view.activity.PinActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class HotSpotPresenter {
    private HotSpotContract.Model mModel;
    private HotSpotContract.View mRootView;

    @Inject
    public HotSpotPresenter(HotSpotContract.Model model, HotSpotContract.View rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /**
     * showRealName is not used here; it is carried through the callback unchanged and handed to
     * the view together with the reply.
     */
    public void getVehicleConfig(final boolean showRealName, String vin) {
        mRootView.showLoading();
        mModel.getVehicleConfig(vin, new HttpHelper.ResultCallback<VehicleConfigVoResponse>() {
            @Override
            public void onSuccess(VehicleConfigVoResponse data) {
                mRootView.hideLoading();
                mRootView.getVehicleConfig(showRealName, data);
            }

            @Override
            public void onFailure(String message) {
                mRootView.hideLoading();
                mRootView.showMessage(message);
            }
        });
    }

    public void setVehicleConfig(VehicleConfigRequest request) {
        // Saves without a loading indicator and reports nothing on success; only a failure reaches
        // the view, as a message.
        mModel.setVehicleConfig(request, new HttpHelper.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String message) {
                mRootView.showMessage(message);
            }
        });
    }

    /** 先输入 PIN 码：PinActivity 把 item 和 PIN 码作为结果返回 */
    public void inputPinCode(Activity activity, CarRemoteServiceItem item) {
        Intent intent = new Intent(activity, PinActivity.class);
        // The item travels as an Intent extra, so CarRemoteServiceItem must be Parcelable or
        // Serializable for putExtra to accept it.
        intent.putExtra("item", item);
        // Started through the view, so the activity argument only serves as the Intent's context.
        mRootView.launchActivity(intent);
    }

    /** 开关热点（isSwitch 为 true）或修改热点名称、密码、加密方式 */
    public void requestControl(final String name, final boolean isSwitch, String pin, String vin, String opType,
                               final String onoff, String op, String ssid, String password, String mode) {
        // Starts from pin, vin, opType and op, then adds the four hotspot keys. The keys all
        // differ, so nothing from command() is overwritten, and null values are kept because
        // HashMap allows them.
        Map<String, String> command = command(pin, vin, opType, op);
        command.put("onoff", onoff);
        command.put("ssid", ssid);
        command.put("password", password);
        command.put("mode", mode);
        mRootView.showLoading(R.string.str_tima_control_sending);
        mModel.requestControl(command, new HttpHelper.ResultCallback<VehicleControlWifiResultResponse>() {
            @Override
            public void onSuccess(VehicleControlWifiResultResponse data) {
                mRootView.hideLoading();
                if (isSwitch) {
                    // A switch reports the requested state: onoff "1" gives OPEN, and anything
                    // else, such as "0", gives CLOSE.
                    mRootView.showControlSucceed("1".equals(onoff) ? "OPEN" : "CLOSE");
                } else {
                    mRootView.showControlSucceed("UPDATE");
                }
            }

            @Override
            public void onFailure(String message) {
                mRootView.hideLoading();
                // Puts the action name and a fixed failure word before the server message, so the
                // user sees which command failed.
                mRootView.showMessage(name + "失败：" + message);
                // Only switch commands call showControlFailed; a failed name or password update
                // just shows the message.
                if (isSwitch) {
                    mRootView.showControlFailed();
                }
            }
        });
    }

    /** 刷新：读取车上热点的当前设置 */
    public void requestControl(String pin, String vin, String opType, String op) {
        mRootView.showLoading(R.string.str_tima_control_sending);
        // Sends only the four base keys and hands the whole Result to onWifiInfoSucceed, which
        // reads responseData from it.
        mModel.requestControl(command(pin, vin, opType, op), new HttpHelper.ResultCallback<VehicleControlWifiResultResponse>() {
            @Override
            public void onSuccess(VehicleControlWifiResultResponse data) {
                mRootView.hideLoading();
                mRootView.onWifiInfoSucceed(data.getResult());
            }

            @Override
            public void onFailure(String message) {
                mRootView.hideLoading();
                mRootView.showMessage(message);
            }
        });
    }

    public void getFlowDataByVin(String vin, final boolean showLoading) {
        // With showLoading false no indicator is shown, yet both callbacks still call hideLoading,
        // so the view's hideLoading must cope with nothing being shown.
        if (showLoading) {
            mRootView.showLoading();
        }
        mModel.getFlowDataByVin(vin, new HttpHelper.ResultCallback<SimFlowDataResponse>() {
            @Override
            public void onSuccess(SimFlowDataResponse data) {
                mRootView.hideLoading();
                mRootView.getFlowDataByVin(data);
            }

            @Override
            public void onFailure(String message) {
                mRootView.hideLoading();
                mRootView.showMessage(message);
            }
        });
    }

    /**
     * Shared base of every command. A fresh map is built on each call, so the overload that adds
     * keys never changes another request's map.
     */
    private Map<String, String> command(String pin, String vin, String opType, String op) {
        Map<String, String> command = new HashMap<>();
        command.put("pin", pin);
        command.put("vin", vin);
        command.put("opType", opType);
        command.put("op", op);
        return command;
    }
}
