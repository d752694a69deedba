package com.velranor.app.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 公共提示框
 */
public class DialogUtils {

    /** 没有车辆时提示先添加车辆 */
    public static void addCarDialog(final Context context) {
        new MaterialDialog.Builder(context)
                .content("您还没有添加车辆，请先添加车辆")
                .positiveText("知道了")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
