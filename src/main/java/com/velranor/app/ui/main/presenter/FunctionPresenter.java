/*
 * Starts the two purchase-related flows, and both open ShopSearchActivity with bizType 0. The
 * test-drive path runs only from the login check's isLogin callback and tags the request with
 * intent_type "shijia". The dealer path skips the login check and sends no intent_type.
 */
package com.velranor.app.ui.main.presenter;

import android.content.Context;
import android.content.Intent;

import com.velranor.app.ui.main.iview.IFunctionView;
import com.velranor.app.ui.school.ShopSearchActivity;
import com.velranor.apppro.window.interfaces.SuperIsLoginListener;
import com.velranor.apppro.window.utils.SuperManage;

/**
 * 购车相关功能入口：预约试驾（需登录，先选经销商）与查找经销商
 */
public class FunctionPresenter {

    private final Context mContext;
    private final IFunctionView mView;

    public FunctionPresenter(Context context, IFunctionView view) {
        this.mContext = context;
        this.mView = view;
    }

    public void goTestCar() {
        SuperManage.mainMethodInstance().httpIsLogin(mContext, new SuperIsLoginListener() {
            @Override
            public void isLogin() {
                Intent intent = new Intent(mContext, ShopSearchActivity.class);
                // "shijia" is not "baoyang", so a dealer tapped in ShopSearchActivity opens its
                // detail page instead of being returned as a result.
                intent.putExtra("intent_type", "shijia");
                intent.putExtra("bizType", 0);
                mContext.startActivity(intent);
            }
        });
    }

    public void goShop() {
        Intent intent = new Intent(mContext, ShopSearchActivity.class);
        intent.putExtra("bizType", 0);
        mContext.startActivity(intent);
    }
}
