package com.velranor.apppro.window.supercontract;

import com.velranor.apppro.window.interfaces.OnDataListener;

/**
 * 验证身份（修改密码、找回密码）：手机号与验证码
 */
public interface WindowPasswordEXContract {

    interface View {
        void next();

        void back();

        void setTimer();

        void cancelTimer();

        void showToast(String value);

        String getMobile();

        String getValid();
    }

    interface Presenter {
        void onCreate();

        void onClick(int id);

        void onDestroy();
    }

    interface Model {
        void sendCaptcha(OnDataListener listener);

        void checkCaptcha(OnDataListener listener);
    }
}
