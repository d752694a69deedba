/*
 * Runs the identity-check step for changing or recovering a password. It reuses the static captcha
 * helpers of WindowRegisterPresenterImpl, passing its own view as their CaptchaView. Those helpers
 * toast errors, drive the countdown, and call view.next() once the server accepts the code.
 */
package com.velranor.apppro.window.superpresenter;

import android.content.Context;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.supercontract.WindowPasswordEXContract;
import com.velranor.apppro.window.supermodel.WindowAccountModelImpl;

/**
 * 验证身份（修改密码、找回密码）：给已注册的手机号发验证码，验证通过后进入设置新密码
 */
public class WindowPasswordEXPresenterImpl implements WindowPasswordEXContract.Presenter {

    private WindowPasswordEXContract.View view;
    private WindowPasswordEXContract.Model model;

    public WindowPasswordEXPresenterImpl(WindowPasswordEXContract.View view, Context context) {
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
            // Type "2" asks for the identity-verification captcha, while registration uses "1".
            // The helper rejects any mobile that is not 11 characters long before starting the
            // timer.
            WindowRegisterPresenterImpl.sendCaptcha(view, model, view.getMobile(), "2");
        } else if (id == R.id.tima_common_next1) {
            // No length check on the mobile happens here, so the code is sent with whatever
            // getMobile returns; only an empty captcha is rejected locally.
            WindowRegisterPresenterImpl.checkCaptcha(view, model, view.getMobile(), view.getValid());
        }
    }

    @Override
    public void onDestroy() {
    }
}
