/*
 * Identity-check screen: it shows the stored phone number as read-only, lets the user request a
 * code and type it, and sends clicks by id to WindowPasswordEXPresenterImpl. The presenter calls
 * back setTimer, cancelTimer, showToast, next and back, and reads input through getMobile and
 * getValid. A 60-second CountDownTimer blocks the get-code label and shows the remaining seconds
 * until it finishes or is cancelled. next opens WindowPasswordEXEnterActivity with the phone
 * number.
 */
package com.velranor.apppro.window.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.supercontract.WindowPasswordEXContract;
import com.velranor.apppro.window.superpresenter.WindowPasswordEXPresenterImpl;
import com.velranor.apppro.window.utils.SuperControllerUtils;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.SuperViewUtil;

public class WindowPasswordEXActivity extends BaseActivity implements WindowPasswordEXContract.View {

    /**
     * Stays null until setTimer runs. cancelTimer dereferences it directly, so it must follow
     * setTimer; onDestroy checks for null.
     */
    private CountDownTimer timer;
    private WindowPasswordEXContract.Presenter presenter;

    @BindView(R.id.tima_newcommon_back)
    ImageView timaCommonBackBtn;
    @BindView(R.id.tima_newcommon_title)
    TextView timaCommonTitle;
    @BindView(R.id.tima_register_common_enterphone)
    EditText timaRegisterCommonEnterphone;
    @BindView(R.id.tima_register_common_enter_cap)
    EditText timaRegisterCommonEnterCap;
    @BindView(R.id.tima_common_getcap_valid1)
    TextView timaCommonGetcapValid1;
    @BindView(R.id.tima_common_next1)
    TextView timaCommonNext1;
    @BindView(R.id.tima_common_actionbar)
    View timaCommonActionbar;
    /**
     * Read once in initView from the stored value under "TIMANETWORK_PHONENUMBER_KEY"; next passes
     * this value on.
     */
    private String phonenumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timanet_newexps;
    }

    @Override
    public void initView() {
        timaCommonTitle.setText("验证身份");

        phonenumber = SuperManage.superSp().getValue(getApplicationContext(), "TIMANETWORK_PHONENUMBER_KEY");
        timaRegisterCommonEnterphone.setText(phonenumber);
        // A null key listener makes the field uneditable, so getMobile returns the stored number.
        timaRegisterCommonEnterphone.setKeyListener(null);
        // The presenter is created after the fields are filled, so its onCreate can already read
        // getMobile.
        presenter = new WindowPasswordEXPresenterImpl(this, this);
        presenter.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();
        int statusBarHeight = SuperViewUtil.getStatusBarHeight(this);
        timaCommonActionbar.getLayoutParams().height = statusBarHeight;
    }

    @OnClick({R.id.tima_newcommon_back, R.id.tima_common_getcap_valid1, R.id.tima_common_next1})
    public void onClick(View view) {

        int id = view.getId();
        // Same 2000 ms repeat filter as the other screens, keyed by view id.
        if (!SuperControllerUtils.isFastDoubleClick(id, 2000L)) {
            presenter.onClick(id);
        }
    }


    @Override
    public void next() {
        WindowPasswordEXEnterActivity.startAct(this, phonenumber, true);
    }


    @Override
    public void back() {
        finish();
    }

    @Override
    public void setTimer() {
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label is made unclickable on every tick, so a new code request cannot start
                // while the countdown runs.
                timaCommonGetcapValid1.setClickable(false);
                // One second is subtracted: the first tick, near 60000 ms left, shows 59, and 5400
                // ms left shows 4. A tick with under 1000 ms left would give -1, which is clamped
                // to 0.
                long second = millisUntilFinished / 1000 - 1;
                if (second < 0) {
                    second = 0;
                }
                timaCommonGetcapValid1.setText("重新获取(" + second + ")");
            }

            @Override
            public void onFinish() {
                // When the full minute has passed, the label is re-enabled and its original text
                // restored.
                timaCommonGetcapValid1.setClickable(true);
                timaCommonGetcapValid1.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void cancelTimer() {
        // Leaves the label in the same state as onFinish, so a cancelled countdown looks like a
        // finished one.
        timer.cancel();
        timaCommonGetcapValid1.setClickable(true);
        timaCommonGetcapValid1.setText("获取验证码");
    }

    @Override
    public void showToast(String value) {
        Toast.makeText(this, value, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getMobile() {
        return timaRegisterCommonEnterphone.getText().toString();
    }

    @Override
    public String getValid() {
        return timaRegisterCommonEnterCap.getText().toString();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        // Cancelling stops further ticks from touching views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
