/*
 * Declares app-wide services that other modules reach through one type: account data, device data,
 * navigation and sharing. Most methods take a Context or Activity so that an implementation can
 * reach app state. shareQCode takes a ready ShareAction along with the Activity.
 */
package com.velranor.apppro.window.interfaces;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.velranor.common.CoordinatesBean;
import com.velranor.common.PersonalBean;

/**
 * 各模块共用的方法
 */
public interface SuperCommonInterface {

    /** 登录信息，未登录时各字段为空 */
    PersonalBean getLoginInfo(Context context);

    String getSuperAppToken(Context context);

    String getCurrentVersion(Context context);

    CoordinatesBean getCoordinatesBean(Context context);

    void exitAllActivity(Context context);

    void gotoServiceOnline(Context context);

    void selectPicInit();

    void selectPic(Activity activity, int requestCode);

    /** 分享 APP 二维码（分享文字） */
    void shareQCode(ShareAction shareAction, Activity activity);
}
