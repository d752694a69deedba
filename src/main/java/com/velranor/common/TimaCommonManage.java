/*
 * Gives every module one shared loading dialog through an eagerly created singleton. instance()
 * always returns the same manager, and loading() always returns the same Loading object. That
 * object keeps a single dialog reference, so showing again first closes the previous dialog.
 */
package com.velranor.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 各模块共用的管理入口：加载框
 */
public class TimaCommonManage {

    private static final TimaCommonManage INSTANCE = new TimaCommonManage();
    private final Loading loading = new Loading();

    public static TimaCommonManage instance() {
        return INSTANCE;
    }

    public Loading loading() {
        return loading;
    }

    /** 加载框：showLoading 显示，cancleLoading 关闭 */
    public static class Loading {
        private ProgressDialog dialog;

        public void showLoading(Context context) {
            cancleLoading();
            // A dialog needs a live Activity window; any other context, or a finishing Activity,
            // gets no dialog and dialog stays null.
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                dialog = new ProgressDialog(context);
                dialog.setMessage("加载中...");
                dialog.show();
            }
        }

        public void cancleLoading() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
