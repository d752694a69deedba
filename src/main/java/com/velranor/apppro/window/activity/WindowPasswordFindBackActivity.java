/*
 * Reuses the password verification screen for password recovery, with its own title, a phone
 * keypad for the number, and the entered mobile passed to the next step.
 */
package com.velranor.apppro.window.activity;

import android.text.InputType;

/**
 * 找回密码：验证身份页，手机号可以填写，验证后设置新密码
 */
public class WindowPasswordFindBackActivity extends WindowPasswordEXActivity {

    @Override
    public void initView() {
        super.initView();
        timaCommonTitle.setText("找回密码");
        timaRegisterCommonEnterphone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public void next() {
        WindowPasswordEXEnterActivity.startAct(this, getMobile(), false);
    }
}
