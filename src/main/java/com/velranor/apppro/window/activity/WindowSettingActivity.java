/*
 * Settings page whose clicks all go to a presenter by view id. The presenter drives navigation and
 * the UI through View callbacks such as startToAbout, watchAgreement, setSwitch, checkUpdata and
 * layoutapp. Each time the page starts, it fetches the current vehicle's engine running time into
 * a text view, and getEngineTime reads that text back. Logout clears the stored session, replaces
 * the sticky login event with a logout event, opens login and closes this page. The presenter is
 * released in onDestroy before the base class unbinds the views.
 */
package com.velranor.apppro.window.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.beans.MutualLoginoutBeansEvent;
import com.velranor.apppro.window.supermodel.beans.MutualLoginBeansEvent;
import com.velranor.apppro.window.beans.SuperCheckUpBean;
import com.velranor.apppro.window.supercontract.WindowSettingContract;
import com.velranor.apppro.window.superpresenter.WindowSettingPresenterImpl;
import com.velranor.apppro.window.utils.SuperCommonImpl;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.SuperViewUtil;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.quarero.jmc.core.model.api.HttpHelper;
import com.quarero.jmc.core.model.api.UserContext;

import java.util.Collections;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：各项点击交给 presenter
 */
public class WindowSettingActivity extends BaseActivity implements WindowSettingContract.View {

    ImageView timaNewcommonBack;
    TextView timaNewcommonTitle;
    ImageView timaSettingSwitch;
    PercentLinearLayout timaSettingEmergencyContact;
    TextView timaSettingHotDotStr;
    PercentLinearLayout timaSettingHotDotBtn;
    TextView timaSettingEngineStartTime;
    PercentLinearLayout timaSettingEngineStartTimeBtn;
    PercentLinearLayout timaSettingExps;
    PercentLinearLayout timaSettingPinmanageBtn;
    PercentLinearLayout timaSettingRecommendBtn;
    PercentLinearLayout timaSettingPersonal;
    PercentLinearLayout timaSettingFlash;
    TextView timaSettingOldversion;
    PercentLinearLayout timaSettingAbout;
    PercentLinearLayout timaSettingFeedback;
    PercentLinearLayout timaSettingThirdPart;
    PercentLinearLayout timaSettingLogout;
    PercentLinearLayout timaSettingSwitchbtn;
    View timaCommonActionbar;
    PercentLinearLayout tima_setting_cancle;

    private WindowSettingContract.Presenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timanet_setting;
    }

    @Override
    public void initView() {
        timaNewcommonTitle.setText("设置");
        // Shows the current app version prefixed with "V".
        timaSettingOldversion.setText("V" + SuperCommonImplUtils.getSuperCommon().getCurrentVersion(this));
        // Created after BaseActivity has bound the views, so presenter.onCreate can already call
        // setSwitch or other View methods.
        presenter = new WindowSettingPresenterImpl(this, this);
        presenter.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sizes the actionbar spacer to the status bar height.
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
        // 发动机运行时间：当前车辆在服务器上保存的值（发动机设置页改后回到本页即更新）
        HttpHelper.get("vehicle/engineTime", Collections.singletonMap("vin", UserContext.vin), Map.class,
                new HttpHelper.ResultCallback<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> data) {
                        // Displays only the "engineTime" entry of the response map.
                        timaSettingEngineStartTime.setText(data.get("engineTime"));
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
    }

    public void onClick(View view) {
        // Unlike the profile page, no double-click filter is applied here, so every tap reaches
        // the presenter.
        presenter.onClick(view.getId());
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void startToAbout() {
        startActivity(new Intent(this, WindowAboutActivity.class));
    }

    @Override
    public void watchAgreement(int type) {
        startActivity(new Intent(this, WindowAgreementActivity.class).putExtra("agreementType", type));
    }

    @Override
    public void startToExps() {
        startActivity(new Intent(this, WindowPasswordEXActivity.class));
    }

    @Override
    public void setSwitch(boolean isChecked) {
        timaSettingSwitch.setImageResource(isChecked ? R.drawable.tima_settings_switch_on : R.drawable.tima_settings_switch_off);
    }

    @Override
    public String getEngineTime() {
        // Returns whatever is currently displayed: the last fetched value, or the layout's text if
        // no fetch has finished yet.
        return timaSettingEngineStartTime.getText().toString();
    }

    @Override
    public void showToast(String message) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to the Toast.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void checkUpdata(final SuperCheckUpBean bean) {
        new AlertDialog.Builder(this).setTitle("发现新版本")
                .setMessage(SuperControllerUtils.updateStr(bean.getData().getPromptContent()))
                .setPositiveButton("下载更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the apk URL with ACTION_VIEW, so the system chooses which app
                        // handles the download link.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getData().getApkURL())));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    @Override
    public void layoutapp() {
        // The token and login info are removed before the login page opens, so it starts without
        // the old session.
        SuperManage.superSp().remove(this, SuperCommonImpl.TOKEN_KEY);
        SuperManage.superSp().remove(this, SuperCommonImpl.LOGIN_INFO_KEY);
        // The sticky login event is removed before the logout event is posted, so subscribers
        // registering later see only the logout.
        EventBus.getDefault().removeStickyEvent(MutualLoginBeansEvent.class);
        EventBus.getDefault().postSticky(new MutualLoginoutBeansEvent());
        SuperManage.mainMethodInstance().gotoLogin(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the presenter is stopped while the bound views are still
        // attached.
        presenter.onDestroy();
        super.onDestroy();
    }
}
