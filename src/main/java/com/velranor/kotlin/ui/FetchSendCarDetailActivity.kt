/*
 * Shows one pick-up and delivery order, identified by the tsPID extra. getOrderDetail fetches it,
 * keeps it in order and fills every view. It decides which legs, the discount row and the pay
 * button to show from orderType, discountMoney, totalCost and payStatus. Paying goes through toPay
 * with the same id, followed by a fresh detail load so the status reflects the payment. The
 * driving log is fetched only on demand and shown in a list dialog.
 */
package com.velranor.kotlin.ui

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velranor.app.R
import com.velranor.app.base.BaseActivity
import com.velranor.app.https.Http
import com.velranor.app.utils.Constants
import com.velranor.app.utils.Tools
import com.velranor.kotlin.model.DrivingRecordBean
import com.velranor.kotlin.model.TakeSendOrderBean

/**
 * 取送车订单详情：extra "tsPID" 为订单号；显示订单、支付状态，可支付、查看代驾记录
 */
class FetchSendCarDetailActivity : BaseActivity() {

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView
    @BindView(R.id.fscda_tv_carModel)
    lateinit var fscda_tv_carModel: TextView
    @BindView(R.id.fscda_tv_VIN)
    lateinit var fscda_tv_VIN: TextView
    @BindView(R.id.fscda_tv_plateNumber)
    lateinit var fscda_tv_plateNumber: TextView
    @BindView(R.id.fscda_tv_q_address)
    lateinit var fscda_tv_q_address: TextView
    @BindView(R.id.fscda_tv_q_contact)
    lateinit var fscda_tv_q_contact: TextView
    @BindView(R.id.fscda_tv_q_mobile)
    lateinit var fscda_tv_q_mobile: TextView
    @BindView(R.id.fscda_tv_s_address)
    lateinit var fscda_tv_s_address: TextView
    @BindView(R.id.fscda_tv_s_contact)
    lateinit var fscda_tv_s_contact: TextView
    @BindView(R.id.fscda_tv_s_mobile)
    lateinit var fscda_tv_s_mobile: TextView
    @BindView(R.id.fscda_ll_Q)
    lateinit var fscda_ll_Q: LinearLayout//取车信息
    @BindView(R.id.fscda_ll_S)
    lateinit var fscda_ll_S: LinearLayout//送车信息
    @BindView(R.id.fscda_tv_totalCost)
    lateinit var fscda_tv_totalCost: TextView
    @BindView(R.id.fscda_tv_pay_status)
    lateinit var fscda_tv_pay_status: TextView
    @BindView(R.id.fscda_btn_to_pay)
    lateinit var fscda_btn_to_pay: Button
    @BindView(R.id.fscda_btn_driving_record)
    lateinit var fscda_btn_driving_record: Button
    @BindView(R.id.rel_discount)
    lateinit var rel_discount: RelativeLayout
    @BindView(R.id.tv_discount_money)
    lateinit var tv_discount_money: TextView
    @BindView(R.id.root)
    lateinit var root: LinearLayout
    @BindView(R.id.view_discount)
    lateinit var view_discount: View

    /**
     * Read once in onCreate and used for every request; if the extra is absent, null is handed to
     * addParams.
     */
    private var tsPID: String? = null
    /**
     * The last order that loaded; it stays null until the first successful detail reply, and the
     * discount tap checks for that.
     */
    private var order: TakeSendOrderBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fetch_send_car_detail)
        ButterKnife.bind(this)
        mTitle.text = "订单详情"
        tsPID = intent.getStringExtra("tsPID")
        getOrderDetail()
    }

    @OnClick(R.id.btn_back, R.id.fscda_btn_to_pay, R.id.fscda_btn_driving_record, R.id.rel_discount)
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> finish()
            // The reload is passed as toPay's follow-up, so the status text and the pay button are
            // redrawn from fresh data.
            R.id.fscda_btn_to_pay -> toPay(tsPID) { getOrderDetail() }
            R.id.fscda_btn_driving_record -> getDrivingRecord()
            R.id.rel_discount -> {
                // Only reacts once an order has loaded and that order names a coupon; otherwise
                // the tap does nothing.
                if (order != null && !TextUtils.isEmpty(order!!.couponName)) {
                    Tools.showToast(mContext, "已使用优惠券：" + order!!.couponName)
                }
            }
        }
    }

    private fun getOrderDetail() {
        val url = Constants.HTTP_URL + "takeSendCar/action/TakeSendCarAppAction/getTakeSendOrderDetail.json"
        val http = Http()
        http.addParams("tsPID", tsPID)
        http.send(url, object : Http.MyCallBack {
            override fun callback(result: String) {
                if (Tools.isSuccess(result)) {
                    val data = Gson().fromJson(Tools.getJsonStr(result, "data"), TakeSendOrderBean::class.java)
                    order = data
                    fscda_tv_carModel.text = data.carModel
                    fscda_tv_VIN.text = data.VIN
                    fscda_tv_plateNumber.text = data.plateNumber
                    fscda_tv_q_address.text = data.qAddress
                    fscda_tv_q_contact.text = data.qContact
                    fscda_tv_q_mobile.text = data.qMobile
                    fscda_tv_s_address.text = data.sAddress
                    fscda_tv_s_contact.text = data.sContact
                    fscda_tv_s_mobile.text = data.sMobile
                    // 0 取+送，1 只取，2 只送
                    fscda_ll_Q.visibility = if (data.orderType == "2") View.GONE else View.VISIBLE
                    fscda_ll_S.visibility = if (data.orderType == "1") View.GONE else View.VISIBLE
                    // The discount row and its divider appear only for a positive discount, and
                    // the divider copies the row's visibility.
                    rel_discount.visibility = if (data.discountMoney > 0) View.VISIBLE else View.GONE
                    view_discount.visibility = rel_discount.visibility
                    // The amount text is set even while the row is hidden, so it is already
                    // current if a later reload shows the row.
                    tv_discount_money.text = "-¥${data.discountMoney}"
                    fscda_tv_totalCost.text = "¥${data.totalCost}"
                    // Only "1" counts as paid. An unpaid order with a total of 30 shows 待支付 and
                    // the pay button, and an unpaid order with a total of 0 shows 无需支付 and no
                    // button.
                    val paid = data.payStatus == "1"
                    fscda_tv_pay_status.text = if (paid) "已支付" else if (data.totalCost > 0) "待支付" else "无需支付"
                    fscda_btn_to_pay.visibility = if (!paid && data.totalCost > 0) View.VISIBLE else View.GONE
                } else {
                    Tools.showErrMsg(mContext, result)
                }
            }
        }, this, true)
    }

    //代驾记录
    private fun getDrivingRecord() {
        val url = Constants.HTTP_URL + "takeSendCar/action/TakeSendCarAppAction/getDrivingRecord.json"
        val http = Http()
        http.addParams("tsPID", tsPID)
        http.send(url, object : Http.MyCallBack {
            override fun callback(result: String) {
                if (Tools.isSuccess(result)) {
                    // Each row reads as time, two spaces, then content. An empty list still opens
                    // the dialog, just with no rows.
                    val list: List<DrivingRecordBean> = Gson().fromJson(Tools.getJsonStr(result, "datas"), object : TypeToken<List<DrivingRecordBean>>() {}.type)
                    // The null item listener makes the rows display-only; only the confirm button
                    // closes the dialog.
                    AlertDialog.Builder(mContext).setTitle("代驾记录")
                            .setItems(list.map { it.time + "  " + it.content }.toTypedArray(), null)
                            .setPositiveButton("确定", null).show()
                } else {
                    Tools.showErrMsg(mContext, result)
                }
            }
        }, this, true)
    }
}
