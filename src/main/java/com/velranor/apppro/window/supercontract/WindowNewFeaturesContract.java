/*
 * Declares the feature tour. The presenter drives the View's ViewPager and calls changeVp with the
 * page position, and gotoMain leaves the tour.
 */
package com.velranor.apppro.window.supercontract;

import android.support.v4.view.ViewPager;

/**
 * 新功能介绍
 */
public interface WindowNewFeaturesContract {

    interface View {
        void gotoMain();

        ViewPager getViewPager();

        void changeVp(int position);

        void showToast(String value);
    }

    interface Presenter {
        void onCreate();

        void onClick(int id);

        void onDestroy();
    }
}
