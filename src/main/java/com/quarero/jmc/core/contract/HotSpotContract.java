package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.HttpHelper;
import com.quarero.jmc.core.model.entity.request.VehicleConfigRequest;
import com.quarero.jmc.core.model.entity.response.SimFlowDataResponse;
import com.quarero.jmc.core.model.entity.response.VehicleConfigVoResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlWifiResultResponse;

import java.util.Map;

/**
 * Contract for the in-car hotspot page. The model reads and saves the vehicle's hotspot
 * configuration, sends remote control commands and fetches SIM data usage, and the view receives
 * each result. Every model call answers through an HttpHelper callback, so the matching view
 * method runs only after the request finishes, never inside the model call.
 */
public interface HotSpotContract {

    interface View extends BaseView {
        /**
         * Overload that takes a string resource id for the loading text instead of a default one.
         */
        void showLoading(int resId);

        void getVehicleConfig(boolean showRealName, VehicleConfigVoResponse response);

        /** state: OPEN、CLOSE 或 UPDATE */
        void showControlSucceed(String state);

        void showControlFailed();

        /**
         * Receives the SIM data usage that the model's getFlowDataByVin returns.
         */
        void getFlowDataByVin(SimFlowDataResponse response);

        void onWifiInfoSucceed(VehicleControlWifiResultResponse.Result response);
    }

    interface Model {
        void getVehicleConfig(String vin, HttpHelper.ResultCallback<VehicleConfigVoResponse> callback);

        void setVehicleConfig(VehicleConfigRequest request, HttpHelper.ResultCallback<Object> callback);

        /** 远程指令：参数含 pin、vin、opType、op 及指令本身的值 */
        void requestControl(Map<String, String> command, HttpHelper.ResultCallback<VehicleControlWifiResultResponse> callback);

        void getFlowDataByVin(String vin, HttpHelper.ResultCallback<SimFlowDataResponse> callback);
    }
}
