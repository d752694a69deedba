/*
 * Implements SuperCommonInterface for the app. Login data and the token come from the preferences
 * behind SuperManage.superSp(), and the newest last-known device location is reverse-geocoded into
 * a CoordinatesBean. The remaining methods start activities, sharing or the picture picker.
 */
package com.velranor.apppro.window.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.bilibili.boxing.Boxing;
import com.google.gson.Gson;
import com.velranor.apppro.window.activity.WindowAISearchActivity;
import com.velranor.apppro.window.SuperApplication;
import com.umeng.socialize.ShareAction;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.interfaces.SuperCommonInterface;
import com.velranor.common.CoordinatesBean;
import com.velranor.common.PersonalBean;

import java.util.List;
import java.util.Locale;

/**
 * 公共方法的实现：登录信息与 token 保存在 SharedPreferences 中
 */
public class SuperCommonImpl implements SuperCommonInterface {

    /** 登录信息（PersonalBean 的 json） */
    public static final String LOGIN_INFO_KEY = "TIMANETWORK_LOGIN_INFO";
    /**
     * An empty value under this key is what SuperManage.MainMethod.isLogin treats as logged out.
     */
    public static final String TOKEN_KEY = "TIMANETWORK_TOKEN";

    @Override
    public PersonalBean getLoginInfo(Context context) {
        String json = SuperManage.superSp().getValue(context, LOGIN_INFO_KEY);
        // A missing or empty entry yields a fresh PersonalBean, so callers never get null, even
        // before login.
        PersonalBean bean = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, PersonalBean.class);
        return bean == null ? new PersonalBean() : bean;
    }

    @Override
    public String getSuperAppToken(Context context) {
        return SuperManage.superSp().getValue(context, TOKEN_KEY);
    }

    @Override
    public String getCurrentVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public CoordinatesBean getCoordinatesBean(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            // Checks every enabled provider and keeps the fix with the greatest timestamp; e.g. a
            // network fix at time 2000 beats a GPS fix at 1000.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            // Without location permission the loop stops early, but any fix found before the
            // exception is still used.
            SuperLogUtils.e("SuperCommonImpl", "no location permission");
        }
        // Null means no provider had a usable last known fix.
        if (location == null) {
            return null;
        }
        CoordinatesBean bean = new CoordinatesBean();
        bean.setmLatitude(location.getLatitude());
        bean.setmLongitude(location.getLongitude());
        try {
            // The geocoder lookup runs synchronously. If it fails or finds nothing, province and
            // city stay unset, but the coordinates are still returned.
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                bean.setmProvince(addresses.get(0).getAdminArea());
                bean.setmCity(addresses.get(0).getLocality());
            }
        } catch (Exception e) {
            SuperLogUtils.e("SuperCommonImpl", "geocoder: " + e);
        }
        return bean;
    }

    @Override
    public void exitAllActivity(Context context) {
        // The context is not used; every activity tracked by SuperActivityManager is finished.
        SuperActivityManager.instanse().finishAll();
    }

    @Override
    public void gotoServiceOnline(Context context) {
        context.startActivity(new Intent(context, WindowAISearchActivity.class));
    }

    @Override
    public void shareQCode(ShareAction shareAction, Activity activity) {
        shareAction.withText(activity.getString(R.string.share_qcode_text)).share();
    }

    @Override
    public void selectPicInit() {
        // Must run before selectPic so the picker is initialised with the application instance.
        Boxing.init(SuperApplication.getInstance());
    }

    @Override
    public void selectPic(Activity activity, int requestCode) {
        Boxing.of().start(activity, requestCode);
    }
}
