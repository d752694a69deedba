/*
 * Single shared entry point that opens the vehicle-service screens for the current vehicle. Simple
 * entries start an activity at once. The contact, hotspot, diagnosis and engine-time entries first
 * fetch data for UserContext.vin through HttpHelper and start their screen only from the success
 * callback, showing the server message as a toast on failure. The vin is read when each call is
 * made. The given context starts activities directly without a new-task flag, so it should be an
 * Activity.
 */
package com.quarero.jmc.core.util;

import android.content.Context;
import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.app.EngineTimeInfo;
import com.quarero.jmc.core.model.api.HttpHelper;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.EcuStatusVal;
import com.quarero.jmc.core.view.activity.CarLocationActivity;
import com.quarero.jmc.core.view.activity.CertifyServiceActivity;
import com.quarero.jmc.core.view.activity.DTCInfoActivity;
import com.quarero.jmc.core.view.activity.DefaultVehicleActivity;
import com.quarero.jmc.core.view.activity.EngineSettingActivity;
import com.quarero.jmc.core.view.activity.HotSpotActivity;
import com.quarero.jmc.core.view.activity.LinkedActivity;
import com.quarero.jmc.core.view.activity.MessageCenterActivity;
import com.quarero.jmc.core.view.activity.PinManageActivity;
import com.quarero.jmc.core.view.activity.VehicleStatusActivity;
import com.velranor.apppro.window.utils.SuperManage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import coms.tima.carteam.view.activitybind.BindInputVinActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 车联网页面的入口，供应用的页面路由调用；都针对当前车辆 UserContext.vin
 */
public class SuperInvoke {
    /**
     * Created eagerly when the class loads; the class keeps no fields of its own, so sharing one
     * instance needs no locking.
     */
    private static final SuperInvoke INSTANCE = new SuperInvoke();

    public static SuperInvoke getInstance() {
        return INSTANCE;
    }

    /** 紧急联系人：带上服务器上已保存的号码 */
    public void goLinkedActivity(final Context context) {
        // Parsed as a raw Map and read as string pairs. The mobile value becomes the linkMan
        // extra, or null if the server sent none.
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

    /** 车辆消息 */
    public void goMessageCenterActivity(Context context) {
        context.startActivity(new Intent(context, MessageCenterActivity.class));
    }

    /** 热点设置：带上车辆的实名认证状态（0 未认证，1 审核中，2 已认证，3 未通过） */
    public void goHotSpotActivity(final Context context) {
        // Parsed as a raw Map whose numbers are Doubles, so the status is narrowed with intValue
        // (2.0 becomes 2) before going into the isRealName extra.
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

    /** 车辆位置 */
    public void goAutoLocation(Context context) {
        context.startActivity(new Intent(context, CarLocationActivity.class));
    }

    /** 车辆绑定：输入车架号 */
    public void goVehiclesBind(Context context) {
        context.startActivity(new Intent(context, BindInputVinActivity.class));
    }

    /** 驾驶分析（H5 页面） */
    public void goDriverAnalysis(Context context) {
        // The page address gets the current vin appended as its query value and opens through the
        // SuperManage web view helper.
        SuperManage.mainMethodInstance().gotoWebView(context, "驾驶分析",
                "https://app.vendor.example/dist/index.html#/driverAnalysis?vin=" + UserContext.vin);
    }

    /** 发动机运行时间：设置页已以粘性事件 EngineTimeInfo 交来当前值 */
    public void goEngineSetting(Context context) {
        context.startActivity(new Intent(context, EngineSettingActivity.class));
    }

    /** 查询车况（type 0，3 代车型 3）；车辆诊断（type 1）：服务器上的故障码交给 DTCInfoActivity */
    public void goAutoQuery(int type, final Context context) {
        // Every type other than 1 opens the status page titled for a status query; only type 1
        // fetches fault codes.
        if (type != 1) {
            context.startActivity(new Intent(context, VehicleStatusActivity.class).putExtra("title", "查询车况"));
            return;
        }
        // The TypeToken keeps the element type, so the list holds Dtc objects rather than generic
        // maps, and the whole ArrayList goes into the DTCInfo extra.
        HttpHelper.get("vehicle/dtc", Collections.singletonMap("vin", UserContext.vin),
                new TypeToken<ArrayList<EcuStatusVal.EcuData.Dtc>>() {
                }.getType(), new HttpHelper.ResultCallback<ArrayList<EcuStatusVal.EcuData.Dtc>>() {
                    @Override
                    public void onSuccess(ArrayList<EcuStatusVal.EcuData.Dtc> data) {
                        context.startActivity(new Intent(context, DTCInfoActivity.class).putExtra("DTCInfo", data));
                    }

                    @Override
                    public void onFailure(String message) {
                        UiUtils.makeText(message);
                    }
                });
    }

    /** 车况详情（一代或二代车型） */
    public void getVehicleSnapshotData(boolean firstGeneration, Context context) {
        // Opens the same status page as goAutoQuery, with a different title.
        context.startActivity(new Intent(context, VehicleStatusActivity.class).putExtra("title", "车况详情"));
    }

    /** 默认车辆设置 */
    public void getVehiclesInfo(Context context) {
        context.startActivity(new Intent(context, DefaultVehicleActivity.class));
    }

    /** 发动机运行时间：取服务器上保存的值，交给发动机设置页 */
    public void getVehicleConfig(final Context context) {
        HttpHelper.get("vehicle/engineTime", Collections.singletonMap("vin", UserContext.vin), Map.class,
                new HttpHelper.ResultCallback<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> data) {
                        // The sticky post must come before the screen starts. EventBus keeps a
                        // sticky event, so the setting page receives the engine time even when it
                        // registers after the post.
                        EventBus.getDefault().postSticky(new EngineTimeInfo(data.get("engineTime")));
                        // Reuses goEngineSetting, so both entries open the setting page the same
                        // way.
                        goEngineSetting(context);
                    }

                    @Override
                    public void onFailure(String message) {
                        UiUtils.makeText(message);
                    }
                });
    }
}
