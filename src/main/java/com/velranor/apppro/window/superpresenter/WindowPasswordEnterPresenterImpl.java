/*
 * Second registration step. It validates the two password fields, then builds the register params:
 * mobile, the processed password, deviceNo and, when a longitude is known, the region and
 * coordinates. It shows a loading bar around model.register and moves on after the server
 * confirms. The mobile comes from the view's user info, filled from the first step.
 */
package com.velranor.apppro.window.superpresenter;

import android.content.Context;
import android.content.Intent;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowAgreementActivity;
import com.velranor.apppro.window.beans.SuperEnterUserInfoBean;
import com.velranor.apppro.window.supercontract.WindowPasswordEnterContract;
import com.velranor.apppro.window.supermodel.WindowAccountListener;
import com.velranor.apppro.window.supermodel.WindowAccountModelImpl;
import com.velranor.apppro.window.utils.SuperControllerUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 注册第二步：两次密码一致后注册（手机号已在第一步验证）
 */
public class WindowPasswordEnterPresenterImpl implements WindowPasswordEnterContract.Presenter {

    private WindowPasswordEnterContract.View view;
    private WindowPasswordEnterContract.Model model;
    private WeakReference<Context> weakReference;

    public WindowPasswordEnterPresenterImpl(WindowPasswordEnterContract.View view, Context context) {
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
            // The bean carries the verified mobile together with the password fields and the
            // device and location values used below.
            SuperEnterUserInfoBean info = view.getUserInfo();
            String error = info.passwordError();
            // A non-null message means the passwords failed validation, for example when the two
            // entries differ; the request is not sent.
            if (error != null) {
                view.showToast(error);
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("mobile", info.getMobile());
            // The password is processed by addSecret before sending, as on the reset screen, so
            // both flows send the same form.
            params.put("password", SuperControllerUtils.addSecret(info.getPassword1()));
            params.put("deviceNo", info.getDeviceNo());
            // The location fields are sent only when regLon is present. regRegion falls back to ""
            // so that key always goes with the coordinates, while regLat is passed as it is.
            if (info.getRegLon() != null) {
                params.put("regRegion", info.getRegRegion() == null ? "" : info.getRegRegion());
                params.put("regLon", info.getRegLon());
                params.put("regLat", info.getRegLat());
            }
            // loginBar is shown before the request, and cancelLoginBar runs in both callbacks, so
            // every outcome closes the bar.
            view.loginBar();
            model.register(new WindowAccountListener(params) {
                @Override
                protected void onSuccess(String json) {
                    view.cancelLoginBar();
                    view.showToast("注册成功");
                    view.next();
                }

                @Override
                protected void onFailure(String errcode, String errmsg) {
                    view.cancelLoginBar();
                    view.showToast(errmsg);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
    }
}
