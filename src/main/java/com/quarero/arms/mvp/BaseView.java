/*
 * Declares the callbacks every page's view must offer, so that a presenter can drive loading,
 * messages and navigation.
 */
package com.quarero.arms.mvp;

import android.content.Intent;

/**
 * 每个页面契约的 View 共有的方法
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();
}
