/*
 * Sends the settings page's requests through SuperModel, each answered through the caller's
 * listener. The third-party binding page also uses the bind-info and unbind calls.
 */
package com.velranor.apppro.window.supermodel;

import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supercontract.WindowSettingContract;

/**
 * 设置页的请求；第三方绑定页也用它
 */
public class WindowSettingModelImpl implements WindowSettingContract.Model {

    @Override
    public void setOnStMessageSet(OnDataListener listener) {
        // The body comes from the listener's own requstData(), so the caller must return the
        // do-not-disturb fields there before this call.
        SuperModel.post("uap/users/updateMsgDisturb", listener.requstData(), listener);
    }

    @Override
    public void setOnCheckUpdate(OnDataListener listener) {
        // This reuses the welcome page's constant, so the settings page and the launch page always
        // check the same version endpoint.
        SuperModel.get(WindowWelcomeModelImpl.CHECK_VERSION_URL, null, null, listener);
    }

    @Override
    public void setLogoutListener(OnDataListener listener) {
        SuperModel.post("uap/users/logout", null, listener);
    }

    /** 第三方平台（微信）绑定信息 */
    public void getThirdBindInfo(OnDataListener listener) {
        SuperModel.get("uap/users/thirdBindInfo", null, null, listener);
    }

    public void unbindWechat(OnDataListener listener) {
        SuperModel.post("uap/users/unbindWechat", null, listener);
    }
}
