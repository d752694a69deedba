/*
 * Collects a feedback entry and submits it to the server through WindowFeedbackModelImpl. The
 * entry is a problem type chosen from the tima_feedback_types array plus free text. Every click is
 * routed through onClick by view id. Opening past feedback and submitting both go through
 * httpIsLogin, and the action runs from its isLogin callback. The activity watches its own text
 * field to keep a character counter current, and after a successful submit it opens
 * WindowFeedback2Activity and closes itself.
 */
package com.velranor.apppro.window.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.beans.SuperResponseBean;
import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.interfaces.SuperIsLoginListener;
import com.velranor.apppro.window.supermodel.WindowFeedbackModelImpl;
import com.velranor.apppro.window.utils.ExceptionHandler;
import com.velranor.apppro.window.utils.SuperManage;
import com.velranor.apppro.window.utils.SuperViewUtil;

import java.util.Map;

/**
 * 意见反馈：选择问题类型，填写内容（显示字数），提交；右上角打开我的反馈
 */
public class WindowFeedback1Activity extends BaseActivity implements TextWatcher {

    /**
     * initView dereferences these view fields at once, so they must already be bound to the layout
     * when it runs.
     */
    ImageView timaNewcommonBack;
    TextView timaNewcommonTitle;
    TextView timaNewcommonRight;
    EditText timaFeedback1Editext;
    TextView timaFeedback1Sumword;
    TextView timaFeedbackOffer;
    TextView timaFeedback1ProType;
    View timaFeedback1SelectPro;
    View timaCommonActionbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timanet_feedback1;
    }

    @Override
    public void initView() {
        timaNewcommonTitle.setText("意见反馈");
        timaNewcommonRight.setText("我的反馈");
        timaNewcommonRight.setVisibility(View.VISIBLE);
        // Defaults the type label to the first array entry, so a submit made without opening the
        // picker still sends a type.
        timaFeedback1ProType.setText(getResources().getStringArray(R.array.tima_feedback_types)[0]);
        timaFeedback1Editext.addTextChangedListener(this);
        // Called once by hand so the counter shows the starting length, for example "0/200",
        // before the user types anything.
        afterTextChanged(timaFeedback1Editext.getText());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sizes the action bar spacer to the status bar height by changing its layout params in
        // place. Because this is in onStart, it runs again each time the screen comes back.
        timaCommonActionbar.getLayoutParams().height = SuperViewUtil.getStatusBarHeight(this);
    }

    /**
     * Dispatches by view id. This must be set as the click handler of the back, right, type-picker
     * and submit views, since nothing in this class attaches listeners.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tima_newcommon_back) {
            finish();
        } else if (id == R.id.tima_newcommon_right) {
            SuperManage.mainMethodInstance().httpIsLogin(this, new SuperIsLoginListener() {
                @Override
                public void isLogin() {
                    startActivity(new Intent(WindowFeedback1Activity.this, WindowFeedback2Activity.class));
                }
            });
        } else if (id == R.id.tima_feedback1_select_pro) {
            new MaterialDialog.Builder(this).title("问题类型").items(R.array.tima_feedback_types)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            timaFeedback1ProType.setText(text);
                        }
                    }).show();
        } else if (id == R.id.tima_feedback_offer) {
            // Trimmed, so text made only of spaces counts as empty and is rejected before any
            // login check or network call. It is final so the login callback can capture it.
            final String content = timaFeedback1Editext.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // submit runs only from the isLogin callback, with the text captured at the moment of
            // the click.
            SuperManage.mainMethodInstance().httpIsLogin(this, new SuperIsLoginListener() {
                @Override
                public void isLogin() {
                    submit(content);
                }
            });
        }
    }

    private void submit(String content) {
        // Every callback branch below cancels this loading message first, so both success and
        // failure must keep that call.
        SuperManage.instance().loading(this).loadingMessage("提交中...");
        // Sends the label text currently displayed as the problem type, not an index into the
        // array.
        new WindowFeedbackModelImpl().addAdvice(timaFeedback1ProType.getText().toString(), content, new OnDataListener() {
            @Override
            public void successData(String success) {
                SuperManage.instance().loading(WindowFeedback1Activity.this).loadingCancel();
                SuperResponseBean bean = new Gson().fromJson(success, SuperResponseBean.class);
                // The server's own success flag decides the outcome. A failed request comes back
                // with errmsg shown as a toast.
                if (bean.isSuccess()) {
                    Toast.makeText(WindowFeedback1Activity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    // Opens the feedback list and finishes, so pressing back does not return to a
                    // form that was already submitted.
                    startActivity(new Intent(WindowFeedback1Activity.this, WindowFeedback2Activity.class));
                    finish();
                } else {
                    Toast.makeText(WindowFeedback1Activity.this, bean.getErrmsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failData(String fail) {
                SuperManage.instance().loading(WindowFeedback1Activity.this).loadingCancel();
                ExceptionHandler.handleException(fail);
            }

            @Override
            public Map<String, String> requstData() {
                // No extra request parameters are supplied, because addAdvice receives the type
                // and content as arguments.
                return null;
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only displays the current length against 200. No limit is enforced here, so a longer
        // text shows, for example, "230/200".
        timaFeedback1Sumword.setText(s.length() + "/200");
    }
}
