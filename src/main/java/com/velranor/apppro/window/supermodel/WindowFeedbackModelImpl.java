/*
 * Issues feedback requests through SuperModel. addAdvice posts a body, while the list and detail
 * calls send their inputs as unsigned query values. None of them depend on the listener's
 * requstData.
 */
package com.velranor.apppro.window.supermodel;

import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.WindowFeedback2Contract;
import com.velranor.apppro.window.supercontract.WindowFeedback3Contract;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈的请求：提交、我的反馈列表、反馈详情
 */
public class WindowFeedbackModelImpl implements WindowFeedback2Contract.Model, WindowFeedback3Contract.Model {

    /**
     * Not part of either contract, so callers use this class directly. Both fields travel unsigned
     * in the body, with only the endpoint signed.
     */
    public void addAdvice(String adviceType, String adviceContent, OnDataListener listener) {
        Map<String, String> body = new HashMap<>();
        body.put("adviceType", adviceType);
        body.put("adviceContent", adviceContent);
        SuperModel.post("uap/advice/addAdvice", body, listener);
    }

    @Override
    public void getAdviceList(String mobile, int pageNo, int pageSize, OnDataListener listener) {
        Map<String, String> query = new HashMap<>();
        // mobile is sent unsigned next to the paging values. For example, the first page of ten
        // sends pageNo=1 and pageSize=10.
        query.put("mobile", mobile);
        query.put("pageNo", String.valueOf(pageNo));
        query.put("pageSize", String.valueOf(pageSize));
        SuperModel.get("uap/advice/adviceList", null, query, listener);
    }

    @Override
    public void getAdviceDetail(int adviceId, OnDataListener listener) {
        Map<String, String> query = new HashMap<>();
        query.put("adviceId", String.valueOf(adviceId));
        SuperModel.get("uap/advice/adviceDetail", null, query, listener);
    }
}
