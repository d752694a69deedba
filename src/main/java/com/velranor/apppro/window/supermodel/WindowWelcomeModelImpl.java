/*
 * Holds the launch page's two GET requests, version check and advert init. Both send no query and
 * report back through the caller's listener.
 */
package com.velranor.apppro.window.supermodel;

import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.WindowWelcomeContract;

/**
 * 启动页的网络请求
 */
public class WindowWelcomeModelImpl implements WindowWelcomeContract.Model {

    /** 版本检查接口，设置页的检查更新也用它 */
    public static final String CHECK_VERSION_URL = "uap/app/checkVersion";
    /**
     * Public, like CHECK_VERSION_URL, so other classes can name the same advert path.
     */
    public static final String INIT_ADVERT_URL = "uap/advert/initAdvert";

    @Override
    public void checkUpdate(OnDataListener listener) {
        SuperModel.get(CHECK_VERSION_URL, null, null, listener);
    }

    @Override
    public void initAdvert(OnDataListener listener) {
        SuperModel.get(INIT_ADVERT_URL, null, null, listener);
    }
}
