package com.quarero.jmc.core.util;

import android.content.Context;
import android.content.Intent;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.model.api.HttpHelper;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.view.activity.CertifyServiceActivity;
import com.quarero.jmc.core.view.activity.HotSpotActivity;
import com.quarero.jmc.core.view.activity.LinkedActivity;
import com.quarero.jmc.core.view.activity.PinManageActivity;

import java.util.Collections;
import java.util.Map;

/**
 * 车联网页面的入口，供应用的页面路由调用；都针对当前车辆 UserContext.vin
 */
public class SuperInvoke {
    private static final SuperInvoke INSTANCE = new SuperInvoke();

    public static SuperInvoke getInstance() {
        return INSTANCE;
    }

    /** 紧急联系人：带上服务器上已保存的号码 */
    public void goLinkedActivity(final Context context) {
        HttpHelper.get("vehicle/contact", Collections.singletonMap("vin", UserContext.vin), Map.class,
                new HttpHelper.ResultCallback<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> data) {
                        Intent intent = new Intent(context, LinkedActivity.class);
                        intent.putExtra("linkMan", data.get("mobile"));
                        context.startActivity(intent);
                    }

                    @Override
                    public void onFailure(String message) {
                        UiUtils.makeText(message);
                    }
                });
    }

    /** PIN 码管理 */
    public void goPinManageActivity(Context context) {
        context.startActivity(new Intent(context, PinManageActivity.class));
    }

    /** 热点设置：带上车辆的实名认证状态（0 未认证，1 审核中，2 已认证，3 未通过） */
    public void goHotSpotActivity(final Context context) {
        HttpHelper.get("certify/status", Collections.singletonMap("vin", UserContext.vin), Map.class,
                new HttpHelper.ResultCallback<Map<String, Double>>() {
                    @Override
                    public void onSuccess(Map<String, Double> data) {
                        Intent intent = new Intent(context, HotSpotActivity.class);
                        intent.putExtra("isRealName", data.get("isRealName").intValue());
                        context.startActivity(intent);
                    }

                    @Override
                    public void onFailure(String message) {
                        UiUtils.makeText(message);
                    }
                });
    }

    /** 车辆实名认证 */
    public void ceritfyVin(Context context) {
        context.startActivity(new Intent(context, CertifyServiceActivity.class));
    }

    // The car-net screens below are not part of this app: the entries are kept for the router and
    // open nothing.

    public void goEngineSetting(Context context) {
    }

    public void goAutoLocation(Context context) {
    }

    public void goVehiclesBind(Context context) {
    }

    public void goDriverAnalysis(Context context) {
    }

    public void goAutoQuery(int type, Context context) {
    }

    public void getVehicleSnapshotData(boolean firstGeneration, Context context) {
    }

    public void getVehiclesInfo(Context context) {
    }

    public void getVehicleConfig(Context context) {
    }
}
