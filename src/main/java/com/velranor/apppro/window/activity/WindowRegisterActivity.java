/*
 * First registration step: it collects a phone number and a verification code, gates the next
 * button on an agreement checkbox, and counts down before another code can be requested. initView
 * sizes the status-bar spacer, creates the presenter with this activity as its view, calls
 * presenter.onCreate, and attaches the checkbox and agreement-link listeners. Debounced clicks on
 * back, next and get-code go to presenter.onClick. The presenter can then call back into next,
 * back, setTimer, cancelTimer and showToast through the contract. onDestroy releases the presenter
 * and cancels any running countdown.
 */
package com.velranor.apppro.window.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.supercontract.WindowRegisterContract;
import com.velranor.apppro.window.superpresenter.WindowRegisterPresenterImpl;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperViewUtil;

/**
 *注册首页（1）
 *
 */

public class WindowRegisterActivity extends BaseActivity implements WindowRegisterContract.View {


    @BindView(R.id.tima_newcommon_back)
    ImageView timaCommonBackBtn;
    @BindView(R.id.tima_newcommon_title)
    TextView timaCommonTitle;
    @BindView(R.id.tima_common_next1)
    TextView timaCommonNext1;
    @BindView(R.id.tima_register_common_enterphone)
    EditText timaRegisterCommonEnterphone;

    @BindView(R.id.tima_register_common_enter_cap)
    EditText timaRegisterCommonEnterCap;
    @BindView(R.id.tima_common_getcap_valid1)
    TextView timaCommonGetcapValid1;
    @BindView(R.id.tima_common_actionbar)
    View timaCommonActionbar;

    @BindView(R.id.tima_register_checked)
    CheckBox timaRegisterChecked;
    @BindView(R.id.tima_register_personal)
    TextView timaRegisterPersonal;
    @BindView(R.id.tima_register_personal2)
    TextView timaRegisterPersonal2;
    private WindowRegisterContract.Presenter presenter;
    /**
     * The running countdown, or null; cancelTimer and onDestroy cancel it.
     */
    private CountDownTimer timer = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timanet_newregister;
    }

    @Override
    public void initView() {
        //状态栏高度
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);

        timaCommonTitle.setText("注册");

        //初始化
        presenter = new WindowRegisterPresenterImpl(this, this);
        //业务开始
        presenter.onCreate();
        //监听checkbox
        timaRegisterChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box enables the next button with the commit background; unchecking
                // disables it and switches to the unclickable background.
                clickableOrNot(isChecked,timaCommonNext1);
            }
        });
        timaRegisterPersonal.setOnClickListener(v -> {

            Intent intent = new Intent(WindowRegisterActivity.this, WindowAgreementActivity.class);
            // The two links open the same agreement screen and differ only by agreementType 1 or
            // 2.
            intent.putExtra("agreementType",1);
            startActivity(intent);
        });

        timaRegisterPersonal2.setOnClickListener(v -> {
            Intent intent = new Intent(WindowRegisterActivity.this, WindowAgreementActivity.class);
            intent.putExtra("agreementType",2);
            startActivity(intent);
        });
        // View.setOnClickListener makes a view clickable, so this reset holds only if it runs
        // after the next button's listener is attached. Until the box is checked, the button then
        // ignores taps.
        timaCommonNext1.setClickable(false);
    }


    //开启下一步
    @Override
    public void next() {

        // Passes the phone field's text as entered, untrimmed, under the phonenumber extra.
        startActivity(new Intent(WindowRegisterActivity.this, WindowPasswordEnterActivity.class)
                .putExtra("phonenumber", getPhoneNumber()));
    }

    //关闭当前界面
    @Override
    public void back() {
        finish();
    }

    //开启倒计时
    @Override
    public void setTimer() {

        // Runs 60 s in total, ticking about once per second.
        timer  = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Disabled on every tick, so no new code can be requested until onFinish
                // re-enables it.
                timaCommonGetcapValid1.setClickable(false);
                // Whole seconds left minus one, clamped at zero. For example, 59500 ms gives 59,
                // shown as 58; anything under 1000 ms gives 0 minus 1 and shows 0.
                long tickTime = millisUntilFinished / 1000;
                tickTime -= 1;
                if (tickTime < 0) {
                    tickTime = 0;
                }
                timaCommonGetcapValid1.setText("剩余"+tickTime+"s");
                timaCommonGetcapValid1.setTextColor(ContextCompat.getColor(WindowRegisterActivity.this,R.color.gray_light));
            }

            @Override
            public void onFinish() {

                timaCommonGetcapValid1.setClickable(true);
                timaCommonGetcapValid1.setText("获取验证码");
                timaCommonGetcapValid1.setTextColor(ContextCompat.getColor(WindowRegisterActivity.this,R.color.blue_light));
            }
        }.start();


    }

    //关闭时间
    @Override
    public void cancelTimer() {
        if (timer != null) {

            //取消
            timer.cancel();

        }
        // Re-enables the button and restores its label and colour even when no timer was ever
        // started.
        timaCommonGetcapValid1.setClickable(true);
        timaCommonGetcapValid1.setText("获取验证码");
        timaCommonGetcapValid1.setTextColor(ContextCompat.getColor(WindowRegisterActivity.this,R.color.blue_light));
    }

    //提示
    @Override
    public void showToast(String value) {
        Toast.makeText(this,value,Toast.LENGTH_SHORT).show();
    }

    //获取验证码
    @Override
    public String getCapValue() {
        // Returned untrimmed, spaces included, as is the phone number below.
        return timaRegisterCommonEnterCap.getText().toString();
    }

    //获取手机号码
    @Override
    public String getPhoneNumber() {

        return timaRegisterCommonEnterphone.getText().toString();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //设置高度
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
    }

    @OnClick({R.id.tima_newcommon_back, R.id.tima_common_next1, R.id.tima_common_getcap_valid1})
    public void onClick(View view) {

        int viewID = view.getId();

        // The presenter sees the id only when isFastDoubleClick returns false for it with 2000 as
        // its second argument.
        if (!(SuperControllerUtils.isFastDoubleClick(viewID, 2000))) {
            presenter.onClick(viewID);
        }
    }

    /**
     * 取消动作
     */
    @Override
    protected void onDestroy() {

        //取消presenter
        presenter.onDestroy();
        //取消倒计时
        if (timer != null) {
            //取消
            timer.cancel();
            //释放
            timer = null;
        }
        // The presenter is released and the countdown cancelled before super.onDestroy. A live
        // timer would otherwise keep updating this screen's text view after the screen is
        // destroyed.
        super.onDestroy();
    }

    //按钮可否使用
    private void clickableOrNot(boolean clickable, TextView textView){
        // Keeps clickability and background in step, so the button's look matches whether it
        // responds.
        if (clickable){
            textView.setClickable(true);
            textView.setBackgroundResource(R.drawable.shape_bg_commit);
        }else {
            textView.setClickable(false);
            textView.setBackgroundResource(R.drawable.login_btn_unclick_backgroud);
        }
    }
}
