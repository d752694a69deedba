/*
 * Links a WeChat login to a phone account. onCreate takes the WeChat uid from the given JSON, and
 * bind later sends it with the mobile number through the account model. On success the returned
 * login data is saved and the page closes, and on failure the server message is shown.
 */
package com.velranor.apppro.window.superpresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velranor.apppro.window.beans.SuperLoginBean;
import com.velranor.apppro.window.supercontract.WindowBindPhoneContract;
import com.velranor.apppro.window.supermodel.WindowAccountListener;
import com.velranor.apppro.window.supermodel.WindowAccountModelImpl;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 微信登录绑定手机号：把微信号绑定到已验证的手机号的账号并登录
 */
public class WindowBindPhonePresenterImpl implements WindowBindPhoneContract.Presenter {

    private WindowBindPhoneContract.View view;
    private WindowBindPhoneContract.Model model;
    /**
     * Holds the context weakly, so this presenter does not keep it from being collected.
     */
    private WeakReference<Context> weakReference;
    private String wechatId;

    public WindowBindPhonePresenterImpl(WindowBindPhoneContract.View view, Context context) {
        this.view = view;
        weakReference = new WeakReference<>(context);
        model = new WindowAccountModelImpl();
    }

    @Override
    public void onCreate(String json) {
        // Must run before bind, because bind reads wechatId. JSON without a "uid" field throws
        // here.
        wechatId = new Gson().fromJson(json, JsonObject.class).get("uid").getAsString();
    }

    @Override
    public void bind(String mobile) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("wechatId", wechatId);
        model.bindWechat(new WindowAccountListener(params) {
            @Override
            protected void onSuccess(String json) {
                // weakReference.get() is passed as it stands, so saveLogin gets null if the
                // context is already gone.
                WindowLoginPresenterImpl.saveLogin(weakReference.get(), new Gson().fromJson(json, SuperLoginBean.class).getData());
                view.back();
            }

            @Override
            protected void onFailure(String errcode, String errmsg) {
                // Shows only the server's errmsg. errcode is not used.
                view.showToast(errmsg);
            }
        });
    }
}
