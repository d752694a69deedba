/*
 * Issues the help-screen requests through SuperModel.get. None of them read the listener's
 * requstData, so all inputs arrive as method arguments, and checking the reply status is left to
 * the listener.
 */
package com.velranor.apppro.window.supermodel;

import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.WindowAISearchContract;
import com.velranor.apppro.window.supercontract.WindowAllQuestionContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 常见问题的请求
 */
public class WindowFaqModelImpl implements WindowAISearchContract.Model, WindowAllQuestionContract.Model {

    @Override
    public void getCommonQuestions(OnDataListener listener) {
        SuperModel.get("uap/faq/commonQuestions", null, null, listener);
    }

    @Override
    public void getAllQuestions(int pageNo, int pageSize, OnDataListener listener) {
        Map<String, String> query = new HashMap<>();
        // Page values go in the unsigned query map. For example, page 2 of 20 sends pageNo=2 and
        // pageSize=20.
        query.put("pageNo", String.valueOf(pageNo));
        query.put("pageSize", String.valueOf(pageSize));
        SuperModel.get("uap/faq/questionList", null, query, listener);
    }

    @Override
    public void getHotTags(OnDataListener listener) {
        SuperModel.get("uap/faq/hotTags", null, null, listener);
    }

    @Override
    public void searchQuestions(String faqTitle, OnDataListener listener) {
        Map<String, String> sign = new HashMap<>();
        // The search title is the only value in this class that is signed.
        sign.put("faqTitle", faqTitle);
        SuperModel.get("uap/faq/searchQuestion", sign, null, listener);
    }
}
