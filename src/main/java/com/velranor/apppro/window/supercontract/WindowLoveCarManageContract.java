/*
 * Declares a menu screen whose entries depend on a type. The View only exposes its recycler and
 * back, and the Model declares no requests.
 */
package com.velranor.apppro.window.supercontract;

import android.support.v7.widget.RecyclerView;

/**
 * 爱车管理 / 预见性服务 / 查找车管家（菜单随 type）
 */
public interface WindowLoveCarManageContract {

    interface View {
        RecyclerView getRecycler();

        void back();
    }

    interface Presenter {
        void onCreate();

        void onClick();

        void onDestroy();
    }

    interface Model {
    }
}
