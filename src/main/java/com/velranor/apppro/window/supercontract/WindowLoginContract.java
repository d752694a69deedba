/*
 * Declares login by password, captcha or WeChat. The View builds the request map for the current
 * style, runs the captcha timer and progress bar, and passes WeChat JSON to the bind-phone screen
 * via gotoBinPhone.
 */
package com.velranor.apppro.window.supercontract;

import com.velranor.apppro.window.interfaces.OnDataListener;

import java.util.Map;

/**
 * 登录：密码登录、验证码登录、微信登录
 */
public interface WindowLoginContract {

    interface View {
        void showToastMessage(String message);

        /** 当前登录方式的请求参数 */
        Map<String, String> getLoginInfor();

        /** true 为密码登录 */
        boolean loginStyleController();

        void loginStyleControllerPhone();

        void loginStyleControllerPs();

        void setTimer();

        void timerCancel();

        void wxlogin();

        void setWxId(String id);

        void gotoBinPhone(String json);

        void startToRegister();

        void gotoRegister();

        void startToForgetPs();

        void cancelLoginBar();

        void back();
    }

    interface Presenter {
        /** loginType：extra TIMANETWORK_SUPERAPP_LOGINTYPE，默认 2 */
        void onCreate(int loginType);

        void onClick(int id);

        void onBackPressed();

        void onDestroy();
    }

    interface Model {
        /**
         * WindowAccountModelImpl posts whatever the listener's requstData returns as the body, and
         * only the endpoint is signed.
         */
        void sendCaptcha(OnDataListener listener);

        /**
         * Takes the same path as sendCaptcha, to the login endpoint. A listener such as
         * WindowAccountListener turns a reply whose status is not success into onFailure.
         */
        void login(OnDataListener listener);
    }
}
