/*
 * Declares the personal center. The presenter fills head icon, name and phone on the View, and
 * each click maps to one navigation method. isLogin and gotoLogin let it check the session before
 * navigating.
 */
package com.velranor.apppro.window.supercontract;

import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.common.PersonalBean;

/**
 * 个人中心
 */
public interface WindowMyInfoContract2 {

    interface View {
        void setHeadIcon(String url);

        void setName(String name);

        void setPhone(String phonenumber);

        void gotoSetting();

        void gotoPersonal();

        void totoDevice();

        void gotoInvitName();

        void gotoVehiclesbind();

        void gotoOnlineServer();

        void gotoCertify();

        void back();

        void gotoYonYou(int type);

        boolean isLogin();

        void gotoLogin();
    }

    interface Presenter {
        void onCreate();

        void onClick(int id);

        /** 先显示本地登录信息，再从服务器刷新 */
        void onResume(PersonalBean loginInfo);

        void onDestroy();
    }

    interface Model {
        /**
         * WindowAccountModelImpl serves this with a GET that sends no parameters. It is the same
         * method WindowPersonaInfoContract uses.
         */
        void getUserInfo(OnDataListener listener);
    }
}
