/*
 * Declares the share-QR screen. The presenter fills name, gender and head image on the View, and
 * showShare opens the share action.
 */
package com.velranor.apppro.window.supercontract;

/**
 * APP 二维码分享
 */
public interface WindowQRCodeContract {

    interface View {
        void showShare();

        void back();

        void setGender(String gender);

        void setHeadImage(String headImage);

        void setName(String name);
    }

    interface Presenter {
        void onCreate();

        void onResume();

        void onClick(int id);

        void onDestroy();
    }
}
