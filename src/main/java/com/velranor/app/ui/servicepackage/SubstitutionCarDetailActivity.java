/*
 * Shows the detail of one substitution-car order. onCreate binds the views, then initData reads
 * dealerCode, orderNo, orderId and isShow from the launching intent and GETs the order detail. The
 * reply is parsed with Gson into a bean, which setOrderInfo writes into the text views. The bean
 * is also kept in a field, so the evaluate button can pass its order number, together with the
 * intent's orderId, to SubstitutionEvaluateActivity. The order status is matched against
 * SubstitutionCarAdapter's constants to pick the status label and to decide whether the evaluate
 * button appears.
 */
package com.velranor.app.ui.servicepackage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velranor.app.R;
import com.velranor.app.adapter.SubstitutionCarAdapter;
import com.velranor.app.base.BaseActivity;
import com.velranor.app.entity.SubstitutionCarDetailBean;
import com.velranor.app.utils.Constants;
import com.velranor.app.utils.Tools;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SubstitutionCarDetailActivity extends BaseActivity{

    private TextView tv_title ;
    private RelativeLayout btn_back ;
    private TextView tvOrderNo; //预约订单号
    private TextView tvCreatTime; //预约订单创建时间
    private TextView tvLendTime; //订单借车时间
    private TextView tvReturnTime; //订单还车时间
    private TextView tvLendDay; //实际借车天数
    private TextView tvContactDay; //付费的联系天数
    private TextView tvTimeoutDay; //付费的超时天数
    private TextView tvRepairName; //订单所属DMS 经销商名称
    private TextView tvStatus; //预约订单状态
    private TextView tvWorkOrder; //订单下工单号
    private TextView tvSettlementOrder; //订单下结算单
    private TextView tvVin; //vin
    private TextView tv_beiyong; //备用车订单号
    private Button btnSubEvaluate; //备用车评价按钮
    /**
     * One Gson instance serves the single detail request.
     */
    private Gson gson = new Gson();
    /**
     * Set in initData from the intent and later forwarded by the evaluate button.
     */
    private String orderId;
    /**
     * Null until a detail reply has been parsed; the evaluate button does nothing while it is
     * null.
     */
    private SubstitutionCarDetailBean substitutionCarDetailBean;
    /**
     * Holds the intent's value only after initData has run.
     */
    private boolean isShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_substitution_car_detail);
        btn_back = (RelativeLayout) findViewById(R.id.btn_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        tvCreatTime = (TextView) findViewById(R.id.tv_creat_time);
        tvLendTime = (TextView) findViewById(R.id.tv_lend_time);
        tvReturnTime = (TextView) findViewById(R.id.tv_return_time);
        tvLendDay = (TextView) findViewById(R.id.tv_lend_day);
        tvContactDay = (TextView) findViewById(R.id.tv_contact_day);
        tvTimeoutDay = (TextView) findViewById(R.id.tv_timeout_day);
        tvRepairName = (TextView) findViewById(R.id.tv_repair_name);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvWorkOrder = (TextView) findViewById(R.id.tv_work_order);
        tvSettlementOrder = (TextView) findViewById(R.id.tv_settlement_order);
        tvVin = (TextView) findViewById(R.id.tv_vin);
        tv_beiyong = (TextView) findViewById(R.id.tv_beiyong);
        btnSubEvaluate = (Button) findViewById(R.id.btn_sub_evaluate);
        tv_title.setText("服务项目使用明细");
        // initListener needs btn_back and btnSubEvaluate already found, so it must follow the
        // findViewById calls.
        initListener();
        initData();
        // isShow is only read from the intent inside initData, so this check must come after that
        // call; placed earlier, it would always see false and the label would never change.
        if (isShow){
            tv_beiyong.setText("备用车单号");
        }
    }


    private void initListener() {
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnSubEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before a detail reply has been parsed are ignored.
                if (substitutionCarDetailBean != null ){
                    Intent intent = new Intent(SubstitutionCarDetailActivity.this, SubstitutionEvaluateActivity.class);
                    // The receiving screen must read the key spelled "orderID", which differs in
                    // case from the "orderId" extra this screen receives.
                    intent.putExtra("orderID", orderId);
                    intent.putExtra("orderNo", substitutionCarDetailBean.getORDER_NO());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Reads every input from the intent. orderId and isShow are kept in fields for later use,
     * while dealerCode and orderNo serve only as query parameters.
     */
    private void initData(){
        String dealerCode = getIntent().getStringExtra("dealerCode");
        String orderNo = getIntent().getStringExtra("orderNo");
        orderId = getIntent().getStringExtra("orderId");
        isShow = getIntent().getBooleanExtra("isShow", false);
        RequestParams params = new RequestParams(Constants.HTTP_URL_DMS+ "dms.repair/dmsTaskRest/packageDelivery/stepcarDetail");
        params.addQueryStringParameter("dealerCode",  dealerCode);
        params.addQueryStringParameter("orderNo", orderNo);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if(!TextUtils.isEmpty(result)){
                    Log.e("result",result);
                    // Gson throws on malformed JSON in this callback; xUtils then calls onError.
                    substitutionCarDetailBean = gson.fromJson(result, SubstitutionCarDetailBean.class);
                    // setOrderInfo checks for null itself, which covers a body that Gson parses to
                    // null, such as the JSON literal null.
                    setOrderInfo(substitutionCarDetailBean);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The same toast appears for network failures and for exceptions thrown while
                // handling the reply.
                Tools.showToast(mContext, "网络连接失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Writes each bean value into its text view; a null bean leaves the screen as it is.
     */
    private void setOrderInfo(SubstitutionCarDetailBean substitutionCarDetailBean) {
        if (substitutionCarDetailBean != null ){
            // Appending "" turns each value into a String, so a numeric value is shown as text
            // instead of being taken by the setText overload that expects a resource id.
            tvOrderNo.setText(substitutionCarDetailBean.getORDER_NO()+"");  //预约订单号
            tvCreatTime.setText(substitutionCarDetailBean.getCREATED_AT()+""); //预约订单创建时间
            tvLendTime.setText(substitutionCarDetailBean.getCONFIRM_DATE1()+""); //订单借车时间
            tvReturnTime.setText(substitutionCarDetailBean.getCONFIRM_DATE()+""); //订单还车时间
            tvLendDay.setText(substitutionCarDetailBean.getREALITY_USER_DAY()+""); //实际借车天数
            tvContactDay.setText(substitutionCarDetailBean.getFORFREE_DAY()+""); //付费的联系天数
            tvTimeoutDay.setText(substitutionCarDetailBean.getCHARGE_DAY()+""); //付费的超时天数
            tvRepairName.setText(substitutionCarDetailBean.getASC_SHORT_NAME()+""); //订单所属DMS 经销商名称
            tvWorkOrder.setText(substitutionCarDetailBean.getRO_NO()+""); //订单下工单号
            tvSettlementOrder.setText(substitutionCarDetailBean.getBALANCE_NO()+""); //订单下结算单
            tvVin.setText(substitutionCarDetailBean.getVIN()+""); //vin

            // An empty or unrecognised status leaves tvStatus as the layout set it. Statuses are
            // compared with equals against the adapter's constants, so they must match exactly.
            if(!TextUtils.isEmpty(substitutionCarDetailBean.getORDER_STATUS())){
                if(substitutionCarDetailBean.getORDER_STATUS().equals(SubstitutionCarAdapter.LEND_WAIT)){
                    tvStatus.setText("车单待确认"); //预约订单状态
                }else if(substitutionCarDetailBean.getORDER_STATUS().equals(SubstitutionCarAdapter.LEND_CONFIRMED)){
                    tvStatus.setText("车单已确认"); //预约订单状态
                }else if(substitutionCarDetailBean.getORDER_STATUS().equals(SubstitutionCarAdapter.RETURN_WAIT)){
                    tvStatus.setText("还车待确认"); //预约订单状态
                }else if(substitutionCarDetailBean.getORDER_STATUS().equals(SubstitutionCarAdapter.RETURN_CONFIRMED)){
                    tvStatus.setText("还车已确认"); //预约订单状态
                    // Only a return-confirmed order reveals the evaluate button, and nothing in
                    // this screen hides it again.
                    btnSubEvaluate.setVisibility(View.VISIBLE);
                }else if(substitutionCarDetailBean.getORDER_STATUS().equals(SubstitutionCarAdapter.CANCELLED)){
                    tvStatus.setText("车单已取消"); //预约订单状态
                }
            }

        }
    }


}
