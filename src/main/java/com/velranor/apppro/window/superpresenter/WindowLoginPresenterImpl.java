/*
 * Runs the login screen. Button ids from onClick lead to requesting an SMS code, submitting the
 * form, switching between phone and password layouts, the forgot-password and register pages, or
 * WeChat sign-in. Every login path ends in login(), which reads the form from the view and calls
 * the account model. On success saveLogin stores the session and posts a sticky login event, and
 * this presenter's own onLoginSuccess then closes the page. onCreate registers with EventBus and
 * onDestroy unregisters and drops the view, so the two must run as a pair.
 */
package com.velranor.apppro.window.superpresenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dyhdyh.widget.loading.dialog.LoadingDialog;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.beans.SuperLoginBean;
import com.velranor.apppro.window.supercontract.WindowLoginContract;
import com.velranor.apppro.window.supermodel.WindowAccountListener;
import com.velranor.apppro.window.supermodel.WindowAccountModelImpl;
import com.velranor.apppro.window.beans.MutualLoginoutBeansEvent;
import com.velranor.apppro.window.supermodel.beans.MutualLoginBeansEvent;
import com.velranor.apppro.window.utils.SuperCommonImpl;
import com.velranor.apppro.window.utils.SuperManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 登录：获取验证码、三种登录方式、切换登录方式、注册与找回密码入口。登录成功（含绑定手机号后）关闭登录页。
 */
public class WindowLoginPresenterImpl implements WindowLoginContract.Presenter {

    /** 服务器：该微信号未绑定手机号 */
    public static final String ERR_WECHAT_UNBOUND = "WECHAT_UNBOUND";

    /**
     * Not final because onDestroy clears it. The event handler checks it for null, so an event
     * that arrives after destroy does nothing.
     */
    private WindowLoginContract.View view;
    private WindowLoginContract.Model model;
    /**
     * Held weakly so a pending request does not keep the screen alive. The WeChat call casts it to
     * Activity, so the context passed to the constructor must be one.
     */
    private WeakReference<Context> weakReference;
    /** 微信授权返回的用户信息（json），绑定手机号时带上 */
    private String wxJson;

    public WindowLoginPresenterImpl(WindowLoginContract.View view, Context context) {
        this.view = view;
        weakReference = new WeakReference<>(context);
        model = new WindowAccountModelImpl();
    }

    /**
     * 保存登录结果：token、登录信息、手机号（各页面读取的 key），并发出登录成功的粘性事件
     */
    public static void saveLogin(Context context, SuperLoginBean.DataBean data) {
        // The same mobile value is written under two string keys and under the username entry of
        // TimaSpUtils, next to the token and the user info as JSON.
        String mobile = data.getUserInfo().getMobile();
        SuperManage.superSp().save(context, SuperCommonImpl.TOKEN_KEY, data.getToken());
        SuperManage.superSp().save(context, SuperCommonImpl.LOGIN_INFO_KEY, new Gson().toJson(data.getUserInfo()));
        SuperManage.superSp().save(context, "TIMANETWORK_PHONENUMBER_KEY", mobile);
        SuperManage.superSp().save(context, "TIMANETWORK_LOGIN_PHONENUMBER_2", mobile);
        TimaSpUtils.getInstance(context).putString("username", mobile);
        // The logout sticky event is removed before the login one is posted, so the two opposite
        // sticky states are not left side by side.
        EventBus.getDefault().removeStickyEvent(MutualLoginoutBeansEvent.class);
        EventBus.getDefault().postSticky(new MutualLoginBeansEvent(1));
    }

    /** 登录方式由布局决定（默认验证码登录）；这里只开始接收登录成功事件 */
    @Override
    public void onCreate(int loginType) {
        // loginType is not used here. Registering lets onLoginSuccess receive the event that
        // saveLogin posts.
        EventBus.getDefault().register(this);
    }

    /** 登录成功（本页或绑定手机号页）后关闭登录页 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(MutualLoginBeansEvent event) {
        // Code 1 is the value saveLogin posts. view is null after onDestroy, so an event arriving
        // after that is ignored.
        if (event.code == 1 && view != null) {
            view.back();
        }
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.tima_login_getvalid_code_1) {
            getCaptcha();
        } else if (id == R.id.tima_login_login_btn) {
            login();
        } else if (id == R.id.tima_login_phone_1) {
            // The view's answer picks which of its two login layouts is shown next.
            if (view.loginStyleController()) {
                view.loginStyleControllerPhone();
            } else {
                view.loginStyleControllerPs();
            }
        } else if (id == R.id.tima_login_forgetps_1) {
            view.startToForgetPs();
        } else if (id == R.id.tima_login_newuser_1) {
            view.startToRegister();
        } else if (id == R.id.img_wechat) {
            wechatLogin();
        }
    }

    private void getCaptcha() {
        String mobile = view.getLoginInfor().get("mobile");
        // Only an 11-character value passes. For example, an empty field or a 10-digit entry stops
        // here with a toast, and no countdown starts.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            view.showToastMessage("请输入正确的手机号");
            return;
        }
        // The countdown starts before the request so the button is blocked at once. onFailure
        // cancels it so the user can ask again.
        view.setTimer();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", "2");
        model.sendCaptcha(new WindowAccountListener(params) {
            @Override
            protected void onSuccess(String json) {
                view.showToastMessage("验证码已发送");
            }

            @Override
            protected void onFailure(String errcode, String errmsg) {
                view.timerCancel();
                view.showToastMessage(errmsg);
            }
        });
    }

    private void login() {
        final Map<String, String> params = view.getLoginInfor();
        String pwdType = params.get("pwdType");
        // pwdType 3 is the value later checked together with ERR_WECHAT_UNBOUND, and it skips the
        // mobile check. pwdType 2 also requires the SMS code.
        if (!"3".equals(pwdType) && TextUtils.isEmpty(params.get("mobile"))) {
            view.showToastMessage("请输入手机号");
            return;
        }
        if ("2".equals(pwdType) && TextUtils.isEmpty(params.get("captcha"))) {
            view.showToastMessage("请输入验证码");
            return;
        }
        // The dialog is closed through view.cancelLoginBar in both callbacks and on back press.
        LoadingDialog.make(weakReference.get()).show();
        model.login(new WindowAccountListener(params) {
            @Override
            protected void onSuccess(String json) {
                view.cancelLoginBar();
                // Nothing here closes the page directly. The event posted by saveLogin reaches
                // onLoginSuccess, which does it.
                saveLogin(weakReference.get(), new Gson().fromJson(json, SuperLoginBean.class).getData());
            }

            @Override
            protected void onFailure(String errcode, String errmsg) {
                view.cancelLoginBar();
                // This branch sends wxJson, which wechatLogin fills before it calls login, so the
                // bind-phone page gets the profile from this same attempt.
                if ("3".equals(params.get("pwdType")) && ERR_WECHAT_UNBOUND.equals(errcode)) {
                    view.gotoBinPhone(wxJson);
                } else {
                    view.showToastMessage(errmsg);
                }
            }
        });
    }

    /** 微信授权，拿到微信号后按微信号登录 */
    private void wechatLogin() {
        UMShareAPI.get(weakReference.get()).getPlatformInfo((Activity) weakReference.get(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Order matters here: the profile JSON, the WeChat id and the switch of login mode
                // must all be on the view before login() reads the form from it.
                wxJson = new Gson().toJson(data);
                view.setWxId(data.get("uid"));
                view.wxlogin();
                login();
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                view.showToastMessage("微信登录失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                view.showToastMessage("已取消微信登录");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes the login progress bar when the user leaves with back.
        view.cancelLoginBar();
    }

    @Override
    public void onDestroy() {
        // Unregistering before clearing view stops further events from reaching this presenter.
        EventBus.getDefault().unregister(this);
        view = null;
    }
}
