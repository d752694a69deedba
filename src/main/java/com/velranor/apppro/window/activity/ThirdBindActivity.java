/*
 * Shows whether a WeChat account is linked and lets the user unlink it, using
 * WindowSettingModelImpl for both calls. On start it requests the bind info and displays the
 * WeChat id; unbinding resets the view to not bound. Both requests use Listener, which parses
 * every reply as a SuperResponseBean and passes on only the successful ones, showing the error
 * message in a toast otherwise.
 */
package com.velranor.apppro.window.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velranor.apppro.window.R;
import com.velranor.apppro.window.base.BaseActivity;
import com.velranor.apppro.window.beans.SuperResponseBean;
import com.velranor.apppro.window.beans.ThirdBindBean;
import com.velranor.apppro.window.interfaces.OnDataListener;
import com.velranor.apppro.window.supermodel.WindowSettingModelImpl;
import com.velranor.apppro.window.utils.ExceptionHandler;

import java.util.Map;

/**
 * 关联第三方平台：显示微信绑定，已绑定时可解除
 */
public class ThirdBindActivity extends BaseActivity {

    /**
     * One model serves both the info request and the unbind request.
     */
    private final WindowSettingModelImpl model = new WindowSettingModelImpl();
    private TextView wechatState;
    private TextView unbind;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timanet_third_bind;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tima_newcommon_title)).setText("关联第三方平台");
        wechatState = findViewById(R.id.tima_third_bind_wechat_state);
        unbind = findViewById(R.id.tima_third_bind_wechat_unbind);
        findViewById(R.id.tima_newcommon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.unbindWechat(new Listener() {
                    @Override
                    void success(String result) {
                        Toast.makeText(ThirdBindActivity.this, "已解除绑定", Toast.LENGTH_SHORT).show();
                        // null makes showWechat show the not-bound state and hide the unbind
                        // button.
                        showWechat(null);
                    }
                });
            }
        });
        model.getThirdBindInfo(new Listener() {
            @Override
            void success(String result) {
                showWechat(new Gson().fromJson(result, ThirdBindBean.class).getData().getWechatId());
            }
        });
    }

    private void showWechat(String wechatId) {
        // An empty or null id counts as not bound, so the unbind control shows only when there is
        // an id.
        boolean bound = !TextUtils.isEmpty(wechatId);
        wechatState.setText(bound ? "已绑定 " + wechatId : "未绑定");
        unbind.setVisibility(bound ? View.VISIBLE : View.GONE);
    }

    /** 成功时交给 success，失败时提示 */
    private abstract class Listener implements OnDataListener {
        abstract void success(String result);

        @Override
        public void successData(String success) {
            // The raw string, not the bean, goes to success, so each caller parses its own type,
            // as the bind-info request does with ThirdBindBean.
            SuperResponseBean bean = new Gson().fromJson(success, SuperResponseBean.class);
            if (bean.isSuccess()) {
                success(success);
            } else {
                Toast.makeText(ThirdBindActivity.this, bean.getErrmsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void failData(String fail) {
            // Failed requests skip the toast and go to ExceptionHandler instead.
            ExceptionHandler.handleException(fail);
        }

        @Override
        public Map<String, String> requstData() {
            return null;
        }
    }
}
