/*
 * Declares the car care screen. The presenter fills the View's banner and recycler from a single
 * Model call.
 */
package com.velranor.apppro.window.supercontract;

import android.support.v7.widget.RecyclerView;

import com.velranor.apppro.window.interfaces.OnDataListener;
import com.youth.banner.Banner;

/**
 * 爱车养护
 */
public interface WindowLoveCarCuringContract {

    interface View {
        RecyclerView getRecycler();

        Banner getBanner();

        void back();

        void showToast(String msg);
    }

    interface Presenter {
        void onCreate();

        void onClick();
    }

    /**
     * WindowLoveCarCuringModelImpl routes this through FragmentConsultModel.get. The listener's
     * requstData is therefore signed, and a reply whose status is not success arrives as failData.
     */
    interface Model {
        /** 取轮播图和养护项目 */
        void setOnCuringListener(OnDataListener listener);
    }
}
