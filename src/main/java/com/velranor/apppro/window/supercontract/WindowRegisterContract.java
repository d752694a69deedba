package com.velranor.apppro.window.supercontract;

import com.velranor.apppro.window.interfaces.OnDataListener;

/**
 * 注册第一步：手机号与验证码
 */
public interface WindowRegisterContract {

    interface View {
        void next();

        void back();

        void setTimer();

        void cancelTimer();

        void showToast(String value);

        String getCapValue();

        String getPhoneNumber();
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
