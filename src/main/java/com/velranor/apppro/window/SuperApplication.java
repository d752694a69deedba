/*
 * Sets up app-wide state when the process starts: the xUtils x runtime, a Dagger AppComponent, and
 * the SuperCommonImpl that SuperCommonImplUtils hands out. It also feeds SuperActivityManager from
 * lifecycle callbacks: Activities are added on create, the resumed one is marked current, and they
 * are removed on destroy.
 */
package com.velranor.apppro.window;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerAppComponent;
import com.quarero.jmc.core.module.AppModule;
import com.velranor.apppro.window.utils.SuperActivityManager;
import com.velranor.apppro.window.utils.SuperCommonImpl;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;

import org.xutils.x;

/**
 * 应用入口：初始化 xUtils，记录当前 Activity，创建公共方法的实现
 */
public class SuperApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null only before the Application has been created.
     */
    private static SuperApplication instance;
    private AppComponent appComponent;

    public static SuperApplication getInstance() {
        return instance;
    }

    /** 车联网页面的 Dagger 组件 */
    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so code run by the steps below can already reach getInstance.
        instance = this;
        x.Ext.init(this);
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // Installed before any Activity starts, so calls such as getSuperAppToken in UserManage
        // find an implementation.
        SuperCommonImplUtils.setSuperCommon(new SuperCommonImpl());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                SuperActivityManager.instanse().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Current is set on resume, not on create, so returning to an earlier screen
                // updates it as well.
                SuperActivityManager.instanse().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                SuperActivityManager.instanse().removeActivity(activity);
            }
        });
    }
}
