/*
 * Declares the editor for one profile field. The TYPE constants choose name, address or nickname.
 * The presenter shows the matching input and reads it back through the getters, and setResult
 * hands the new value back.
 */
package com.velranor.apppro.window.supercontract;

import com.velranor.apppro.window.interfaces.OnDataListener;

/**
 * 修改个人资料的一项：姓名、地址或昵称
 */
public interface WindowRePeinfoContract {

    /** 页面类型（extra TIMA_REPERSONAL_INFO） */
    int TYPE_NAME = 1;
    int TYPE_ADDRESS = 2;
    int TYPE_NICKNAME = 3;

    interface View {
        void showToast(String value);

        void showSetName();

        void showSetAddress();

        void showNickname();

        String getName();

        String getAddress();

        String getNickName();

        void setName(String name);

        void setAddress(String address);

        void setNickname(String nickname);

        void back();

        void setResult(String result);

        void showLoading();

        void cancleLoading();

        void nameIsEmpty();

        void clearNickName();

        void addressIsEmpty();
    }

    interface Presenter {
        /**
         * Both Presenter methods take requestName, one of the TYPE constants, so one presenter
         * serves all three fields.
         */
        void onCreate(int requestName, String message);

        void onClick(int id, int requestName);
    }

    interface Model {
        /**
         * Shared with WindowPersonaInfoContract, and the posted body is the listener's requstData.
         */
        void updateUserInfo(OnDataListener listener);
    }
}
