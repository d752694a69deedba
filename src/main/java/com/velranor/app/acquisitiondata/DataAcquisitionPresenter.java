/*
 * Each call sends one fire-and-forget request carrying the page code and the current time, and the
 * reply is ignored.
 */
package com.velranor.app.acquisitiondata;

import android.content.Context;

import com.velranor.app.https.Http;
import com.velranor.app.utils.Constants;

/**
 * 页面访问记录：每次进入页面把页面编号报给服务器
 */
public class DataAcquisitionPresenter {

    public static void addPageRecord(String pageCode, Context context) {
        // A fresh Http object is made for every call, so each report builds its own parameters.
        Http http = new Http();
        http.addParams("pageCode", pageCode);
        // Epoch milliseconds, written as a decimal string.
        http.addParams("visitTime", String.valueOf(System.currentTimeMillis()));
        http.send(Constants.HTTP_URL + "acquisition/pageRecord.json", new Http.MyCallBack() {
            @Override
            public void callback(String result) {
            }
        }, context, false);
    }
}
