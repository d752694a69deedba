/*
 * Loads car care banners and items through FragmentConsultModel.get. The listener's requstData is
 * signed, and a reply whose status is not success reaches failData with the server's errmsg or a
 * fixed message.
 */
package com.velranor.apppro.window.supermodel;

import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.WindowLoveCarCuringContract;

/**
 * 爱车养护：轮播图和养护项目
 */
public class WindowLoveCarCuringModelImpl implements WindowLoveCarCuringContract.Model {

    private static final String CURING_URL = "curing/getCuringInfo";

    @Override
    public void setOnCuringListener(OnDataListener listener) {
        FragmentConsultModel.get(CURING_URL, listener);
    }
}
