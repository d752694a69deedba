/*
 * Runs the personal center. onResume shows the cached PersonalBean at once, then asks the account
 * model for fresh user info, stores it under LOGIN_INFO_KEY and redraws. It also reloads the
 * user's vehicles and posts a sticky event with the display name of the current vehicle. onClick
 * sends button ids to their pages, and every id except the back button goes to login when the view
 * reports no login. onDestroy drops the view so that late callbacks skip drawing.
 */
package com.velranor.apppro.window.superpresenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.quarero.jmc.core.app.EventBusVehicleInfo;
import com.quarero.jmc.core.model.entity.response.VehicleInfo;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.activity.WindowQRCodeActivity;
import com.velranor.apppro.window.beans.SuperUserInfoBean;
import com.velranor.apppro.window.supercontract.WindowMyInfoContract2;
import com.velranor.apppro.window.supermodel.WindowAccountListener;
import com.velranor.apppro.window.supermodel.WindowAccountModelImpl;
import com.velranor.apppro.window.utils.SuperCommonImpl;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.VechilesManager;
import com.velranor.common.PersonalBean;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 个人中心：显示头像、姓名、手机号与默认车辆，按钮跳转到各页面；未登录时除返回外都先去登录
 */
public class WindowMyInfoPresenterImpl2 implements WindowMyInfoContract2.Presenter {

    /**
     * Cleared in onDestroy. The user-info callback checks it before drawing.
     */
    private WindowMyInfoContract2.View view;
    private WindowMyInfoContract2.Model model;
    private WeakReference<Context> weakReference;

    public WindowMyInfoPresenterImpl2(WindowMyInfoContract2.View view) {
        this.view = view;
        // The cast requires the view to be a Context itself. It is held weakly so pending requests
        // do not keep it alive.
        weakReference = new WeakReference<>((Context) view);
        model = new WindowAccountModelImpl();
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume(PersonalBean loginInfo) {
        show(loginInfo);
        model.getUserInfo(new WindowAccountListener(null) {
            @Override
            protected void onSuccess(String json) {
                PersonalBean info = new Gson().fromJson(json, SuperUserInfoBean.class).getData();
                // Saved even when the view is gone, so the next onResume starts from the newest
                // data.
                SuperManage.superSp().save(weakReference.get(), SuperCommonImpl.LOGIN_INFO_KEY, new Gson().toJson(info));
                if (view != null) {
                    show(info);
                }
            }

            @Override
            protected void onFailure(String errcode, String errmsg) {
            }
        });
        VechilesManager.getInstance().getUserVehicles(new VechilesManager.NavinfoCallback<List<VehicleInfo>>() {
            @Override
            public void onSucceed(List<VehicleInfo> response) {
                // The name comes from the manager's current vehicle after the list reload, not
                // from the response list.
                VehicleInfo vehicle = VechilesManager.getInstance().getCurrentVehicleInfo();
                // For example, series "S" and plate "P" give "S P". With no current vehicle the
                // fixed unbound text is posted instead.
                String name = vehicle == null ? "未绑定车辆"
                        : vehicle.getVehicleVo().getModelInfo().getSeriesName() + " " + vehicle.getPlateNo();
                // Posted as sticky under the default_vehicle key, keeping only the latest name as
                // the sticky value for that event type.
                EventBus.getDefault().postSticky(new EventBusVehicleInfo("default_vehicle", name));
            }

            @Override
            public void onFailed(List<VehicleInfo> response, String msg) {
            }
        });
    }

    private void show(PersonalBean info) {
        view.setName(info.getName());
        view.setPhone(info.getMobile());
        view.setHeadIcon(info.getHeadUrl());
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.tima_myinfo_backbtn) {
            view.back();
        } else if (!view.isLogin()) {
            view.gotoLogin();
        } else if (id == R.id.tima_myinfo_settingbtn) {
            view.gotoSetting();
        } else if (id == R.id.tima_myinfo_headicon || id == R.id.tima_myinfo_name) {
            view.gotoPersonal();
        } else if (id == R.id.tima_myinfo_bottom_btn0) {
            view.gotoVehiclesbind();
        } else if (id == R.id.tima_myinfo_bottom_btn1) {
            view.gotoCertify();
        } else if (id == R.id.tima_myinfo_bottom_btn2) {
            view.gotoOnlineServer();
        } else if (id == R.id.tima_myinfo_bottom_btn3) {
            view.totoDevice();
        } else if (id == R.id.tima_myinfo_bottom_btn4) {
            view.gotoInvitName();
        } else if (id == R.id.tima_myinfo_bottom_btn5) {
            view.gotoYonYou(10061001);
        } else if (id == R.id.tima_myinfo_bottom_btn6) {
            view.gotoYonYou(10071001);
        } else if (id == R.id.tima_myinfo_bottom_btn7) {
            view.gotoYonYou(10171001);
        } else if (id == R.id.tima_myinfo_bottom_btn8) {
            // The QR page is started straight from the weakly held context, not through the view.
            weakReference.get().startActivity(new Intent(weakReference.get(), WindowQRCodeActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
