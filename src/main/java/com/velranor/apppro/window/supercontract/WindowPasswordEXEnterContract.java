/*
 * Declares the new-password screen. The View supplies the user data bean. WindowAccountModelImpl
 * posts the reset with the listener's requstData as the body.
 */
package com.velranor.apppro.window.supercontract;

import com.velranor.apppro.window.beans.SuperEnterUserInfoBean;
import com.velranor.apppro.window.interfaces.OnDataListener;

/**
 * 设置新密码（修改密码、找回密码）
 */
public interface WindowPasswordEXEnterContract {

    interface View {
        void next();

        void back();

        void showToast(String toast);

        SuperEnterUserInfoBean getUserInfor();
    }

    interface Presenter {
        void onCreate();

        void onClick(int id);

        void onDestroy();
    }

    interface Model {
        void resetPassword(OnDataListener listener);
    }
}
