/*
 * Declares the password step of registration. The View supplies the user data gathered so far and
 * shows or hides a progress bar around the request. WindowAccountModelImpl posts the register call
 * with the listener's requstData as the body.
 */
package com.velranor.apppro.window.supercontract;

import com.velranor.apppro.window.beans.SuperEnterUserInfoBean;
import com.velranor.apppro.window.interfaces.OnDataListener;

/**
 * 注册第二步：设置密码
 */
public interface WindowPasswordEnterContract {

    interface View {
        void next();

        void back();

        void showToast(String toast);

        void loginBar();

        void cancelLoginBar();

        SuperEnterUserInfoBean getUserInfo();
    }

    interface Presenter {
        void onCreate();

        void onClick(int id);

        void onDestroy();
    }

    interface Model {
        void register(OnDataListener listener);
    }
}
