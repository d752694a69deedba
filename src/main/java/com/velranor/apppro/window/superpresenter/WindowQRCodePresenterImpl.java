/*
 * QR-code share screen. The name, head image and gender come from the stored login info on every
 * onResume, not once at creation. Changes saved elsewhere, such as on the personal info screen,
 * therefore show when the user returns. The share button only asks the view to show its share UI.
 */
package com.velranor.apppro.window.superpresenter;

import android.content.Context;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.supercontract.WindowQRCodeContract;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.common.PersonalBean;

import java.lang.ref.WeakReference;

/**
 * APP 二维码分享：头像、姓名、性别取自登录信息
 */
public class WindowQRCodePresenterImpl implements WindowQRCodeContract.Presenter {

    private WindowQRCodeContract.View view;
    private WeakReference<Context> weakReference;

    public WindowQRCodePresenterImpl(WindowQRCodeContract.View view, Context context) {
        this.view = view;
        weakReference = new WeakReference<>(context);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
        // Read in onResume rather than onCreate so values changed while this page was in the
        // background are picked up.
        PersonalBean info = SuperCommonImplUtils.getSuperCommon().getLoginInfo(weakReference.get());
        view.setName(info.getName());
        view.setHeadImage(info.getHeadUrl());
        view.setGender(info.getSex());
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.tima_newcommon_back) {
            view.back();
        } else if (id == R.id.tima_common_share_btn) {
            view.showShare();
        }
    }

    @Override
    public void onDestroy() {
    }
}
