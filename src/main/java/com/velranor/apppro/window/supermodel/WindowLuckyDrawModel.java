/*
 * Fetches the lucky-draw list by passing one fixed relative path and the caller's listener to
 * FragmentConsultModel.get, which sends no parameters of its own.
 */
package com.velranor.apppro.window.supermodel;

import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.WindowLuckyDrawContract;

/**
 * 抽奖活动：分页列表
 */
public class WindowLuckyDrawModel implements WindowLuckyDrawContract.Model {

    private static final String LUCKY_DRAW_URL = "activity/getLuckyDrawList";

    @Override
    public void setOnLuckyListener(OnDataListener listener) {
        FragmentConsultModel.get(LUCKY_DRAW_URL, listener);
    }
}
