/*
 * Shows the personal centre screen: the user's name, a formatted phone number, a round head icon,
 * the default-vehicle text and a set of buttons. Clicks go to a WindowMyInfoPresenterImpl2 as bare
 * view ids. The presenter calls back into the navigation methods here (settings, personal info,
 * feedback, share page, vehicle binding, search, certify, YonYou, login). The presenter is created
 * in initView and must exist before onClick, onResume and onDestroy run. Login state comes from
 * SuperCommonImplUtils, and EventBus delivers vehicle and login updates between onStart and
 * onDestroy.
 */
package com.velranor.apppro.window.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.supercontract.WindowMyInfoContract2;
import com.velranor.apppro.window.supermodel.beans.MutualLoginBeansEvent;
import com.velranor.apppro.window.superpresenter.WindowMyInfoPresenterImpl2;
import com.velranor.apppro.window.utils.JMCPage;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperLogUtils;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.SuperViewUtil;
import com.velranor.common.PersonalBean;
import com.quarero.jmc.core.app.EventBusVehicleInfo;
import com.quarero.jmc.core.util.SuperInvoke;
import com.zhy.android.percent.support.PercentLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.image.ImageOptions;

/**
 * 主界面个人中心
 */

public class WindowMyInfoActivity2 extends BaseActivity implements WindowMyInfoContract2.View {

    private static final String TAG = "WindowMyInfoActivity2";
    @BindView(R.id.tima_myinfo_headicon)
    ImageView timaMyinfoHeadicon;
    @BindView(R.id.tima_myinfo_phonenumber)
    TextView timaMyinfoPhonenumber;
    @BindView(R.id.tima_common_actionbar)
    View timaCommonActionbar;
    @BindView(R.id.tima_myinfo_settingbtn)
    ImageView timaMyinfoSettingbtn;
    @BindView(R.id.timanet_super_info_car)
    TextView timaSuperInfoCar;
    @BindView(R.id.tima_myinfo_name)
    TextView timaMyinfoName;
    @BindView(R.id.tima_myinfo_backbtn)
    ImageView timaMyinfoBackbtn;
    @BindView(R.id.tima_myinfo_bottom_btn0)
    PercentLinearLayout timaMyinfoBottomBtn0;
    @BindView(R.id.tima_myinfo_bottom_btn1)
    PercentLinearLayout timaMyinfoBottomBtn1;
    @BindView(R.id.tima_myinfo_bottom_btn2)
    PercentLinearLayout timaMyinfoBottomBtn2;
    @BindView(R.id.tima_myinfo_bottom_btn3)
    PercentLinearLayout timaMyinfoBottomBtn3;
    @BindView(R.id.tima_myinfo_bottom_btn4)
    PercentLinearLayout timaMyinfoBottomBtn4;
    @BindView(R.id.tima_myinfo_bottom_btn5)
    PercentLinearLayout timaMyinfoBottomBtn5;
    @BindView(R.id.tima_myinfo_bottom_btn6)
    PercentLinearLayout timaMyinfoBottomBtn6;
    @BindView(R.id.tima_myinfo_bottom_btn7)
    PercentLinearLayout timaMyinfoBottomBtn7;
    @BindView(R.id.tima_myinfo_bottom_btn8)
    PercentLinearLayout timaMyinfoBottomBtn8;
    /**
     * Set only in initView; every later use dereferences it without a null check, so initView must
     * run first.
     */
    private WindowMyInfoContract2.Presenter presenter;

    private boolean FLAG = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timanet_myinfo;
    }

    @Override
    public void initView() {
        // The presenter is built and started before the user-type check, so it already exists if
        // the check sends the user elsewhere.
        presenter = new WindowMyInfoPresenterImpl2(this);
        presenter.onCreate();
        String userType = SuperCommonImplUtils.getSuperCommon().getLoginInfo(this).getUserType();
        // The constant is on the left, so a null user type gives false instead of throwing. A
        // "TSP" user is sent straight to the default-vehicle page; the same check runs again on a
        // login event with code 1.
        if (("TSP").equals(userType)) {
            //TSP自动跳转
            SuperManage.mainMethodInstance().gotoJMC(this, JMCPage.DEFAULT_VEHICLE);
        }
    }

    @OnClick({R.id.tima_myinfo_backbtn, R.id.tima_myinfo_settingbtn, R.id.tima_myinfo_bottom_btn1,
            R.id.tima_myinfo_bottom_btn2, R.id.tima_myinfo_bottom_btn3, R.id.tima_myinfo_bottom_btn4,
            R.id.tima_myinfo_bottom_btn5, R.id.tima_myinfo_bottom_btn8, R.id.tima_myinfo_bottom_btn6,
            R.id.tima_myinfo_headicon, R.id.tima_myinfo_bottom_btn0, R.id.tima_myinfo_bottom_btn7,
            R.id.tima_myinfo_name})
    public void onClick(View view) {
        int id = view.getId();
        // A click is dropped when isFastDoubleClick reports a repeat of the same id within 2000
        // ms. Only the id reaches the presenter, so a new button needs both its id in the
        // annotation above and handling on the presenter side.
        if (!SuperControllerUtils.isFastDoubleClick(id, 2000L)) {
            presenter.onClick(id);
        }
    }

    /**
     * Sticky subscription: an event posted before registration in onStart is still delivered when
     * registration happens. It runs on the main thread, so the TextView can be updated directly.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventVehicleInfo(EventBusVehicleInfo message) {
        // Only the "default_vehicle" tag changes the car text; any other tag is only logged.
        if ("default_vehicle".equals(message.getTag())) {
            timaSuperInfoCar.setText(message.getMessage());
        }
        SuperLogUtils.i("EventBusVehcleInfo", message.toString());
        // The event is removed from the sticky store whatever its tag, so a later registration
        // does not receive it again.
        EventBus.getDefault().removeStickyEvent(message);
    }

    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventLoginBeansEvent(MutualLoginBeansEvent message) {
        // Only code 1 triggers the TSP redirect; other codes are just logged. This event is not
        // removed from the sticky store.
        if (message.code == 1) {
            String userType = SuperCommonImplUtils.getSuperCommon().getLoginInfo(this).getUserType();
            if (("TSP").equals(userType)) {
                //TSP自动跳转
                SuperManage.mainMethodInstance().gotoJMC(this, JMCPage.DEFAULT_VEHICLE);
            }
        }
        SuperLogUtils.i("MutualLoginBeansEvent", message.code + "");
    }

    @Override
    public void setHeadIcon(String url) {
        // The image is centre-cropped and circular, with the default photo shown while loading and
        // when the load fails.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setCircular(true).setCrop(true)
                .setFailureDrawableId(R.drawable.timanet_super_personal_photo_default)
                .setLoadingDrawableId(R.drawable.timanet_super_personal_photo_default)
                .build();
        SuperManage.mainMethodInstance().getImage(timaMyinfoHeadicon, url, imageOptions);
    }

    @Override
    public void setName(String name) {
        // A null or empty name clears the label instead of showing text.
        if (!TextUtils.isEmpty(name)) {
            timaMyinfoName.setText(name + "");
        } else {
            timaMyinfoName.setText("");
        }
    }

    @Override
    public void setPhone(String phonenumber) {
        String value = phonenumber;
        if (!TextUtils.isEmpty(value)) {
            // Expects at least 11 characters: "13812345678" becomes "138-1234-5678". A non-empty
            // value shorter than that makes substring throw, and characters after the eleventh are
            // dropped. A null or empty value is passed through unformatted.
            value = phonenumber.substring(0, 3) + "-" + phonenumber.substring(3, 7) + "-"
                    + phonenumber.substring(7, 11);
        }
        timaMyinfoPhonenumber.setText(value);
    }

    @Override
    public void gotoSetting() {
        Intent intent = new Intent(this, WindowSettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void gotoPersonal() {
        Intent intent = new Intent(this, WindowPersonaInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void totoDevice() {
        Intent intent = new Intent(this, WindowFeedback1Activity.class);
        startActivity(intent);
    }

    @Override
    public void gotoInvitName() {
        SuperManage.mainMethodInstance().gotoWebView(this, "分享", "http://app.example/share/20180110/index.html", true);
    }

    @Override
    public void gotoVehiclesbind() {
        SuperManage.mainMethodInstance().gotoJMC(this, JMCPage.VEHICLESBIND);
    }

    @Override
    public void gotoOnlineServer() {
        Intent intent = new Intent(this, WindowAISearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void gotoCertify() {
        SuperInvoke.getInstance().ceritfyVin(this);
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void gotoYonYou(int type) {
        SuperManage.mainMethodInstance().gotoYonYou(this, type);
    }


    @Override
    public boolean isLogin() {
        // Being logged in means a non-empty token, the same test onResume applies.
        String superAppToken = SuperCommonImplUtils.getSuperCommon().getSuperAppToken(this);
        return !TextUtils.isEmpty(superAppToken);
    }

    @Override
    public void gotoLogin() {
        SuperManage.mainMethodInstance().gotoLogin(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from login or logout refreshes the header.
        // Without a token it shows a login prompt and an empty phone; with a token the stored
        // login info goes to the presenter.
        String superAppToken = SuperCommonImplUtils.getSuperCommon().getSuperAppToken(this);
        if (TextUtils.isEmpty(superAppToken)) {
            setName("请先登录");
            setPhone("");
        } else {
            PersonalBean loginInfo = SuperCommonImplUtils.getSuperCommon().getLoginInfo(this);
            presenter.onResume(loginInfo);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        int statusBarHeight = SuperViewUtil.getStatusBarHeight(this);
        // The action-bar view works as a spacer whose height is set to the status bar height.
        timaCommonActionbar.getLayoutParams().height = statusBarHeight;
        // onStart runs each time the screen returns to the foreground, and EventBus rejects a
        // second registration of the same subscriber, hence the guard. The registration lasts
        // until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the activity's own teardown. The EventBus unregister
        // comes last.
        presenter.onDestroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
