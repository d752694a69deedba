/*
 * Wraps one AddressResponse; ControlFragment posts it sticky after every location request, passing
 * null when the request fails.
 */
package com.velranor.apppro.window.beans;

import com.quarero.jmc.core.model.entity.response.AddressResponse;

/**
 * 当前车辆的位置（粘性）；response 为空时不显示位置
 */
public class GetLocationEvent {
    private AddressResponse response;

    public GetLocationEvent(AddressResponse response) {
        this.response = response;
    }

    public AddressResponse getResponse() {
        return response;
    }
}
