/*
 * Declares the first registration step. Its CaptchaView and Model are reused by the identity-check
 * screen, so changes here affect both flows.
 */
package com.velranor.apppro.window.supercontract;

import com.velranor.apppro.window.interfaces.OnDataListener;

/**
 * 注册第一步：手机号与验证码
 */
public interface WindowRegisterContract {

    interface View extends CaptchaView {
        void back();

        String getCapValue();

        String getPhoneNumber();
    }

    /** 发验证码、校验验证码的页面：注册第一步与验证身份共用 */
    interface CaptchaView {
        void next();

        void setTimer();

        void cancelTimer();

        void showToast(String value);
    }

    interface Presenter {
        void onCreate();

        void onClick(int id);

        void onDestroy();
    }

    interface Model {
        /**
         * Both requests post the listener's requstData as the body, each to its own endpoint.
         */
        void sendCaptcha(OnDataListener listener);

        void checkCaptcha(OnDataListener listener);
    }
}
