/*
 * onClick is handed the AlertDialog itself, while cancel takes no arguments.
 */
package com.velranor.apppro.window.interfaces;

import android.app.AlertDialog;

/**
 * 启动页公告框的按钮与取消
 */
public interface WelcomeOnClickListener {

    void onClick(AlertDialog dialog);

    void cancel();
}
