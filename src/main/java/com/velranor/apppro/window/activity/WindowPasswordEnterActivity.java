/*
 * Collects a new account's password for a phone number passed in the "phonenumber" extra, under a
 * fixed registration title. initView creates the presenter and wires three checkboxes: two toggle
 * masking on the password fields and the third enables or disables the next button. Clicks on the
 * bound buttons must pass a 1500 ms repeat check before reaching the presenter. The presenter
 * pulls the form through getUserInfo and drives the loading dialog, toasts, next and back.
 * getUserInfo also attaches the push registration id and, when available, the province and
 * coordinates.
 */
package com.velranor.apppro.window.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dyhdyh.widget.loading.dialog.LoadingDialog;
import com.velranor.Interface.YonYou;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.beans.SuperEnterUserInfoBean;
import com.velranor.apppro.window.supercontract.WindowPasswordEnterContract;
import com.velranor.apppro.window.superpresenter.WindowPasswordEnterPresenterImpl;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperViewUtil;
import com.velranor.common.CoordinatesBean;

public class WindowPasswordEnterActivity extends BaseActivity implements WindowPasswordEnterContract.View{
    @BindView(R.id.tima_newcommon_back)
    ImageView timaCommonBackBtn;
    @BindView(R.id.tima_newcommon_title)
    TextView timaCommonTitle;
    @BindView(R.id.tima_common_first_ps)
    EditText timaCommonFirstPs;
    @BindView(R.id.tima_common_second_ps)
    EditText timaCommonSecondPs;
    @BindView(R.id.tima_common_next1)
    TextView timaCommonNext1;
    @BindView(R.id.tima_common_first_ps_sh)
    CheckBox timaCommonFirstPsSh;
    @BindView(R.id.tima_common_second_ps_sh)
    CheckBox timaCommonSecondPsSh;
    @BindView(R.id.tima_register_checked)
    CheckBox timaRegisterChecked;
    @BindView(R.id.tima_register_personal)
    TextView timaRegisterPersonal;
    @BindView(R.id.tima_common_actionbar)
    View timaCommonActionbar;
    private WindowPasswordEnterContract.Presenter presenter;
    /**
     * Read from the "phonenumber" extra, a key written by whatever starts this screen; it is null
     * if the extra is absent.
     */
    private String phoneNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timanet_password_enter;
    }

    @Override
    public void initView() {
        timaCommonTitle.setText("注册");
        presenter = new WindowPasswordEnterPresenterImpl(this, this);
        presenter.onCreate();
        phoneNumber = getIntent().getStringExtra("phonenumber");
        timaCommonFirstPsSh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                showOrHide(b, timaCommonFirstPs);
            }
        });
        timaCommonSecondPsSh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                showOrHide(b, timaCommonSecondPs);
            }
        });
        // timaRegisterChecked gates the next button. Until it is first toggled, the button keeps
        // whatever clickable state and background the layout gives it.
        timaRegisterChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                clickableOrNot(b, timaCommonNext1);
            }
        });
    }

    /**
     * 初始化状态栏透明条高度
     */
    @Override
    protected void onStart() {
        super.onStart();
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
    }

    @Override
    public void next() {
        // Navigation is delegated to YonYou.go with a fixed code, and which screen it opens is
        // decided there.
        YonYou.go(this, 10241001);
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void showToast(String toast) {
        // Concatenating with an empty string means a null message is shown as the text "null"
        // rather than passed through.
        Toast.makeText(this, "" + toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loginBar() {
        // make(this) builds a dialog tied to this activity. cancelLoginBar later closes it through
        // the static cancel without holding a reference.
        LoadingDialog.make(this).show();
    }

    @Override
    public void cancelLoginBar() {
        LoadingDialog.cancel();
    }

    @Override
    public SuperEnterUserInfoBean getUserInfo() {
        // The coordinates may be null, in which case region, longitude and latitude are left unset
        // on the bean.
        CoordinatesBean coordinatesBean = SuperCommonImplUtils.getSuperCommon().getCoordinatesBean(this);
        SuperEnterUserInfoBean infoBean = new SuperEnterUserInfoBean();
        infoBean.setMobile(phoneNumber);
        infoBean.setPassword1(timaCommonFirstPs.getText().toString());
        infoBean.setPassword2(timaCommonSecondPs.getText().toString());
        // The JPush registration id, read with the application context, serves as the device
        // number.
        infoBean.setDeviceNo(JPushInterface.getRegistrationID(getApplicationContext())); // 获取设备码
        if (coordinatesBean != null) {
            infoBean.setRegRegion(coordinatesBean.getmProvince());
            // Appending an empty string turns whatever getmLongitude and getmLatitude return into
            // text for the bean.
            infoBean.setRegLon(coordinatesBean.getmLongitude() + "");
            infoBean.setRegLat(coordinatesBean.getmLatitude() + "");
        }
        return infoBean;
    }

    /**
     * 描述：控制输入框的明文密文显示
     */
    private void showOrHide(boolean isSelect, EditText editText) {
        if (isSelect == true) {
            // A checked box masks the field and an unchecked one shows it in plain text.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Moves the cursor to the end so editing continues after the existing characters.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 描述：控制下一步点击事件和背景图片
     */
    private void clickableOrNot(boolean isSelect, TextView textView) {
        if (isSelect == true) {
            textView.setClickable(true);
            // The enabled state uses shape_bg_commit, a different drawable from the active
            // background on the change-password screen.
            textView.setBackgroundResource(R.drawable.shape_bg_commit);
        } else {
            textView.setClickable(false);
            textView.setBackgroundResource(R.drawable.login_btn_unclick_backgroud);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before super.onDestroy.
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.tima_common_next1, R.id.tima_register_personal, R.id.tima_newcommon_back})
    public void onClick(View view) {
        int id = view.getId();
        // 快速连续点击
        if (!SuperControllerUtils.isFastDoubleClick(id, 1500)) {
            presenter.onClick(id);
        }
    }
}
