/*
 * Declares the identity check before a password change. It reuses the register screen's captcha
 * view and Model, so the same sendCaptcha and checkCaptcha requests serve both flows.
 */
package com.velranor.apppro.window.supercontract;

/**
 * 验证身份（修改密码、找回密码）：手机号与验证码
 */
public interface WindowPasswordEXContract {

    interface View extends WindowRegisterContract.CaptchaView {
        void back();

        String getMobile();

        String getValid();
    }

    interface Presenter {
        void onCreate();

        void onClick(int id);

        void onDestroy();
    }

    interface Model extends WindowRegisterContract.Model {
    }
}
