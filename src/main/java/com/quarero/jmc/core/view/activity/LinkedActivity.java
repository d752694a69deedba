/*
 * Lets the owner set an emergency contact phone number for the current vehicle. initData fills the
 * field from the "linkMan" extra and reads the logged-in account's own mobile number. submit
 * checks the entry, refuses the owner's own number, and passes the number with UserContext.vin to
 * the presenter's updateLinkMan.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.app.R;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.common.PersonalBean;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerLinkComponent;
import com.quarero.jmc.core.contract.LinkContract;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.module.LinkModule;
import com.quarero.jmc.core.presenter.LinkPresenter;
import com.quarero.jmc.core.util.RegExUtils;
import com.quarero.jmc.core.view.common.WEActivity;

/**
 * 紧急联系人界面
 */
public class LinkedActivity extends WEActivity<LinkPresenter> implements LinkContract.View {
    @BindView(com.velranor.apppro.window.R.id.dialog_ok)
    EditText etUsername;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(com.velranor.apppro.window.R.id.tv_notice)
    TextView tvNotice;

    /**
     * The logged-in account's mobile number, read once in initData and compared in submit.
     */
    private String mMobile;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The generated Dagger component injects this activity with the presenter that submit
        // calls.
        DaggerLinkComponent.builder()
                .appComponent(appComponent)
                .linkModule(new LinkModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(com.quarero.jmc.core.R.layout.tima_layout_activity_link_man, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        PersonalBean personalBean = SuperCommonImplUtils.getSuperCommon().getLoginInfo(this);
        mMobile = personalBean.getMobile();
        String linkMan = getIntent().getStringExtra("linkMan");
        if (!TextUtils.isEmpty(linkMan)){
            // Colons are removed before the number is shown; for example "a:b" becomes "ab". A
            // missing or empty extra leaves the field blank.
            linkMan = linkMan.replace(":", "");
            etUsername.setText(linkMan);
        }

        // setFlags replaces every paint flag with underline only, which is why anti-aliasing is
        // turned back on in the next line.
        tvNotice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvNotice.getPaint().setAntiAlias(true);// 抗锯齿
    }

    @OnClick({R.id.btn_submit, R.id.tv_notice})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.quarero.jmc.core.R.id.btn_submit) {
            submit();
        } else if (id == com.quarero.jmc.core.R.id.tv_notice) {
            startActivity(new Intent(this, LinkNoticeActivity.class));
        }
    }

    private void submit() {
        // The entry is trimmed first, so a field holding only spaces fails the empty check.
        String mobile = etUsername.getText().toString().trim();
        // The checks run in order: empty, then phone format, then equal to the owner's number.
        // Only the first failure is shown.
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!RegExUtils.matchPhoneNumber(mobile)) {
            Toast.makeText(this, "手机号码格式不对", Toast.LENGTH_SHORT).show();
        } else if (mobile.equals(mMobile)) {
            Toast.makeText(this, "紧急联系人不可以填写车主账号！", Toast.LENGTH_SHORT).show();
        } else {
            // The update goes to the presenter with the vehicle from UserContext; the result comes
            // back through this view's methods.
            mPresenter.updateLinkMan(UserContext.vin, mobile);
        }

    }

    @Override
    public void showLoading() {
        showLoadingDialog();

    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void launchActivity(Intent intent) {
        // Started without a result code, unlike the hotspot screen's launchActivity.
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
