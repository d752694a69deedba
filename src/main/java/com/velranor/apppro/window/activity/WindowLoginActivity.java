/*
 * Runs the login screen, which switches between a password form and a phone-plus-verification-code
 * form, and hands every click and back press to a presenter built in initView. The presenter calls
 * back through the view methods. It reads getLoginInfor to build the request, switches the visible
 * form, starts or stops the 60-second code countdown, stores a wxID and opens the register,
 * password-recovery or bind-phone screens. Which form counts as active is read from the visibility
 * of the two first cards, so the show/hide methods and loginStyleController must stay in step. A
 * saved phone number from preferences is put into the active form's number field.
 */
package com.velranor.apppro.window.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dyhdyh.widget.loading.dialog.LoadingDialog;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.supercontract.WindowLoginContract;
import com.velranor.apppro.window.superpresenter.WindowLoginPresenterImpl;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperDeviceUtils;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.SuperViewUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description : WindowLoginActivity.java ：登录
 */
public class WindowLoginActivity extends BaseActivity implements WindowLoginContract.View, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "WindowLoginActivity";

    @BindView(R.id.tima_login_phone_number)
    EditText timaLoginPhoneNumber;
    @BindView(R.id.tima_login_getvalid_code_1)
    TextView timaLoginGetvalidCode1;
    @BindView(R.id.tima_login_phone_controller_1)
    CardView timaLoginPhoneController1;
    @BindView(R.id.tima_login_enter_valid_code)
    EditText timaLoginEnterValidCode;
    @BindView(R.id.tima_login_phone_controller_2)
    CardView timaLoginPhoneController2;
    @BindView(R.id.tima_login_ps_ed_number)
    EditText timaLoginPsEdNumber;
    @BindView(R.id.tima_login_ps_controller_1)
    CardView timaLoginPsController1;
    @BindView(R.id.tima_login_ps_ed_enterps)
    EditText timaLoginPsEdEnterps;
    @BindView(R.id.tima_login_ps_showhideps_1)
    CheckBox timaLoginPsShowhideps1;
    @BindView(R.id.tima_login_ps_controller_2)
    CardView timaLoginPsController2;
    @BindView(R.id.tima_login_phone_1)
    TextView timaLoginPhone1;
    @BindView(R.id.tima_login_forgetps_1)
    TextView timaLoginForgetps1;
    @BindView(R.id.tima_login_login_btn)
    Button timaLoginLoginBtn;
    @BindView(R.id.tima_login_newuser_1)
    TextView timaLoginNewuser1;

    @BindView(R.id.tima_common_actionbar)
    View timaCommonActionbar;

    //第三方登录布局隐藏标题
    @BindView(R.id.third_login_notice)
    View thirdLoginNotice;
    @BindView(R.id.img_wechat)
    ImageView imgWeChat;

    private View linePs, linePhone;
    private RadioGroup radioGroup;
    /**
     * Phone number read from the preference key in initView; when it is empty or null,
     * setSaveNumber leaves both fields alone.
     */
    private String saveNumber;
    /**
     * Null until setTimer runs; onDestroy cancels it and sets it back to null.
     */
    private CountDownTimer timer = null;
    private WindowLoginContract.Presenter presenter;

    /**
     * Launch intent, cached by createSetting; it must be set before initView reads the login type
     * from it.
     */
    private Intent mIntent;
    /**
     * Set only through setWxId; once non-empty it makes every non-password login send pwdType 3
     * until it is replaced.
     */
    private String wxID;


    @Override
    public int getLayoutId() {
        return R.layout.activity_timanet_newlogin;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // createSetting fills mIntent, which the presenter line reads, so it must come first;
        // without the extra the presenter gets login type 2.
        createSetting();
        presenter = new WindowLoginPresenterImpl(this, this);
        presenter.onCreate(mIntent.getIntExtra("TIMANETWORK_SUPERAPP_LOGINTYPE", 2));
        timaLoginPsShowhideps1.setOnCheckedChangeListener(this);

        linePs = findViewById(R.id.v_line_ps);
        linePhone = findViewById(R.id.v_line_phone);
        radioGroup = (RadioGroup) findViewById(R.id.rbg);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the password button, including -1 when the group is cleared,
                // selects the phone form.
                if (checkedId == R.id.rb_ps_login) {
                    //密码登录
                    loginStyleControllerPs();
                } else {
                    //快捷登录
                    loginStyleControllerPhone();
                }
            }
        });

        // setSaveNumber picks its field from card visibility, so it runs after the presenter and
        // radio listener are set up and uses whichever form is shown by then.
        saveNumber = SuperManage.superSp().getValue(this, "TIMANETWORK_LOGIN_PHONENUMBER_2");
        setSaveNumber();

        //若无微信，则隐藏第三方登录
        if (isWeixinAvilible()) {
            thirdLoginNotice.setVisibility(View.VISIBLE);
            imgWeChat.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space of the notice and icon in the layout.
            thirdLoginNotice.setVisibility(View.INVISIBLE);
            imgWeChat.setVisibility(View.INVISIBLE);
        }
    }

    /**
     Description :是否有安装微信的状态(true表示安装)
     **/
    public boolean isWeixinAvilible() {
        // Scans every installed package with flags 0 and stops at the first name match; a null
        // list returns false, unlike the exception path.
        List<PackageInfo> pinfo = null;
        boolean isHaveWx = false;
        try {
            pinfo = getPackageManager().getInstalledPackages(0);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    if (pinfo.get(i).packageName.
                            equals("com.tencent.mm")) {
                        isHaveWx = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            //查询失败时按已安装处理
            isHaveWx = true;
        }
        return isHaveWx;
    }

    private void createSetting() {
        mIntent = getIntent();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before super.onDestroy, and the timer is cancelled so no later
        // tick or finish callback writes to this screen's views.
        presenter.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();

    }


    /**
     * @Description : WindowLoginActivity ：点击事件
     */
    @OnClick({R.id.tima_login_getvalid_code_1, R.id.tima_login_phone_1, R.id.tima_login_forgetps_1,
            R.id.tima_login_login_btn, R.id.tima_login_newuser_1, R.id.img_wechat})
    public void onClick(View view) {
        // Clicks on the same view id within 2000 ms are dropped; the presenter receives only the
        // id.
        if (!SuperControllerUtils.isFastDoubleClick(view.getId(), 2000)) {//防止双击
            presenter.onClick(view.getId());
        }
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Map<String, String> getLoginInfor() {
        // Password form gives account, deviceNo, mobile, password passed through addSecret,
        // pwdType 1, loginType and deviceCode. Phone form with wxID set gives pwdType 3 and
        // wechatId with no mobile or captcha. With wxID empty or null it gives mobile, captcha and
        // pwdType 2. deviceNo is the push registration id, and deviceCode is added in every
        // branch.
        Map<String, String> maps = new HashMap<>();
        maps.put("account", "admin");
        maps.put("deviceNo", JPushInterface.getRegistrationID(getApplicationContext()));
        if (loginStyleController()) {
            maps.put("mobile", timaLoginPsEdNumber.getText().toString());
            maps.put("password", SuperControllerUtils.addSecret(timaLoginPsEdEnterps.getText().toString()));
            maps.put("pwdType", "1");
            maps.put("loginType", "app");
        } else {
            if (!TextUtils.isEmpty(wxID)) {
                maps.put("pwdType", "3");
                maps.put("loginType", "app");
                maps.put("wechatId", this.wxID);
            } else {
                maps.put("mobile", timaLoginPhoneNumber.getText().toString());
                maps.put("captcha", timaLoginEnterValidCode.getText().toString());
                maps.put("pwdType", "2");
                maps.put("loginType", "app");
            }
        }
        maps.put("deviceCode", SuperDeviceUtils.getDeviceId(this));

        return maps;
    }

    @Override
    public boolean loginStyleController() {

        // True only when the password card is visible and the phone card is not; if both are GONE
        // or both VISIBLE the result is false and getLoginInfor takes the phone or wxID branch.
        return timaLoginPhoneController1.getVisibility() != View.VISIBLE
                && timaLoginPsController1.getVisibility() == View.VISIBLE;
    }

    /**
     * Clicks the phone radio button first. When it was not yet checked, the group listener calls
     * this method again once; the repeated click on a now-checked radio button changes nothing, so
     * the recursion stops. Then the phone cards and line are shown and the password ones hidden.
     */
    @Override
    public void loginStyleControllerPhone() {
        ((RadioButton) findViewById(R.id.rb_phone_login)).performClick();
        timaLoginPhoneController1.setVisibility(View.VISIBLE);
        timaLoginPhoneController2.setVisibility(View.VISIBLE);
        timaLoginPsController1.setVisibility(View.GONE);

        timaLoginPsController2.setVisibility(View.GONE);
        linePs.setVisibility(View.GONE);
        linePhone.setVisibility(View.VISIBLE);
        timaLoginPhone1.setText("密码登录");
    }

    /**
     * Unlike the phone switch, this clicks no radio button, so a direct call from the presenter
     * leaves the group's checked state unchanged.
     */
    @Override
    public void loginStyleControllerPs() {
        timaLoginPsController1.setVisibility(View.VISIBLE);
        timaLoginPsController2.setVisibility(View.VISIBLE);
        timaLoginPhoneController1.setVisibility(View.GONE);
        timaLoginPhoneController2.setVisibility(View.GONE);
        linePs.setVisibility(View.VISIBLE);
        linePhone.setVisibility(View.GONE);
        timaLoginPhone1.setText("快捷登录");
    }

    /**
     * Description : 回显登录的手机号码
     **/
    private void setSaveNumber() {
        // An empty or null saved number leaves both fields untouched. The field of the mode shown
        // (its card) gets it, password first, and the cursor goes to the end of the inserted text.
        if (!TextUtils.isEmpty(saveNumber)) {
            if (timaLoginPsController1.getVisibility() == View.VISIBLE) {
                timaLoginPsEdNumber.setText(saveNumber);
                timaLoginPsEdNumber.setSelection(saveNumber.length());
            } else if (timaLoginPhoneController1.getVisibility() == View.VISIBLE) {
                timaLoginPhoneNumber.setText(saveNumber);
                timaLoginPhoneNumber.setSelection(saveNumber.length());
            }
        }
    }

    @Override
    public void setTimer() {
        // Counts down 60 000 ms with a tick every 1000 ms; the code button stays unclickable until
        // onFinish. Each call builds a new timer and stores it in timer.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timaLoginGetvalidCode1.setClickable(false);
                // Example: 59 400 ms left gives 59 - 1 = 58; a last tick under 1000 ms gives -1,
                // clamped to 0.
                long seconds = (millisUntilFinished / 1000) - 1;
                if (seconds < 0) seconds = 0;
                timaLoginGetvalidCode1.setText("剩余" + seconds + "s");
            }

            @Override
            public void onFinish() {
                timaLoginGetvalidCode1.setClickable(true);
                timaLoginGetvalidCode1.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void wxlogin() {
        ((RadioButton) findViewById(R.id.rb_phone_login)).performClick();
    }

    @Override
    public void startToRegister() {
        startActivity(new Intent(this, WindowRegisterActivity.class));
    }

    @Override
    public void startToForgetPs() {
        // finish runs first, but startActivity still launches the recovery screen; this activity
        // leaves the back stack, so back from there does not return here.
        finish();
        startActivity(new Intent(WindowLoginActivity.this, WindowPasswordFindBackActivity.class));
    }

    @Override
    public void back() {
        final WeakReference<Window> windowWeakReference = new WeakReference<>(getWindow());
        SuperManage.mainMethodInstance().closeKeyboard(this, windowWeakReference.get());
        finish();
    }

    @Override
    public void cancelLoginBar() {
        LoadingDialog.cancel();
    }

    @Override
    public void timerCancel() {
        // Stops the countdown early and restores the same clickable state and label that onFinish
        // sets.
        timer.cancel();
        timaLoginGetvalidCode1.setClickable(true);
        timaLoginGetvalidCode1.setText("获取验证码");
    }

    @Override
    public void gotoBinPhone(String json) {
        // The presenter's json string travels to the bind screen under the extra key json.
        startActivity(new Intent(this, WindowBindPhoneActivity.class).putExtra("json", json));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked masks the password and unchecked shows it; the cursor is then put back at the
        // end of the text.
        if (isChecked) {
            timaLoginPsEdEnterps.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            timaLoginPsEdEnterps.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        timaLoginPsEdEnterps.setSelection(timaLoginPsEdEnterps.getText().length());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter is told of the back key, but the event still goes to the default handling
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        // After super.onStart, the action bar placeholder takes the status bar height; this is
        // reapplied on every start.
        super.onStart();
        //标题栏位置
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
    }

    @Override
    public void setWxId(String id) {
        wxID = id;
    }

    @Override
    public void gotoRegister() {
        Intent intent = new Intent(this, WindowRegisterActivity.class);
        startActivity(intent);
    }

}
