/*
 * Wraps an AlertDialog around an inflated layout with a message and two optional buttons, set up
 * through chained setters before show. Both buttons start hidden and appear only once their setter
 * runs, so a dialog with no buttons is possible. The listeners passed in handle the clicks, and
 * callers close the dialog through dismiss.
 */
package com.velranor.app.views;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velranor.app.R;

/**
 * 提示框：一段文字，确定与取消两个按钮（点击后是否关闭由调用方决定）
 */
public class MaterialDialog {

    private final AlertDialog dialog;
    private final TextView tvMessage;
    private final Button btnPositive;
    private final Button btnNegative;

    public MaterialDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_material_dialog, null);
        tvMessage = (TextView) view.findViewById(R.id.tv_dialog_message);
        btnPositive = (Button) view.findViewById(R.id.btn_dialog_positive);
        btnNegative = (Button) view.findViewById(R.id.btn_dialog_negative);
        // Hidden until their setters run, so an unused button takes no room.
        btnPositive.setVisibility(View.GONE);
        btnNegative.setVisibility(View.GONE);
        // The dialog is created once here; the setters change the same views, so they work before
        // or after show.
        dialog = new AlertDialog.Builder(context).setView(view).create();
    }

    public MaterialDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public MaterialDialog setPositiveButton(String text, View.OnClickListener listener) {
        btnPositive.setText(text);
        btnPositive.setOnClickListener(listener);
        btnPositive.setVisibility(View.VISIBLE);
        return this;
    }

    public MaterialDialog setNegativeButton(String text, View.OnClickListener listener) {
        btnNegative.setText(text);
        btnNegative.setOnClickListener(listener);
        btnNegative.setVisibility(View.VISIBLE);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
