/*
 * Reuses the password-recovery screen's layout and phone check and gives it a new title. The final
 * step goes to WindowBindPhonePresenterImpl, which receives the "json" extra at creation and the
 * mobile number on next.
 */
package com.velranor.apppro.window.activity;

import com.velranor.apppro.window.supercontract.WindowBindPhoneContract;
import com.velranor.apppro.window.superpresenter.WindowBindPhonePresenterImpl;

/**
 * 微信登录绑定手机号：验证手机号后把微信号（extra "json" 中的 uid）绑定到该账号并登录
 */
public class WindowBindPhoneActivity extends WindowPasswordFindBackActivity implements WindowBindPhoneContract.View {

    private WindowBindPhoneContract.Presenter bindPresenter;

    @Override
    public void initView() {
        super.initView();
        timaCommonTitle.setText("绑定手机号");
        bindPresenter = new WindowBindPhonePresenterImpl(this, this);
        bindPresenter.onCreate(getIntent().getStringExtra("json"));
    }

    @Override
    public void next() {
        bindPresenter.bind(getMobile());
    }
}
