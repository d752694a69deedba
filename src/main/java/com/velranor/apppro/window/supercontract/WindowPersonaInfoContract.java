/*
 * Declares the profile screen. The presenter loads the profile into setInfo and opens pickers or
 * edit screens for each field. It writes each change back through update and sends a new head
 * image through upLoadHead.
 */
package com.velranor.apppro.window.supercontract;

import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.common.PersonalBean;

import java.io.File;

/**
 * 个人资料
 */
public interface WindowPersonaInfoContract {

    interface View {
        void setInfo(PersonalBean info);

        void showToast(String value);

        /** 打开修改页（WindowRePersonalInfoActivity），type 见 WindowRePeinfoContract */
        void gotoRePersonal(int type, String value);

        void chooseSex();

        void chooseBirthday();

        /** 输入框修改驾照或标签 */
        void inputValue(String key, String title, String value);

        void selectHead();

        void back();
    }

    interface Presenter {
        void onCreate();

        void onClick(int id);

        /** 修改一项资料并保存到服务器 */
        void update(String key, String value);

        void upLoadHead(File file);
    }

    interface Model {
        /**
         * Shared with WindowMyInfoContract2, which uses the same GET with no parameters.
         */
        void getUserInfo(OnDataListener listener);

        void updateUserInfo(OnDataListener listener);

        /**
         * WindowAccountModelImpl sends the file as a multipart part named file, with only the
         * endpoint signed and no status check in the callback.
         */
        void upLoadHead(File file, OnDataListener listener);
    }
}
