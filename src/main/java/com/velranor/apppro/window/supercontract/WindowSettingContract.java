/*
 * Declares the settings screen. The presenter handles the do-not-disturb switch, the version check
 * that ends in checkUpdata, and logout through layoutapp. Each of these is backed by one Model
 * request.
 */
package com.velranor.apppro.window.supercontract;

import com.velranor.apppro.window.beans.SuperCheckUpBean;
import com.velranor.apppro.window.interfaces.OnDataListener;

/**
 * 设置
 */
public interface WindowSettingContract {

    interface View {
        void back();

        void startToAbout();

        /** 1 用户协议，2 隐私政策 */
        void watchAgreement(int type);

        /** 修改密码 */
        void startToExps();

        void setSwitch(boolean isChecked);

        String getEngineTime();

        void showToast(String message);

        /** 有新版本 */
        void checkUpdata(SuperCheckUpBean bean);

        /** 退出登录 */
        void layoutapp();
    }

    interface Presenter {
        void onCreate();

        void onClick(int id);

        void onDestroy();
    }

    interface Model {
        /** 消息免打扰，参数来自 listener.requstData() */
        void setOnStMessageSet(OnDataListener listener);

        /**
         * Like the other two Model methods, this takes its parameters from the listener rather
         * than from arguments.
         */
        void setOnCheckUpdate(OnDataListener listener);

        void setLogoutListener(OnDataListener listener);
    }
}
