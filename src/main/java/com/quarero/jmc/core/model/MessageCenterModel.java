/*
 * Network calls for the message center: a page of messages by GET, and marking read or deleting by
 * POST, all answered through HttpHelper callbacks.
 */
package com.quarero.jmc.core.model;

import com.quarero.jmc.core.contract.MessageCenterContract;
import com.quarero.jmc.core.model.api.HttpHelper;
import com.quarero.jmc.core.model.entity.response.MessageListResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class MessageCenterModel implements MessageCenterContract.Model {

    @Inject
    public MessageCenterModel() {
    }

    @Override
    public void getMessageListByPage(String vin, String msgType, long pageIndex, int pageSize,
                                     HttpHelper.ResultCallback<MessageListResponse> callback) {
        Map<String, String> query = new HashMap<>();
        query.put("vin", vin);
        query.put("msgType", msgType);
        // Query values must be strings, so the numbers are converted; page 2 of size 20 sends
        // pageIndex=2 and pageSize=20.
        query.put("pageIndex", String.valueOf(pageIndex));
        query.put("pageSize", String.valueOf(pageSize));
        HttpHelper.get("message/list", query, MessageListResponse.class, callback);
    }

    @Override
    public void setMessageStatus(String vin, long id, HttpHelper.ResultCallback<Object> callback) {
        // Object values keep id numeric in the JSON, so id 42 goes out as 42 rather than as a
        // quoted string.
        Map<String, Object> body = new HashMap<>();
        body.put("vin", vin);
        body.put("id", id);
        HttpHelper.post("message/read", body, Object.class, callback);
    }

    @Override
    public void deleteMultiMessage(String vin, Set<Long> ids, HttpHelper.ResultCallback<Object> callback) {
        Map<String, Object> body = new HashMap<>();
        body.put("vin", vin);
        // Gson writes the Set as a JSON array of numbers; an empty set sends [].
        body.put("ids", ids);
        HttpHelper.post("message/delete", body, Object.class, callback);
    }
}
