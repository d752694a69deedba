/*
 * Declares the app management screen, which shows two recycler lists. Edit mode is toggled through
 * editRecycler1View, editBtn and changeButton. The View supplies the mobile number and token. The
 * presenter receives loginSuccess with a MutualLoginBeansEvent.
 */
package com.velranor.apppro.window.supercontract;

import android.support.v7.widget.RecyclerView;

import com.velranor.apppro.window.supermodel.beans.MutualLoginBeansEvent;

/**
 * 应用管理
 */
public interface WindowAppManageContract {

    interface View {
        RecyclerView getRecycler1();

        RecyclerView getRecycler2();

        void killMyself();

        void editRecycler1View(boolean isShow);

        boolean editBtn();

        void back();

        void gotoSearch(String allMenu);

        String getMobile();

        void showToast(String mss);

        void changeButton(boolean isAdd);

        String getToken();
    }

    interface Presenter {
        void onCreate();

        void onClick(int id);

        void loginSuccess(MutualLoginBeansEvent event);

        void onDestroy();
    }
}
