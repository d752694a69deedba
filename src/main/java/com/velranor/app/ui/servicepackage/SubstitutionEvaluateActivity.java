/*
 * Collects a star rating and a text review for the order whose id came in "orderID", and shows
 * "orderNo" to the user. The button calls submit, which checks the rating, calls loading() and
 * posts the values to the service-package evaluation endpoint. endDialog() runs in onFinished
 * whatever the outcome. The screen closes only after the server reports success.
 */
package com.velranor.app.ui.servicepackage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velranor.app.R;
import com.velranor.app.base.BaseActivity;
import com.velranor.app.https.Http;
import com.velranor.app.utils.Constants;
import com.velranor.app.utils.Tools;
import com.yonyou.lxp.lxp_utils.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;

/**
 * 备用车评价：给 "orderID" 的订单打分并填写评价，提交到服务器
 */
public class SubstitutionEvaluateActivity extends BaseActivity {

    private RatingBar rbEvaluate;
    private EditText etEvaluate;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_substitution_evaluate);
        initTitle("备用车评价");
        orderId = getIntent().getStringExtra("orderID");
        ((TextView) findViewById(R.id.tv_order_no)).setText(getIntent().getStringExtra("orderNo"));
        rbEvaluate = (RatingBar) findViewById(R.id.rb_evaluate);
        etEvaluate = (EditText) findViewById(R.id.et_evaluate);
        findViewById(R.id.btn_sub_evaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // A rating below one star, including the untouched zero, blocks the request and shows a
        // prompt.
        if (rbEvaluate.getRating() < 1) {
            Tools.showToast(mContext, "请为本次服务打分");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // The cast drops any fraction, so 3.5 stars is sent as 3.
        map.put("score", (int) rbEvaluate.getRating());
        // The review text may be empty, because only the rating is checked.
        map.put("content", etEvaluate.getText().toString());
        loading();
        new Http().sendToDms(Constants.HTTP_URL_DMS + "dcsservpack/servpack/callback/pac/stepCarEvaluate", map,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        String errMsg = JsonUtils.getJsonStr(result, "errMsg");
                        // Only resultCode "1" counts as success. Any other code keeps the page
                        // open so the user can submit again.
                        if ("1".equals(JsonUtils.getJsonStr(result, "resultCode"))) {
                            Tools.showToast(mContext, "评价成功");
                            finish();
                        } else if (!TextUtils.isEmpty(errMsg)) {
                            Tools.showToast(mContext, errMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // A network or callback error shows one fixed message and keeps the page
                        // open.
                        Tools.showToast(mContext, "网络连接失败，请稍后重试");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                    }

                    @Override
                    public void onFinished() {
                        // xUtils calls this after success, error or cancellation, so the dialog
                        // started by loading() is closed in every case.
                        endDialog();
                    }
                });
    }
}
