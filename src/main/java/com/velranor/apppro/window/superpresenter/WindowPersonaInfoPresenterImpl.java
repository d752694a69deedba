/*
 * Personal info screen. onCreate fetches the profile. Name, address and nickname clicks open the
 * edit page with the current value, while sex, birthday, driver license, tag and head are chosen
 * on this page and sent through update or upLoadHead. All three requests share InfoListener, which
 * replaces the held info with the server's reply, saves it as login info and redraws the view. The
 * server's answer is therefore what is shown and stored after every change.
 */
package com.velranor.apppro.window.superpresenter;

import android.content.Context;

import com.google.gson.Gson;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.beans.SuperUserInfoBean;
import com.velranor.apppro.window.supercontract.WindowPersonaInfoContract;
import com.velranor.apppro.window.supercontract.WindowRePeinfoContract;
import com.velranor.apppro.window.supermodel.WindowAccountListener;
import com.velranor.apppro.window.supermodel.WindowAccountModelImpl;
import com.velranor.apppro.window.utils.SuperCommonImpl;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.common.PersonalBean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;

/**
 * 个人资料：从服务器读取并显示；姓名、地址、昵称到修改页，性别、生日、驾照、标签在本页修改，头像选图后上传。
 * 服务器返回的新资料同时存为登录信息。
 */
public class WindowPersonaInfoPresenterImpl implements WindowPersonaInfoContract.Presenter {

    private WindowPersonaInfoContract.View view;
    private WindowPersonaInfoContract.Model model;
    private WeakReference<Context> weakReference;
    /**
     * Starts as an empty PersonalBean so clicks made before the first reply pass its empty values
     * instead of hitting null. It is replaced as a whole by each successful reply.
     */
    private PersonalBean info = new PersonalBean();

    public WindowPersonaInfoPresenterImpl(WindowPersonaInfoContract.View view, Context context) {
        this.view = view;
        weakReference = new WeakReference<>(context);
        model = new WindowAccountModelImpl();
    }

    @Override
    public void onCreate() {
        // Fetching sends no fields, hence null params.
        model.getUserInfo(new InfoListener(null));
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.tima_newcommon_back) {
            view.back();
        } else if (id == R.id.tima_personal_info_name_click) {
            // The TYPE constant tells WindowRePeinfoPresenterImpl which input to show, and the
            // current value pre-fills it.
            view.gotoRePersonal(WindowRePeinfoContract.TYPE_NAME, info.getName());
        } else if (id == R.id.tima_personal_info_address_click) {
            view.gotoRePersonal(WindowRePeinfoContract.TYPE_ADDRESS, info.getAddress());
        } else if (id == R.id.layout_nickname) {
            view.gotoRePersonal(WindowRePeinfoContract.TYPE_NICKNAME, info.getNickName());
        } else if (id == R.id.tima_personal_info_sex_click) {
            view.chooseSex();
        } else if (id == R.id.tima_personal_info_birth_click) {
            view.chooseBirthday();
        } else if (id == R.id.tima_personal_info_driver_click) {
            // The first argument is a field key and the second a title; the edit itself is
            // finished later through update(key, value).
            view.inputValue("driverLicense", "驾驶证号", info.getDriverLicense());
        } else if (id == R.id.layout_flag) {
            view.inputValue("tag", "个性标签", info.getTag());
        } else if (id == R.id.tima_personal_head_btn) {
            view.selectHead();
        }
    }

    @Override
    public void update(String key, String value) {
        // A singleton map sends exactly one changed field per request, for example {"tag": value};
        // the reply still carries the full profile.
        model.updateUserInfo(new InfoListener(Collections.singletonMap(key, value)));
    }

    @Override
    public void upLoadHead(File file) {
        // The upload reply goes through the same listener, so the new head URL is both displayed
        // and stored as login info.
        model.upLoadHead(file, new InfoListener(null));
    }

    /** 服务器返回的资料：显示并存为登录信息 */
    private class InfoListener extends WindowAccountListener {

        InfoListener(Map<String, String> params) {
            super(params);
        }

        @Override
        protected void onSuccess(String json) {
            // The held info is replaced, not merged, by the data of the reply; the same object is
            // then saved and shown.
            info = new Gson().fromJson(json, SuperUserInfoBean.class).getData();
            // Saving under LOGIN_INFO_KEY lets screens that read the login info, such as the
            // QR-code page, see the new values.
            SuperManage.superSp().save(weakReference.get(), SuperCommonImpl.LOGIN_INFO_KEY, new Gson().toJson(info));
            view.setInfo(info);
        }

        @Override
        protected void onFailure(String errcode, String errmsg) {
            view.showToast(errmsg);
        }
    }
}
