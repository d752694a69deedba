/*
 * Builds and shows the dialog telling a user without the vehicle network service that the feature
 * requires it. The neutral button forwards its click to ListenerNegative and the positive button
 * to ListenerPositive. Both listeners are called without a null check, so both must be supplied.
 * The dialog is already showing when it is returned.
 */
package com.quarero.jmc.core.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示框工具
 */
public class ToastUtils {

    /**
     * Despite its name, this listener serves the neutral button, not a negative one.
     */
    public interface ListenerNegative {
        void setNeutralButton(DialogInterface dialog, int which);
    }

    public interface ListenerPositive {
        void setPositiveButton(DialogInterface dialog, int which);
    }

    /** 非车联网账户的提示：了解车联网 / 知道了 */
    public static AlertDialog showCarNetworkDialog(Context context, final ListenerNegative negative,
                                                   final ListenerPositive positive) {
        return new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您还不是车联网用户，开通车联网后即可使用该功能")
                .setNeutralButton("了解车联网", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        negative.setNeutralButton(dialog, which);
                    }
                })
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        positive.setPositiveButton(dialog, which);
                    }
                })
                .show();
    }
}
