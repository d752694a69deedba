/*
 * Handles the set-new-password step that follows a verified phone number. The back button closes
 * the screen, and the agreement button opens WindowAgreementActivity with agreementType 1. On
 * next, the password fields are validated through passwordError, then the mobile and the processed
 * password are sent to resetPassword. On success, the stored token and login info are removed
 * before the view shows its toast and moves on, so the following screen starts logged out.
 */
package com.velranor.apppro.window.superpresenter;

import android.content.Context;
import android.content.Intent;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowAgreementActivity;
import com.velranor.apppro.window.beans.SuperEnterUserInfoBean;
import com.velranor.apppro.window.supercontract.WindowPasswordEXEnterContract;
import com.velranor.apppro.window.supermodel.WindowAccountListener;
import com.velranor.apppro.window.supermodel.WindowAccountModelImpl;
import com.velranor.apppro.window.utils.SuperCommonImpl;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperManage;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置新密码（手机号已在上一步验证）；成功后退出登录，由页面回到登录
 */
public class WindowPasswordEXEnterPresenterImpl implements WindowPasswordEXEnterContract.Presenter {

    private WindowPasswordEXEnterContract.View view;
    private WindowPasswordEXEnterContract.Model model;
    /**
     * Held weakly so this presenter does not keep the screen's Context alive; it is read on clicks
     * and again inside the reset callback.
     */
    private WeakReference<Context> weakReference;

    public WindowPasswordEXEnterPresenterImpl(WindowPasswordEXEnterContract.View view, Context context) {
        this.view = view;
        weakReference = new WeakReference<>(context);
        model = new WindowAccountModelImpl();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.tima_newcommon_back) {
            view.back();
        } else if (id == R.id.tima_register_personal) {
            weakReference.get().startActivity(new Intent(weakReference.get(), WindowAgreementActivity.class)
                    .putExtra("agreementType", 1));
        } else if (id == R.id.tima_common_next1) {
            SuperEnterUserInfoBean info = view.getUserInfor();
            String error = info.passwordError();
            // Any non-null message from passwordError stops here without a request; only null lets
            // the reset go ahead.
            if (error != null) {
                view.showToast(error);
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("mobile", info.getMobile());
            // The password goes through SuperControllerUtils.addSecret before it is put in params,
            // so the raw value from the input is never sent.
            params.put("password", SuperControllerUtils.addSecret(info.getPassword1()));
            model.resetPassword(new WindowAccountListener(params) {
                @Override
                protected void onSuccess(String json) {
                    // Both keys are cleared before next() runs, so whatever screen comes next
                    // finds neither a token nor saved login info.
                    SuperManage.superSp().remove(weakReference.get(), SuperCommonImpl.TOKEN_KEY);
                    SuperManage.superSp().remove(weakReference.get(), SuperCommonImpl.LOGIN_INFO_KEY);
                    view.showToast("密码设置成功，请重新登录");
                    view.next();
                }

                // On failure nothing is cleared, so the current session stays as it was and only
                // the server's errmsg is shown.
                @Override
                protected void onFailure(String errcode, String errmsg) {
                    view.showToast(errmsg);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
    }
}
