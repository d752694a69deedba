/*
 * Wraps one VehicleStatusResponse; ControlFragment posts it sticky after every status request,
 * passing null on failure so subscribers are still updated.
 */
package com.velranor.apppro.window.beans;

import com.quarero.jmc.core.model.entity.response.VehicleStatusResponse;

/**
 * 当前车辆的车况快照（粘性）；response 为空表示没有取到
 */
public class GetSnapshotEvent {
    private VehicleStatusResponse response;

    public GetSnapshotEvent(VehicleStatusResponse response) {
        this.response = response;
    }

    public VehicleStatusResponse getResponse() {
        return response;
    }
}
