/*
 * Shows a material-dialogs prompt asking the user to bind a car, with a button that moves on
 * through YonYou.go.
 */
package com.velranor.app.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velranor.Interface.YonYou;

/**
 * 公共提示框
 */
public class DialogUtils {

    /** 没有车辆时提示先绑定车辆 */
    public static void addCarDialog(final Context context) {
        // Built and shown in one chain; the negative button has no callback of its own.
        new MaterialDialog.Builder(context)
                .content("您还没有绑定车辆，请先绑定车辆")
                .positiveText("马上绑定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The page to open is chosen by the numeric code passed to YonYou.go.
                        YonYou.go(context, 10011002);
                    }
                })
                .negativeText("暂不绑定")
                .show();
    }
}
