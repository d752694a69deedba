/*
 * Network side of the hotspot page. Each method builds one request through HttpHelper and returns
 * at once, and the result arrives later through the callback. Reads use GET with the VIN as the
 * only query parameter; writes and commands POST their argument serialized as JSON.
 */
package com.quarero.jmc.core.model;

import com.quarero.jmc.core.contract.HotSpotContract;
import com.quarero.jmc.core.model.api.HttpHelper;
import com.quarero.jmc.core.model.entity.request.VehicleConfigRequest;
import com.quarero.jmc.core.model.entity.response.SimFlowDataResponse;
import com.quarero.jmc.core.model.entity.response.VehicleConfigVoResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlWifiResultResponse;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;

public class HotSpotModel implements HotSpotContract.Model {

    @Inject
    public HotSpotModel() {
    }

    @Override
    public void getVehicleConfig(String vin, HttpHelper.ResultCallback<VehicleConfigVoResponse> callback) {
        // singletonMap gives an immutable one-entry map, so vin=ABC becomes the query ?vin=ABC.
        HttpHelper.get("vehicle/config", Collections.singletonMap("vin", vin), VehicleConfigVoResponse.class, callback);
    }

    @Override
    public void setVehicleConfig(VehicleConfigRequest request, HttpHelper.ResultCallback<Object> callback) {
        HttpHelper.post("vehicle/config", request, Object.class, callback);
    }

    @Override
    public void requestControl(Map<String, String> command,
                               HttpHelper.ResultCallback<VehicleControlWifiResultResponse> callback) {
        // The command map is sent as one flat JSON object of string values.
        HttpHelper.post("vehicle/control", command, VehicleControlWifiResultResponse.class, callback);
    }

    @Override
    public void getFlowDataByVin(String vin, HttpHelper.ResultCallback<SimFlowDataResponse> callback) {
        HttpHelper.get("vehicle/flow", Collections.singletonMap("vin", vin), SimFlowDataResponse.class, callback);
    }
}
