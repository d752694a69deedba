/*
 * Checks the loaded vehicles for series code V348MCA2 and opens the vehicle examination,
 * pre-annual examination and driving analysis pages for the current vehicle. Everything comes from
 * VechilesManager's cached state, so until getUserVehicles succeeds, hasV348MCA2 is false and the
 * pages receive an empty vin.
 */
package com.velranor.apppro.window.utils;

import android.content.Context;

import com.quarero.jmc.core.model.entity.response.VehicleInfo;

/**
 * 车辆相关的判断与入口：是否有 V348MCA2（新世代全顺PRO）车辆，车辆体检、预年检、驾驶分析
 */
public class VehicleUtil {

    public static final String V348MCA2 = "V348MCA2";
    /** 应用的 H5 页面 */
    private static final String H5 = "https://app.vendor.example/dist/index.html#";

    /** 用户的车辆中有没有 V348MCA2 */
    public static boolean hasV348MCA2() {
        for (VehicleInfo vehicle : VechilesManager.getInstance().getVehicles()) {
            if (isV348MCA2(vehicle)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isV348MCA2(VehicleInfo vehicle) {
        // Null-safe along vehicleVo and modelInfo; a missing link counts as no match.
        return vehicle != null && vehicle.getVehicleVo() != null && vehicle.getVehicleVo().getModelInfo() != null
                && V348MCA2.equals(vehicle.getVehicleVo().getModelInfo().getSeriesCode());
    }

    /** 车辆体检 */
    public static void onSelfChecking(Context context) {
        // The vin goes into the query string of the url extra handed to WindowWebViewActivity.
        SuperManage.mainMethodInstance().gotoWebView(context, "车辆体检", H5 + "/vehicleExamination?vin=" + currentVin());
    }

    /** 车辆预年检 */
    public static void onPreChekcing(Context context) {
        SuperManage.mainMethodInstance().gotoWebView(context, "车辆预年检", H5 + "/annualExamination?vin=" + currentVin());
    }

    /** 驾驶分析 */
    public static void onDriverAnalysis(Context context) {
        SuperManage.mainMethodInstance().gotoJMC(context, JMCPage.DRIVERANALYSIS);
    }

    private static String currentVin() {
        VehicleInfo vehicle = VechilesManager.getInstance().getCurrentVehicleInfo();
        return vehicle == null ? "" : vehicle.getVin();
    }
}
