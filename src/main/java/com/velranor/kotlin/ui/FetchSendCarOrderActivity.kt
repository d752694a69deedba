/*
 * Confirms a pick-up and delivery booking before it is placed. onCreate reads the booking
 * parameters, and getOrderInfo posts them to get a priced estimate, which is kept in order and
 * drives every view. The user may pick a coupon, and showPayMoney recomputes the amount due from
 * order and coupon whenever either one changes. confirmApply posts the same parameters plus the
 * car, VIN and dealer from the estimate and the coupon id. It then opens the detail screen for the
 * new order id and closes this one.
 */
package com.velranor.kotlin.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.velranor.kotlin.model.CouponBean
import com.velranor.kotlin.model.OrderDataBean
import com.velranor.kotlin.model.TakeSendOrderBean
import com.velranor.kotlin.model.param.QuSongYuYueParamsBean

/**
 * 取送车订单确认：extra "qsParams" 为填好的预约参数；服务器给出车辆、维修店、时间、地址与费用，
 * 可选优惠券，确认后下单并进入订单详情
 */
class FetchSendCarOrderActivity : BaseActivity() {

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView
    @BindView(R.id.fscoa_tv_carModel)
    lateinit var fscoa_tv_carModel: TextView
    @BindView(R.id.fscoa_tv_plateNumber)
    lateinit var fscoa_tv_plateNumber: TextView
    @BindView(R.id.fscoa_tv_store)
    lateinit var fscoa_tv_store: TextView
    @BindView(R.id.fscoa_tv_enterTime)
    lateinit var fscoa_tv_enterTime: TextView
    @BindView(R.id.fscoa_tv_q_time)
    lateinit var fscoa_tv_q_time: TextView
    @BindView(R.id.fscoa_tv_q_address)
    lateinit var fscoa_tv_q_address: TextView
    @BindView(R.id.fscoa_tv_q_contact)
    lateinit var fscoa_tv_q_contact: TextView
    @BindView(R.id.fscoa_tv_q_mobile)
    lateinit var fscoa_tv_q_mobile: TextView
    @BindView(R.id.fscoa_tv_storeAddress)
    lateinit var fscoa_tv_storeAddress: TextView
    @BindView(R.id.fscoa_tv_s_time)
    lateinit var fscoa_tv_s_time: TextView
    @BindView(R.id.fscoa_tv_s_address)
    lateinit var fscoa_tv_s_address: TextView
    @BindView(R.id.fscoa_tv_s_contact)
    lateinit var fscoa_tv_s_contact: TextView
    @BindView(R.id.fscoa_tv_s_mobile)
    lateinit var fscoa_tv_s_mobile: TextView
    @BindView(R.id.fscoa_btn_confirmApply)
    lateinit var fscoa_btn_confirmApply: TextView//确认申请
    @BindView(R.id.fscoa_tv_jfgz_content_layout)
    lateinit var jfgz_content_layout: LinearLayout//计费规则内容
    @BindView(R.id.tv_take_car_milege)
    lateinit var tv_take_car_milege: TextView
    @BindView(R.id.tv_back_car_milege)
    lateinit var tv_back_car_milege: TextView
    @BindView(R.id.tv_take_car_free)
    lateinit var tv_take_car_free: TextView
    @BindView(R.id.tv_back_car_free)
    lateinit var tv_back_car_free: TextView
    @BindView(R.id.rel_select_discount)
    lateinit var rel_select_discount: RelativeLayout//选择优惠券
    @BindView(R.id.tv_total)
    lateinit var tv_total: TextView
    @BindView(R.id.root)
    lateinit var root: LinearLayout
    @BindView(R.id.tv_pay_money)
    lateinit var tv_pay_money: TextView
    @BindView(R.id.tv_discount_money)
    lateinit var tv_discount_money: TextView
    @BindView(R.id.ll_pay)
    lateinit var ll_pay: RelativeLayout
    @BindView(R.id.view_pay)
    lateinit var view_pay: View

    /**
     * Set in onCreate from the extra. The cast throws if the extra is missing or of another type,
     * so this screen must always be started with it.
     */
    private lateinit var qsParams: QuSongYuYueParamsBean
    /**
     * The server's estimate; it stays null until getOrderInfo succeeds, and both confirming and
     * showPayMoney depend on it.
     */
    private var order: TakeSendOrderBean? = null
    /**
     * The chosen coupon, or null for none; picking the first dialog row clears it.
     */
    private var coupon: CouponBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fetch_send_car_order)
        ButterKnife.bind(this)
        mTitle.text = "确认订单"
        qsParams = intent.getSerializableExtra("qsParams") as QuSongYuYueParamsBean
        getOrderInfo()
    }

    @OnClick(R.id.btn_back, R.id.fscoa_tv_jfgz_click_layout, R.id.rel_select_discount, R.id.fscoa_btn_confirmApply)
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> finish()
            //计费规则展开 / 收起
            R.id.fscoa_tv_jfgz_click_layout -> {
                jfgz_content_layout.visibility = if (jfgz_content_layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            R.id.rel_select_discount -> getCoupons()
            R.id.fscoa_btn_confirmApply -> {
                // A tap on confirm before the estimate has loaded, or after it failed to load, is
                // ignored.
                if (order != null) {
                    confirmApply()
                }
            }
        }
    }

    /**
     * Shared by the estimate and the order requests so both describe the same booking. Only the
     * type, the address ids, the times, the remark, sspNo and productNo are sent.
     */
    private fun addParams(http: Http) {
        http.addParams("orderType", qsParams.orderType)
        http.addParams("tAddrId", qsParams.tAddrId)
        http.addParams("tDatetime", qsParams.tDatetime)
        http.addParams("sAddrId", qsParams.sAddrId)
        http.addParams("sDatetime", qsParams.sDatetime)
        http.addParams("ts_remark", qsParams.ts_remark)
        http.addParams("sspNo", qsParams.sspNo)
        http.addParams("productNo", qsParams.productNo)
    }

    //订单预估：车辆、维修店、里程与费用
    private fun getOrderInfo() {
        val url = Constants.HTTP_URL + "takeSendCar/action/TakeSendCarAppAction/getTakeSendOrderInfo.json"
        val http = Http()
        addParams(http)
        http.send(url, object : Http.MyCallBack {
            override fun callback(result: String) {
                if (Tools.isSuccess(result)) {
                    // The estimate replaces order on every successful reply, and all the amounts
                    // shown below come from it.
                    val data = Gson().fromJson(Tools.getJsonStr(result, "data"), TakeSendOrderBean::class.java)
                    order = data
                    fscoa_tv_carModel.text = data.carModel
                    fscoa_tv_plateNumber.text = data.plateNumber
                    fscoa_tv_store.text = data.dealerName
                    fscoa_tv_storeAddress.text = data.dealerAddress
                    fscoa_tv_enterTime.text = data.enterTime
                    fscoa_tv_q_time.text = data.tDatetime
                    fscoa_tv_q_address.text = data.qAddress
                    fscoa_tv_q_contact.text = data.qContact
                    fscoa_tv_q_mobile.text = data.qMobile
                    fscoa_tv_s_time.text = data.sDatetime
                    fscoa_tv_s_address.text = data.sAddress
                    fscoa_tv_s_contact.text = data.sContact
                    fscoa_tv_s_mobile.text = data.sMobile
                    tv_take_car_milege.text = "${data.takeMileage}公里"
                    tv_back_car_milege.text = "${data.backMileage}公里"
                    tv_take_car_free.text = "¥${data.takeFee}"
                    tv_back_car_free.text = "¥${data.backFee}"
                    tv_total.text = "¥${data.totalCost}"
                    // The rules text is filled even while its layout is collapsed, so expanding
                    // the layout shows it at once.
                    findViewById<TextView>(R.id.fscoa_tv_jfgz_content).text = data.rules
                    // 服务包权益抵扣了全部费用时不需支付
                    ll_pay.visibility = if (data.totalCost > 0) View.VISIBLE else View.GONE
                    view_pay.visibility = ll_pay.visibility
                    // Runs last, so a coupon picked before this reply arrived is included in the
                    // amount due.
                    showPayMoney()
                } else {
                    Tools.showErrMsg(mContext, result)
                }
            }
        }, this, true)
    }

    /**
     * Requires order to be set, and every caller checks that first. The discount is capped at the
     * total. A total of 50 with a 20 coupon shows -¥20 and ¥30, a total of 15 with a 20 coupon
     * shows -¥15 and ¥0, and no coupon shows the no-coupon text and ¥50.
     */
    private fun showPayMoney() {
        val total = order!!.totalCost
        val discount = Math.min(coupon?.money ?: 0, total)
        tv_discount_money.text = if (coupon == null) "不使用优惠券" else "-¥$discount"
        tv_pay_money.text = "¥${total - discount}"
    }

    //可用优惠券
    private fun getCoupons() {
        val url = Constants.HTTP_URL + "takeSendCar/action/TakeSendCarAppAction/getCoupons.json"
        Http().send(url, object : Http.MyCallBack {
            override fun callback(result: String) {
                if (Tools.isSuccess(result)) {
                    val list: List<CouponBean> = Gson().fromJson(Tools.getJsonStr(result, "datas"), object : TypeToken<List<CouponBean>>() {}.type)
                    // Row 0 is the no-coupon choice, so row i in the dialog maps to list[i - 1].
                    val names = arrayOf("不使用优惠券") + list.map { it.couponName + "  -¥" + it.money }
                    AlertDialog.Builder(mContext).setTitle("选择优惠券").setItems(names) { _, which ->
                        coupon = if (which == 0) null else list[which - 1]
                        // Without an estimate the choice is only stored; getOrderInfo applies it
                        // through showPayMoney once the estimate loads.
                        if (order != null) {
                            showPayMoney()
                        }
                    }.show()
                } else {
                    Tools.showErrMsg(mContext, result)
                }
            }
        }, this, true)
    }

    //确认申请：下单后进入订单详情
    private fun confirmApply() {
        val url = Constants.HTTP_URL + "takeSendCar/action/TakeSendCarAppAction/takeSendOrder.json"
        val http = Http()
        addParams(http)
        // The car, VIN and dealer come from the estimate, which is why confirming waits for
        // getOrderInfo; couponId is null when no coupon is chosen.
        http.addParams("carId", order!!.carId)
        http.addParams("VIN", order!!.VIN)
        http.addParams("dealerId", order!!.dealerId)
        http.addParams("couponId", coupon?.couponId)
        http.send(url, object : Http.MyCallBack {
            override fun callback(result: String) {
                if (Tools.isSuccess(result)) {
                    val orderData = Gson().fromJson(Tools.getJsonStr(result, "data"), OrderDataBean::class.java)
                    val intent = Intent(mContext, FetchSendCarDetailActivity::class.java)
                    intent.putExtra("tsPID", orderData.pid)
                    startActivity(intent)
                    // Finishing after starting the detail screen takes this confirm screen out of
                    // the back stack.
                    finish()
                } else {
                    Tools.showErrMsg(mContext, result)
                }
            }
        }, this, true)
    }
}
