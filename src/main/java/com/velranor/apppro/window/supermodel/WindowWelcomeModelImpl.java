package com.velranor.apppro.window.supermodel;

import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.WindowWelcomeContract;
import com.velranor.apppro.window.utils.SuperHttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 启动页的网络请求
 */
public class WindowWelcomeModelImpl implements WindowWelcomeContract.Model {

    /** 版本检查接口，设置页的检查更新也用它 */
    public static final String CHECK_VERSION_URL = "uap/app/checkVersion";
    public static final String INIT_ADVERT_URL = "uap/advert/initAdvert";

    @Override
    public void checkUpdate(OnDataListener listener) {
        get(CHECK_VERSION_URL, listener);
    }

    @Override
    public void initAdvert(OnDataListener listener) {
        get(INIT_ADVERT_URL, listener);
    }

    private void get(String url, final OnDataListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        SuperHttpUtil.getInstance().newGet(params, null, new SuperHttpUtil.SuperNewCallBack() {
            @Override
            public void onSuccess(String result) {
                listener.successData(result);
            }

            @Override
            public void onFail(String error) {
                listener.failData(error);
            }
        });
    }
}
