/*
 * Posts the vehicle's VIN and the new contact mobile as a two-field JSON object to
 * vehicle/contact.
 */
package com.quarero.jmc.core.model;

import com.quarero.jmc.core.contract.LinkContract;
import com.quarero.jmc.core.model.api.HttpHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LinkModel implements LinkContract.Model {

    @Inject
    public LinkModel() {
    }

    @Override
    public void updateLinkMan(String vin, String mobile, HttpHelper.ResultCallback<Object> callback) {
        // Under Gson's default settings, a null value drops its key from the JSON instead of
        // sending null.
        Map<String, String> body = new HashMap<>();
        body.put("vin", vin);
        body.put("mobile", mobile);
        HttpHelper.post("vehicle/contact", body, Object.class, callback);
    }
}
