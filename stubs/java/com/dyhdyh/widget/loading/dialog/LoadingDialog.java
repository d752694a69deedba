// Stand-in for LoadingDialog of the dyhdyh loading-dialog library, which no registry serves: a
// ProgressDialog that make(context).show() opens and the static cancel() closes.
package com.dyhdyh.widget.loading.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {

    private static ProgressDialog current;

    private final Context context;

    private LoadingDialog(Context context) {
        this.context = context;
    }

    public static LoadingDialog make(Context context) {
        return new LoadingDialog(context);
    }

    public void show() {
        cancel();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            current = new ProgressDialog(context);
            current.setMessage("加载中...");
            current.show();
        }
    }

    public static void cancel() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = null;
    }
}
