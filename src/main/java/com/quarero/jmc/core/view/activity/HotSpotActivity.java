/*
 * Lets the user view and change the vehicle's Wi-Fi hotspot (name, password, security mode,
 * on/off) and sends each change as a remote command that must pass a PIN step first. The fields
 * ssid, password, modeType/mode and wifiStatus/onoff hold the current settings. They are filled
 * from the vehicle config or from a hotspot refresh result, and updateWifiData copies them onto
 * the widgets. The PIN screen's result is read in onActivityResult under request code 1000, the
 * code launchActivity uses, and the returned item's name picks which requestControl call runs.
 * After a successful command, showControlSucceed writes the local settings back through
 * setVehicleConfig.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.app.R;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.quarero.arms.utils.LogUtils;
import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerHotSpotComponent;
import com.quarero.jmc.core.contract.HotSpotContract;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.request.VehicleConfigRequest;
import com.quarero.jmc.core.model.entity.response.SimFlowDataResponse;
import com.quarero.jmc.core.model.entity.response.VehicleConfigVoResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlWifiResultResponse;
import com.quarero.jmc.core.module.HotSpotModule;
import com.quarero.jmc.core.presenter.HotSpotPresenter;
import com.quarero.jmc.core.util.RegExUtils;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.TimaTitleView;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 热点设置界面
 */
public class HotSpotActivity extends WEActivity<HotSpotPresenter> implements HotSpotContract.View {

    @BindView(com.quarero.jmc.core.R.id.album_thumbnail)
    TextView tvHotName;
    @BindView(com.quarero.jmc.core.R.id.album_name)
    TextView tvHotPw;
    @BindView(com.velranor.apppro.window.R.id.txt_content)
    CheckBox cbSafeSwitch;
    @BindView(com.velranor.apppro.window.R.id.in_app_notice_title)
    TextView tvSafeSwitch;
    @BindView(com.velranor.apppro.window.R.id.rl_data_dosage)
    RelativeLayout rlDataDosage;
    @BindView(com.quarero.jmc.core.R.id.album_layout)
    CheckBox cbHotSwitch;
    @BindView(com.quarero.jmc.core.R.id.tv_arrow)
    ImageView tvArrow;
    @BindView(com.quarero.jmc.core.R.id.album_checked)
    LinearLayout llExpandableList;
    @BindView(com.quarero.jmc.core.R.id.camera_img)
    EditText etSsidName;
    @BindView(com.quarero.jmc.core.R.id.loadView)
    EditText etSsidPwd;
    @BindView(com.velranor.apppro.window.R.id.tv_edit)
    TimaTitleView myTimaTitleView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private String vin;
    private String ssid;
    /**
     * Default shown until getVehicleConfig or onWifiInfoSucceed supplies a non-empty value.
     */
    private String password = "12345678";
    /**
     * Created only by startFlowTask and cleared by stopFlowTask, so a non-null value means the
     * periodic flow query is scheduled.
     */
    private ScheduledExecutorService mTimer;
    //开关状态，CLOSE - 关, OPEN - 开。
    private String wifiStatus = "CLOSE";
    /**
     * Kept paired with wifiStatus: "1" with OPEN, "0" with CLOSE. It is the on/off value sent to
     * requestControl.
     */
    private String onoff = "0";
    private boolean isExpanded = false;

    /**
     * Paired with mode: "WPA2-PSK" goes with "1" and "开放" goes with "2". updateWifiData treats any
     * modeType other than WPA2-PSK (ignoring case) as mode "2".
     */
    private String modeType = "WPA2-PSK";
    private String mode = "1";

    /**
     * Set just before a switch toggle asks for the PIN and cleared once a usable PIN result
     * arrives. onResume undoes the toggle while it is still true.
     */
    private boolean onPinBack = false;
    /**
     * Shared by the hot switch and the submit button. Its name is overwritten before each use, and
     * onActivityResult routes on that name.
     */
    private CarRemoteServiceItem item;
    /**
     * These two names are shown as the command name and also used as keys in onActivityResult to
     * choose the refresh or update request.
     */
    private String nameWifiRefresh = "刷新热点";
    private String nameWifiUpdate = "更新热点";


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The generated Dagger component injects this activity and supplies the presenter that
        // every later mPresenter call uses.
        DaggerHotSpotComponent.builder()
                .appComponent(appComponent)
                .hotSpotModule(new HotSpotModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(com.quarero.jmc.core.R.layout.tima_layout_activity_hot_spot, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts collapsed, matching isExpanded = false, so the first arrow tap expands the panel.
        tvArrow.setImageResource(com.quarero.jmc.core.R.mipmap.setting_detail_icon_down);
        llExpandableList.setVisibility(View.GONE);

        vin = UserContext.vin;
        // Created with an empty name. The switch listener or the submit button sets the name
        // before the item is sent.
        item = new CarRemoteServiceItem("", "", "CONFIG_UPDATE", "T3");

        // The default SSID is the last six characters of the VIN; a 17-character VIN gives
        // characters 11 to 16. A VIN shorter than six characters makes substring throw.
        ssid = vin.substring(vin.length() - 6);
        // Fills the widgets with the defaults at once, before the asynchronous config response
        // replaces them.
        updateWifiData();
        // 获取车辆配置，并检查是否需要实名认证
        mPresenter.getVehicleConfig(true, vin);

        myTimaTitleView.setOnRightRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                // The refresh item gets its own name, so onActivityResult sends the short
                // four-argument requestControl for it.
                CarRemoteServiceItem refreshItem = new CarRemoteServiceItem(nameWifiRefresh, "", "CONFIG_UPDATE", "T2");
                mPresenter.inputPinCode(HotSpotActivity.this, refreshItem);
            }
        });

        cbSafeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a user's touch, so the setChecked calls in
                // updateWifiData and undoToggle do not re-enter this logic.
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        mode = "1";
                        modeType = "WPA2-PSK";
                    } else {
                        mode = "2";
                        modeType = "开放";
                    }
                    // Only local state changes here; the new mode reaches the vehicle on the next
                    // submit or toggle command.
                    tvSafeSwitch.setText(modeType);
                }
            }
        });

        cbHotSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        onoff = "1";
                        wifiStatus = "OPEN";
                        item.setName("开启热点");
                    } else {
                        onoff = "0";
                        wifiStatus = "CLOSE";
                        item.setName("关闭热点");
                    }
                    // Set before the PIN screen opens so that if it comes back without a usable
                    // result, onResume flips the switch and status back.
                    onPinBack = true;
                    mPresenter.inputPinCode(HotSpotActivity.this, item);
                }
            }
        });

        etSsidName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors typing into the summary label only; ssid itself changes only when submit
                // passes validation.
                tvHotName.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSsidPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same mirroring for the password label; the password field is untouched until
                // submit.
                tvHotPw.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void checkIsRealName() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to 0, which pdRn treats as not yet certified and answers by
            // showing the popup.
            int isRealName = intent.getIntExtra("isRealName", 0);
            if (pdRn(isRealName)) {
                showPopUpWindowToast(this);
            }
        }
    }

    /**
     * 根据实名认证状态提示，返回是否需要弹出认证窗口
     */
    private boolean pdRn(int isRealName) {
        // 0 and 3 return true, so the certification popup is shown. 1 shows a message and finishes
        // the activity. 2 only shows a message. Any other value returns false silently.
        switch (isRealName) {
            case 0:
                return true;
            case 1:
                showMessage("实名认证资料正在审核中，请稍后再试！");
                killMyself();
                return false;
            case 2:
                showMessage("您已完成实名认证！");
                return false;
            case 3:
                showMessage("您的身份认证未通过,请再次进行身份认证！");
                return true;
        }
        return false;
    }

    /**
     * 弹窗toast
     */
    private void showPopUpWindowToast(Context mContext) {
        // 用于PopupWindow的View
        View contentView = LayoutInflater.from(mContext).inflate(com.quarero.jmc.core.R.layout.tima_jmc_layout_window_check_authentication, null);
        TextView tvCancel = (TextView) contentView.findViewById(com.quarero.jmc.core.R.id.iv_authentication_cance);
        TextView tvGo = (TextView) contentView.findViewById(com.quarero.jmc.core.R.id.tv_go_authentication);
        // 创建PopupWindow对象，指定宽度和高度
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With outside touches disabled and the window filling the screen, the two buttons are the
        // way out of this popup.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Cancelling certification also closes the hotspot screen.
                killMyself();
            }
        });

        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Opens the certification screen and finishes this one, so returning does not land
                // back here.
                startActivity(new Intent(HotSpotActivity.this, CertifyServiceActivity.class));
                killMyself();
            }
        });

    }

    private void showDialog() {
        // Not cancelable, so the user must choose: the positive button opens online service and
        // leaves this screen open; the negative button finishes it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(com.quarero.jmc.core.R.string.str_tima_jmc_unicom_4_4_2_notice)
                .setCancelable(false)
                .setPositiveButton("去在线客服", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SuperCommonImplUtils.getSuperCommon().gotoServiceOnline(HotSpotActivity.this);
                    }
                }).setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        killMyself();
                    }
                }).create();
        dialog.show();
    }


    /**
     * Copies the local settings onto every widget and brings mode and onoff back in line with
     * modeType and wifiStatus. Only an exact "OPEN" checks the hot switch.
     */
    private void updateWifiData() {
        tvHotName.setText(ssid);
        etSsidName.setText(ssid);
        tvHotPw.setText(password);
        etSsidPwd.setText(password);
        if (modeType.equalsIgnoreCase("WPA2-PSK")) {
            mode = "1";
            // These calls are programmatic, so the isPressed guards in the listeners skip them.
            cbSafeSwitch.setChecked(true);
            tvSafeSwitch.setText(modeType);
        } else {
            mode = "2";
            cbSafeSwitch.setChecked(false);
            tvSafeSwitch.setText("开放");
        }
        if (wifiStatus.equals("OPEN")) {
            onoff = "1";
            cbHotSwitch.setChecked(true);
        } else {
            onoff = "0";
            cbHotSwitch.setChecked(false);
        }
    }

    private void startFlowTask() {
        // Queries once immediately with true, then every two minutes with false on a single
        // background thread. Each periodic call to the presenter comes from that thread.
        mPresenter.getFlowDataByVin(vin, true);
        mTimer = new ScheduledThreadPoolExecutor(1);
        // 定时查询流量信息--每隔两分钟查询一次接口数据
        mTimer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                mPresenter.getFlowDataByVin(vin, false);
            }
        }, 2, 2, TimeUnit.MINUTES);

    }

    private void stopFlowTask() {
        if (mTimer != null) {
            // shutdown stops further runs. Nulling the field makes a repeated call do nothing and
            // lets startFlowTask create a fresh executor.
            mTimer.shutdown();
            mTimer = null;
        }
    }


    @OnClick({R.id.btn_submit, R.id.tv_arrow, R.id.iv_ssid_edit, R.id.iv_pwd_edit, R.id.rl_data_dosage})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.quarero.jmc.core.R.id.tv_arrow) {
            // Expanding reloads the config with false, so the real-name check runs only on the
            // first load from initData. Collapsing stops any flow polling.
            if (!isExpanded) {
                isExpanded = true;
                tvArrow.setImageResource(com.quarero.jmc.core.R.mipmap.setting_detail_icon_up);
                llExpandableList.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                rlDataDosage.setVisibility(View.VISIBLE);
                mPresenter.getVehicleConfig(false, vin);
            } else {
                isExpanded = false;
                tvArrow.setImageResource(com.quarero.jmc.core.R.mipmap.setting_detail_icon_down);
                llExpandableList.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
                rlDataDosage.setVisibility(View.GONE);
                stopFlowTask();
            }
        } else if (id == com.quarero.jmc.core.R.id.iv_ssid_edit) {
            etSsidName.selectAll();
        } else if (id == com.quarero.jmc.core.R.id.iv_pwd_edit) {
            etSsidPwd.selectAll();
        } else if (id == com.quarero.jmc.core.R.id.rl_data_dosage) {
            startActivity(new Intent(this, DataDosageActivity.class));
        } else if (id == com.quarero.jmc.core.R.id.btn_submit) {
            // The fields are validated before they are assigned, so a rejected entry leaves ssid
            // and password as they were.
            String newSsid = etSsidName.getText().toString();
            String newPassword = etSsidPwd.getText().toString();
            // The SSID may hold only 1 to 32 letters or digits. The password pattern allows 8 to
            // 20 letters, digits or the listed ASCII and full-width punctuation.
            if (!RegExUtils.match("[\\da-zA-Z]{1,32}", newSsid)) {
                Toast.makeText(this, "SSID由1-32位字母或数字组成", Toast.LENGTH_SHORT).show();
            } else if (!RegExUtils.match("[\\da-zA-Z`~·`!@#￥$%^……&*()\\-_=+\\[\\]{}\\|\\\\;:‘'“”\",<.>/?]{8,20}", newPassword)) {
                Toast.makeText(this, "SSID密码由8-20位英文字符组成", Toast.LENGTH_SHORT).show();
            } else {
                ssid = newSsid;
                password = newPassword;
                // This name makes onActivityResult send the full update request with its second
                // argument false.
                item.setName(nameWifiUpdate);
                mPresenter.inputPinCode(this, item);
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showLoading(int resId) {
        String message = getString(resId);
        showLoadingDialog(message);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        UiUtils.makeText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Request code 1000 is the only code onActivityResult handles.
        startActivityForResult(intent, 1000);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shutting down the executor on destroy keeps the two-minute task from calling the
        // presenter after the activity is gone.
        stopFlowTask();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reached only when the PIN screen returned without a usable result. The earlier tap is
        // undone by inverting the switch and the status it set, and isPressed keeps the listener
        // from firing.
        if (onPinBack) {
            // Android delivers onActivityResult before onResume, so a valid PIN result has already
            // cleared onPinBack and this branch is skipped.
            undoToggle();
            onPinBack = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed PIN screen leaves onPinBack set, so the following onResume undoes
        // the toggle.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    // This local item shadows the field; routing uses the copy returned by the PIN
                    // screen.
                    CarRemoteServiceItem item = (CarRemoteServiceItem) data.getSerializableExtra("data");
                    String pin = data.getStringExtra("pin");
                    // The item, its op, opType and name, and the pin must all be non-empty.
                    // Otherwise the result is ignored and onPinBack stays true.
                    if (!(item == null || TextUtils.isEmpty(item.getOp()) || TextUtils.isEmpty(item.getOpType()) || TextUtils.isEmpty(pin) || TextUtils.isEmpty(item.getName()))) {
                        onPinBack = false;
                        if (nameWifiUpdate.equals(item.getName())) {//更新wifi
                            mPresenter.requestControl(item.getName(), false, pin, vin, item.getOpType(), onoff, item.getOp(), ssid, password, mode);
                        } else if (nameWifiRefresh.equals(item.getName())) {// 刷新Wi热点
                            mPresenter.requestControl(pin, vin, item.getOpType(), item.getOp());
                        } else {
                            // The switch toggles ("开启热点" or "关闭热点") land here, with the second
                            // argument true and the onoff set by the listener.
                            mPresenter.requestControl(item.getName(), true, pin, vin, item.getOpType(), onoff, item.getOp(), ssid, password, mode);
                        }

                    }
                    break;
            }
        }
    }


    @Override
    public void getVehicleConfig(boolean showRealName, VehicleConfigVoResponse response) {
        if (response != null) {
            if (response.getVehicleConfig() != null) {
                VehicleConfigVoResponse.VehicleConfig config = response.getVehicleConfig();

                /*因有些车辆的config会没有数据*/
                if (TextUtils.isEmpty(config.getSsid()))
                    return;

                LogUtils.debugInfo(TAG, "VehicleConfigVoResponse:"+config.toString());

                // Spaces are removed from the SSID and the password; for example "ab 12" becomes
                // "ab12".
                ssid = config.getSsid().replace(" ", "").trim();
                password = config.getWifiPwd().replace(" ", "").trim();
                if (!TextUtils.isEmpty(config.getPwdEnCodeType())) {
                    modeType = config.getPwdEnCodeType();
                }
                // Like modeType, the local status keeps its old value when the response is empty.
                if (!TextUtils.isEmpty(config.getWifiStatus())) {
                    wifiStatus = config.getWifiStatus();
                }

                updateWifiData();

            }
        }
        // True only for the call made from initData, so the real-name check runs at most once per
        // screen.
        if (showRealName) {
            checkIsRealName();
        }
    }

    @Override
    public void showControlSucceed(String state) {
        // The state string picks the toast; any value other than OPEN, CLOSE or UPDATE gets the
        // generic success text.
        String toast = "远程指令执行成功";
        if ("OPEN".equals(state)) {
            toast = "WIFI热点开启成功";
        } else if ("CLOSE".equals(state)) {
            toast = "WIFI热点关闭成功";
        } else if ("UPDATE".equals(state)) {
            toast = "WIFI热点修改成功";
        }
        showMessage(toast);
        // Stores the settings that were just applied, using the local fields that were set before
        // the command was sent.
        setVehicleWifiConfig();
    }

    private void setVehicleWifiConfig() {
        // Builds the stored config from the current local fields. After a toggle, wifiStatus
        // already holds the value the switch listener set.
        VehicleConfigRequest request = new VehicleConfigRequest();
        request.setVin(vin);
        request.setSsid(ssid);
        request.setWifiPwd(password);
        request.setPwdEnCodeType(modeType);
        request.setWifiStatus(wifiStatus);
        mPresenter.setVehicleConfig(request);
    }

    @Override
    public void showControlFailed() {
        // Called only when a switch command failed.
        undoToggle();
    }

    /** Inverts the hot switch and the status it set, undoing the toggle made before the PIN step. */
    private void undoToggle() {
        // Flips whichever way the switch now points and resets onoff and wifiStatus to match. The
        // programmatic setChecked passes the listener's isPressed check as false.
        if (cbHotSwitch.isChecked()) {
            cbHotSwitch.setChecked(false);
            onoff = "0";
            wifiStatus = "CLOSE";
        } else {
            cbHotSwitch.setChecked(true);
            onoff = "1";
            wifiStatus = "OPEN";
        }
    }

    @Override
    public void getFlowDataByVin(SimFlowDataResponse response) {
        if (response.getData() == null) {
        }
    }

    /**
     * 热点刷新 WIFI信息接口
     */
    @Override
    public void onWifiInfoSucceed(VehicleControlWifiResultResponse.Result response) {
        // Each field is replaced only when the refresh returns a non-empty value, so missing parts
        // keep their previous values.
        if (response != null) {
            if (response.getResponseData() != null) {
                LogUtils.debugInfo(TAG, "WIFI info: " + response.toString());
                VehicleControlWifiResultResponse.Result.ResponseData data = response.getResponseData();
                LogUtils.debugInfo(data.toString() + "刷新数据Test-test");
                if (!TextUtils.isEmpty(data.getSsid().getVal())) {
                    ssid = data.getSsid().getVal().replace(" ", "").trim();
                    LogUtils.debugInfo(ssid +"ssid测试");
                }
                if (!TextUtils.isEmpty(data.getPassword().getVal())) {
                    password = data.getPassword().getVal().replace(" ", "").trim();
                    LogUtils.debugInfo(ssid + "password测试");

                }
                if (!TextUtils.isEmpty(data.getMode().getVal())) {
                    // Only "1" and "2" are mapped. Any other mode value leaves both modeType and
                    // mode unchanged.
                    if ("1".equals(data.getMode().getVal())) {
                        modeType = "WPA2-PSK";
                        mode = data.getMode().getVal();
                    } else if ("2".equals(data.getMode().getVal())) {
                        modeType = "开放";
                        mode = data.getMode().getVal();
                    }
                }
                if (!TextUtils.isEmpty(data.getStatus().getVal())) {
                    // Status "1" maps to OPEN and "0" to CLOSE; any other value leaves wifiStatus
                    // and onoff as they were.
                    if ("1".equals(data.getStatus().getVal())) {

                        wifiStatus = "OPEN";
                        onoff = data.getStatus().getVal();


                    } else if ("0".equals(data.getStatus().getVal())) {
                        wifiStatus = "CLOSE";
                        onoff = data.getStatus().getVal();
                    }
                }
                // Shows the refreshed values, then saves them to the vehicle config so a later
                // load returns the same settings.
                updateWifiData();
                setVehicleWifiConfig();
            }
        }
    }
}
