/*
 * Posts the VIN and the entered PIN as JSON to pin/check; the callback then gets either success or
 * a failure text, which is the server's errmsg or the fixed network message.
 */
package com.quarero.jmc.core.model;

import com.quarero.jmc.core.contract.PinFingerContract;
import com.quarero.jmc.core.model.api.HttpHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PinFingerModel implements PinFingerContract.Model {

    @Inject
    public PinFingerModel() {
    }

    @Override
    public void checkPin(String vin, String pin, HttpHelper.ResultCallback<Object> callback) {
        Map<String, String> body = new HashMap<>();
        body.put("vin", vin);
        body.put("pin", pin);
        HttpHelper.post("pin/check", body, Object.class, callback);
    }
}
