/*
 * Builds the message center's requests and passes each to SuperModel with the caller's listener.
 * Type list and message list are GET requests, and the message list carries its filters and paging
 * as query strings. Delete and mark-read are POST requests that share one body shape built by
 * body().
 */
package com.velranor.apppro.window.supermodel;

import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.WindowMessageCenter2Contract;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息中心的请求
 */
public class WindowMessageCenterModelImpl implements WindowMessageCenter2Contract.Model {

    public void getMessageTypes(OnDataListener listener) {
        SuperModel.get("uap/message/typeList", null, null, listener);
    }

    @Override
    public void getMessageList(String infoType, String motoCodes, int pageNo, int pageSize, OnDataListener listener) {
        Map<String, String> query = new HashMap<>();
        query.put("infoType", infoType);
        // The motoCodes filter is left out of the query entirely when null, rather than sent as an
        // empty value.
        if (motoCodes != null) {
            query.put("motoCodes", motoCodes);
        }
        // Page numbers go out as decimal strings, for example pageNo 2 and pageSize 20 become "2"
        // and "20".
        query.put("pageNo", String.valueOf(pageNo));
        query.put("pageSize", String.valueOf(pageSize));
        SuperModel.get("uap/message/messageList", null, query, listener);
    }

    @Override
    public void deleteMessage(String infoType, String msgIds, OnDataListener listener) {
        SuperModel.post("uap/message/deleteMessage", body(infoType, msgIds), listener);
    }

    @Override
    public void readMessage(String infoType, String msgIds, OnDataListener listener) {
        SuperModel.post("uap/message/readMessage", body(infoType, msgIds), listener);
    }

    /**
     * Delete and read send the same two fields, so both share this builder. msgIds is passed
     * through unchanged as one string.
     */
    private static Map<String, String> body(String infoType, String msgIds) {
        Map<String, String> body = new HashMap<>();
        body.put("infoType", infoType);
        body.put("msgIds", msgIds);
        return body;
    }
}
