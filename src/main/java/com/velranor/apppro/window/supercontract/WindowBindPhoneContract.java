/*
 * Declares WeChat-to-phone binding. The presenter receives the authorization JSON in onCreate and
 * the number in bind. WindowAccountModelImpl posts the bind request with the listener's requstData
 * as the body.
 */
package com.velranor.apppro.window.supercontract;

import com.velranor.apppro.window.interfaces.OnDataListener;

/**
 * 微信登录绑定手机号：手机号先在验证身份页验证，再把微信号绑定到该账号并登录
 */
public interface WindowBindPhoneContract {

    interface View {
        void showToast(String value);

        void back();
    }

    interface Presenter {
        /** json：微信授权返回的用户信息 */
        void onCreate(String json);

        void bind(String mobile);
    }

    interface Model {
        void bindWechat(OnDataListener listener);
    }
}
