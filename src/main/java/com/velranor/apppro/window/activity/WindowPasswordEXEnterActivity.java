/*
 * Lets the user set a new password for a mobile number. The screen is titled as a change or a
 * recovery depending on how it was started. startAct packs the mobile and an update flag into the
 * intent, and initView reads them back, creates the presenter and wires the two visibility
 * checkboxes. Clicks on the bound buttons must pass a 2000 ms repeat check and are then forwarded
 * by view id to the presenter, which calls back into getUserInfor, showToast, next and back. The
 * presenter lives from initView until onDestroy.
 */
package com.velranor.apppro.window.activity;

import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.beans.SuperEnterUserInfoBean;
import com.velranor.apppro.window.supercontract.WindowPasswordEXEnterContract;
import com.velranor.apppro.window.superpresenter.WindowPasswordEXEnterPresenterImpl;
import com.velranor.apppro.window.utils.SuperCommonImplUtils;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.SuperViewUtil;

/**
 * description：忘记密码完成设置新密码
 */
public class WindowPasswordEXEnterActivity extends BaseActivity implements WindowPasswordEXEnterContract.View{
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
    @BindView(R.id.tima_personal_show) LinearLayout timaPersonalShow;
    /**
     * Set in initView; onClick and onDestroy both assume initView has already run.
     */
    private WindowPasswordEXEnterContract.Presenter presenter;
    /**
     * Intent extra keys written by startAct and read in initView; a caller building its own intent
     * must use these same keys.
     */
    public static final String TAG_UPDATE = "update";
    public static final String TAG_MOBILE = "mobile";
    /**
     * Mobile number from the TAG_MOBILE extra; it stays null when the extra is absent and is
     * passed on unchanged by getUserInfor.
     */
    private String phonenumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timanet_password_enter;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing TAG_UPDATE extra counts as false, so the screen falls back to the recovery
        // title.
        if (intent.getBooleanExtra(TAG_UPDATE, false)) {
            timaCommonTitle.setText("修改密码");
        } else {
            timaCommonTitle.setText("找回密码");
        }
        phonenumber = intent.getStringExtra(TAG_MOBILE);
        presenter = new WindowPasswordEXEnterPresenterImpl(this, this);
        presenter.onCreate();
        // The tima_personal_show row is hidden and the next button is made clickable with the
        // active background at once. No listener is set on timaRegisterChecked here, so nothing
        // later disables the button.
        timaPersonalShow.setVisibility(View.GONE);
        timaCommonNext1.setClickable(true);
        timaCommonNext1.setBackgroundResource(R.drawable.login_btn_backgroud);
        // Each visibility checkbox toggles only its own field through showOrHide.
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
    }

    @OnClick({R.id.tima_common_next1, R.id.tima_register_personal, R.id.tima_newcommon_back})
    public void onClick(View view) {
        int id = view.getId();
        // 快速连续点击
        if (!SuperControllerUtils.isFastDoubleClick(id, 2000)) {
            presenter.onClick(id);
        }
    }

    @Override
    public void next() {
        // The activity stack is cleared through the shared utility first, and then the login
        // screen is started from this activity's context.
        SuperCommonImplUtils.getSuperCommon().exitAllActivity(this);    // 退出所有activity
        SuperManage.mainMethodInstance().gotoLogin(this);
    }

    /**
     * 描述：控制下一步点击事件和背景图片
     */
    private void clickableOrNot(boolean isSelect, TextView textView) {
        // true enables the view and gives it the active background; false disables it and swaps in
        // the greyed background, so clickability and look change together.
        if (isSelect == true) {
            textView.setClickable(true);
            textView.setBackgroundResource(R.drawable.login_btn_backgroud);
        } else {
            textView.setClickable(false);
            textView.setBackgroundResource(R.drawable.login_btn_unclick_backgroud);
        }
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public SuperEnterUserInfoBean getUserInfor() {
        // A new bean is built on every call from the current field text, so the presenter gets
        // whatever is typed at that moment. The two passwords are not compared here.
        SuperEnterUserInfoBean infoBean = new SuperEnterUserInfoBean();
        infoBean.setMobile(phonenumber);
        infoBean.setPassword1(timaCommonFirstPs.getText().toString());
        infoBean.setPassword2(timaCommonSecondPs.getText().toString());
        return infoBean;
    }

    @Override
    public void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * 描述：控制输入框的明文密文显示
     */
    private void showOrHide(boolean isSelect, EditText editText) {
        if (isSelect == true) {
            // Checked applies the password mask and unchecked shows plain text, so the checkbox
            // state maps to masking rather than to showing.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // The cursor is placed at the end of the text after the swap, so typing continues after
        // the existing characters.
        editText.setSelection(editText.getText().length());
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the framework teardown in super.onDestroy.
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * 初始化状态栏透明条高度
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The spacer height is reapplied every time the activity starts, not only on first
        // creation.
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
    }

    public static void startAct(Context context, String mobile, boolean update) {
        // Sets both extras that initView reads. For example, startAct(ctx, mobile, true) gives the
        // change-password title and false gives the recovery title.
        Intent intent = new Intent(context, WindowPasswordEXEnterActivity.class).putExtra(TAG_MOBILE, mobile).putExtra(TAG_UPDATE, update);
        context.startActivity(intent);
    }
}
