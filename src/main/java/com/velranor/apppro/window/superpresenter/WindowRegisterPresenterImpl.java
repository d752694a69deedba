/*
 * Registration step one, which also holds the shared captcha helpers. sendCaptcha and checkCaptcha
 * are static and take any CaptchaView and Model, which is how the password-recovery presenter
 * reuses them. Sending starts the view's countdown at once and cancels it if the request fails.
 * Checking calls view.next() only when the server accepts the code.
 */
package com.velranor.apppro.window.superpresenter;

import android.content.Context;
import android.text.TextUtils;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.supercontract.WindowRegisterContract;
import com.velranor.apppro.window.supermodel.WindowAccountListener;
import com.velranor.apppro.window.supermodel.WindowAccountModelImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册第一步：给未注册的手机号发验证码，验证通过后进入设置密码
 */
public class WindowRegisterPresenterImpl implements WindowRegisterContract.Presenter {

    private WindowRegisterContract.View view;
    private WindowRegisterContract.Model model;

    public WindowRegisterPresenterImpl(WindowRegisterContract.View view, Context context) {
        this.view = view;
        model = new WindowAccountModelImpl();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.tima_newcommon_back) {
            view.back();
        } else if (id == R.id.tima_common_getcap_valid1) {
            // Type "1" asks for the registration captcha; the identity-check flow sends "2".
            sendCaptcha(view, model, view.getPhoneNumber(), "1");
        } else if (id == R.id.tima_common_next1) {
            // The length is checked here because checkCaptcha does not look at the mobile; a
            // 10-digit number, for example, stops before any request.
            if (view.getPhoneNumber().length() != 11) {
                view.showToast("请输入正确的手机号");
                return;
            }
            checkCaptcha(view, model, view.getPhoneNumber(), view.getCapValue());
        }
    }

    /** 给 mobile 发 type 类验证码（1 注册，2 验证身份）；发送失败时停掉倒计时 */
    static void sendCaptcha(final WindowRegisterContract.CaptchaView view, WindowRegisterContract.Model model,
                            String mobile, String type) {
        // Only the length is tested, so any 11-character string passes; mobile must not be null,
        // since length() is called on it.
        if (mobile.length() != 11) {
            view.showToast("请输入正确的手机号");
            return;
        }
        // The countdown starts before the request so the button is held off immediately; onFailure
        // cancels it so the user can retry without waiting.
        view.setTimer();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", type);
        model.sendCaptcha(new WindowAccountListener(params) {
            @Override
            protected void onSuccess(String json) {
                view.showToast("验证码已发送");
            }

            @Override
            protected void onFailure(String errcode, String errmsg) {
                view.cancelTimer();
                view.showToast(errmsg);
            }
        });
    }

    /** 校验验证码，通过后进入下一步 */
    static void checkCaptcha(final WindowRegisterContract.CaptchaView view, WindowRegisterContract.Model model,
                             String mobile, String captcha) {
        // Covers both null and an empty input; no request is sent without a code.
        if (TextUtils.isEmpty(captcha)) {
            view.showToast("请输入验证码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        model.checkCaptcha(new WindowAccountListener(params) {
            @Override
            protected void onSuccess(String json) {
                // Moving on is left entirely to the view; no state is kept here between sending
                // and checking.
                view.next();
            }

            @Override
            protected void onFailure(String errcode, String errmsg) {
                view.showToast(errmsg);
            }
        });
    }

    @Override
    public void onDestroy() {
    }
}
