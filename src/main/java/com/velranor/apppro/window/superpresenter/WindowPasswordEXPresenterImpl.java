package com.velranor.apppro.window.superpresenter;

import android.content.Context;
import android.text.TextUtils;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.supercontract.WindowPasswordEXContract;
import com.velranor.apppro.window.supermodel.WindowAccountListener;
import com.velranor.apppro.window.supermodel.WindowAccountModelImpl;

import java.util.HashMap;
import java.util.Map;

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
            if (view.getMobile().length() != 11) {
                view.showToast("请输入正确的手机号");
                return;
            }
            view.setTimer();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", view.getMobile());
            params.put("type", "2");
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
        } else if (id == R.id.tima_common_next1) {
            if (TextUtils.isEmpty(view.getValid())) {
                view.showToast("请输入验证码");
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("mobile", view.getMobile());
            params.put("captcha", view.getValid());
            model.checkCaptcha(new WindowAccountListener(params) {
                @Override
                protected void onSuccess(String json) {
                    view.next();
                }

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
