/*
 * Declares the launch screen. The Model checks the version and loads a launch advert. The
 * presenter schedules its steps through sendHandler and receives them back in onHandler. It ends
 * in onGotoMain, gotoFeature, forceUpdata or an advert page.
 */
package com.velranor.apppro.window.supercontract;

import android.os.Message;
import android.widget.ImageView;

import com.velranor.apppro.window.beans.InitAdvertBean;
import com.velranor.apppro.window.beans.SuperCheckUpBean;
import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.interfaces.WelcomeOnClickListener;

/**
 * 启动页
 */
public interface WindowWelcomeContract {

    interface View {
        void onGotoMain();

        void setTimer();

        ImageView getImageView();

        void setShowTimer();

        /**
         * The presenter receives these messages back in onHandler, so both sides must use the same
         * message values.
         */
        void sendHandler(int message, long time);

        void showMessage(SuperCheckUpBean.DataBean data, WelcomeOnClickListener listener);

        void forceUpdata(SuperCheckUpBean.DataBean data);

        void saveImage(String data);

        String getImage();

        void gotoWeb(InitAdvertBean data);

        void isCanGo(boolean isCan);

        String getCurentVersion();

        boolean isShowFeature();

        void gotoFeature();
    }

    interface Presenter {
        void onCreate();

        void onHandler(Message msg);

        void onClick(int id);

        void onDestroy();
    }

    interface Model {
        /** 版本检查 */
        void checkUpdate(OnDataListener listener);

        /** 启动页广告 */
        void initAdvert(OnDataListener listener);
    }
}
