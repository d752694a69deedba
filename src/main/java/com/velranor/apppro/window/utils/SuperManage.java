/*
 * Central access point with three process-wide singletons: a preferences wrapper, a MainMethod of
 * navigation and session helpers, and one SuperManage whose Loading objects share a single
 * progress dialog. Login state comes from the token read through SuperCommonImplUtils, so
 * setSuperCommon must have run before isLogin, httpIsLogin or httpRecentUse is used. Pages open
 * through Intents whose extras the web-view and login activities read.
 */
package com.velranor.apppro.window.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.velranor.Interface.YonYou;
import com.velranor.apppro.window.activity.WindowWebViewActivity;
import com.velranor.apppro.window.activity.WindowWebViewMemberActivity;
import com.velranor.apppro.window.activity.WindowLoginActivity;
import com.velranor.apppro.window.interfaces.SuperIsLoginListener;

import java.util.HashMap;
import java.util.Map;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 公共入口：SharedPreferences（superSp）、页面跳转等方法（mainMethodInstance）、加载框（instance）
 */
public class SuperManage {

    private static final SuperSp SP = new SuperSp();
    private static final MainMethod MAIN = new MainMethod();
    private static final SuperManage INSTANCE = new SuperManage();

    /**
     * There is one dialog for the whole process: Loading is an inner class of the single INSTANCE,
     * so every Loading object reads and replaces this same field.
     */
    private ProgressDialog loadingDialog;

    public static SuperSp superSp() {
        return SP;
    }

    public static MainMethod mainMethodInstance() {
        return MAIN;
    }

    public static SuperManage instance() {
        return INSTANCE;
    }

    /** 加载框：loadingMessage 显示，loadingCancel 关闭 */
    public Loading loading(final Context context) {
        return new Loading(context);
    }

    public class Loading {
        private final Context context;

        Loading(Context context) {
            this.context = context;
        }

        public void loadingMessage(String message) {
            // Dismissing first keeps at most one dialog open, so a second message replaces the
            // first instead of stacking.
            loadingCancel();
            // Only a live Activity can host the dialog. With any other context the old dialog is
            // still closed, but nothing new is shown.
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                loadingDialog = new ProgressDialog(context);
                loadingDialog.setMessage(message);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }
        }

        public void loadingCancel() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Cleared even when the dialog was not showing, so a repeated loadingCancel does
            // nothing.
            loadingDialog = null;
        }
    }

    /** 应用的 SharedPreferences */
    public static class SuperSp {
        private static final String NAME = "TIMANETWORK_SP";

        private SharedPreferences sp(Context context) {
            // Uses the application context, so any Context works and every caller opens the same
            // file.
            return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }

        public String getValue(Context context, String key) {
            // A missing key reads as an empty string, never null.
            return sp(context).getString(key, "");
        }

        public void save(Context context, String key, String value) {
            // apply() writes to disk asynchronously, while later reads already see the new value.
            sp(context).edit().putString(key, value).apply();
        }

        public boolean getBoolean(Context context, String key) {
            return sp(context).getBoolean(key, false);
        }

        public void saveBoolean(Context context, String key, boolean value) {
            sp(context).edit().putBoolean(key, value).apply();
        }

        public void remove(Context context, String key) {
            sp(context).edit().remove(key).apply();
        }
    }

    /** 各模块共用的页面跳转与方法 */
    public static class MainMethod {

        public boolean isLogin(Context context) {
            // Logged in means a non-empty stored token. This throws if SuperCommonImplUtils has no
            // implementation set.
            return !TextUtils.isEmpty(SuperCommonImplUtils.getSuperCommon().getSuperAppToken(context));
        }

        /** 已登录时回调 isLogin()，未登录时打开登录页 */
        public void httpIsLogin(Context context, SuperIsLoginListener listener) {
            // The listener runs only when the user is already logged in; opening the login page
            // does not call it back later.
            if (isLogin(context)) {
                listener.isLogin();
            } else {
                gotoLogin(context);
            }
        }

        public void gotoLogin(Context context) {
            Intent intent = new Intent(context, WindowLoginActivity.class);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; an
            // Activity context keeps the login page in its own task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        public void gotoWebView(Context context, String title, String url) {
            context.startActivity(new Intent(context, WindowWebViewActivity.class)
                    .putExtra("title", title).putExtra("url", url));
        }

        /** 会员页面，share 为 true 时可分享 */
        public void gotoWebView(Context context, String title, String url, boolean share) {
            context.startActivity(new Intent(context, WindowWebViewMemberActivity.class)
                    .putExtra("title", title).putExtra("url", url).putExtra("share", share));
        }

        public void gotoWebView(Context context, String title, String url, String imageUrl, String shareTitle) {
            context.startActivity(new Intent(context, WindowWebViewActivity.class)
                    .putExtra("title", title).putExtra("url", url)
                    .putExtra("imageUrl", imageUrl).putExtra("shareTitle", shareTitle));
        }

        /** 车联网页面 */
        public void gotoJMC(Context context, int code) {
            JMCPage.go(context, code);
        }

        /** 应用的页面代码：八位的交给用友模块，其余交给 JMCPage */
        public void gotoPage(Context context, String codeAnd) {
            // Empty or non-digit codes are ignored silently. An eight-digit code such as
            // "12345678" goes to the same handler gotoYonYou uses, and any other length, such as
            // "1001", goes to JMCPage.go.
            if (TextUtils.isEmpty(codeAnd) || !TextUtils.isDigitsOnly(codeAnd)) {
                return;
            }
            if (codeAnd.length() == 8) {
                YonYou.go(context, Integer.parseInt(codeAnd));
            } else {
                JMCPage.go(context, Integer.parseInt(codeAnd));
            }
        }

        /** 用友模块的页面 */
        public void gotoYonYou(Context context, int code) {
            YonYou.go(context, code);
        }

        /** 已登录时把用过的应用记到服务器（最近使用） */
        public void httpRecentUse(Context context, int menuId) {
            // Skipped silently when logged out. The request carries the endpoint path under "url"
            // and the menu id in the body, and its outcome is only logged.
            if (!isLogin(context)) {
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("url", "uap/users/addRecentUse");
            Map<String, String> body = new HashMap<>();
            body.put("menuId", String.valueOf(menuId));
            SuperHttpUtil.getInstance().post(params, body, new SuperHttpUtil.SuperNewCallBack() {
                @Override
                public void onSuccess(String result) {
                    SuperLogUtils.i("httpRecentUse", result);
                }

                @Override
                public void onFail(String error) {
                    SuperLogUtils.e("httpRecentUse", error);
                }
            });
        }

        /** 消息免打扰状态 */
        public boolean getMeStatus(Context context) {
            // Defaults to false when never saved.
            return SP.getBoolean(context, "TIMANETWORK_MESSAGE_STATUS");
        }

        public void saveMeStatus(Context context, boolean status) {
            SP.saveBoolean(context, "TIMANETWORK_MESSAGE_STATUS", status);
        }

        public void closeKeyboard(Context context, Window window) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The null checks turn this into a no-op when the service or window is unavailable.
            if (imm != null && window != null && window.getDecorView() != null) {
                imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
            }
        }

        public void getImage(ImageView imageView, String url, ImageOptions options) {
            // Loading and caching are left to the xUtils image manager.
            x.image().bind(imageView, url, options);
        }
    }
}
