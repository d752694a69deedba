/*
 * Shows the repair bill for the roNo extra and lets the user act on it. Every request goes through
 * billAction, which posts roNo to one of three actions and redraws the screen from the bill in the
 * reply. Fetching, confirming and cancelling therefore share one display path. showBill picks the
 * status label and the visible buttons from status, and paying goes through toPay and then fetches
 * the bill again.
 */
package com.velranor.kotlin.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.velranor.app.R
import com.velranor.app.base.BaseActivity
import com.velranor.app.https.Http
import com.velranor.app.utils.Constants
import com.velranor.app.utils.Tools
import com.velranor.kotlin.model.BillBean

/**
 * 维修结算单：extra "roNo" 为工单号；待确认的单可确认或取消，确认后可支付
 */
class MaintenanceBillActivity : BaseActivity() {

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView
    @BindView(R.id.mba_tv_work_order)
    lateinit var mba_tv_work_order: TextView
    @BindView(R.id.mba_tv_plateNumber)
    lateinit var mba_tv_plateNumber: TextView
    @BindView(R.id.mba_tv_VIN)
    lateinit var mba_tv_VIN: TextView
    @BindView(R.id.mba_tv_enterTime)
    lateinit var mba_tv_enterTime: TextView
    @BindView(R.id.mba_tv_mileage)
    lateinit var mba_tv_mileage: TextView
    @BindView(R.id.mba_tv_dealer)
    lateinit var mba_tv_dealer: TextView
    @BindView(R.id.mba_tv_advisor)
    lateinit var mba_tv_advisor: TextView
    @BindView(R.id.mba_tv_advisor_tel)
    lateinit var mba_tv_advisor_tel: TextView
    @BindView(R.id.mba_tv_maintainType)
    lateinit var mba_tv_maintainType: TextView
    @BindView(R.id.mba_ll_wxDetails)
    lateinit var mba_ll_wxDetails: LinearLayout//维修明细
    @BindView(R.id.mba_tv_totalPrice)
    lateinit var mba_tv_totalPrice: TextView
    @BindView(R.id.mba_tv_toDetails)
    lateinit var mba_tv_toDetails: TextView
    @BindView(R.id.mba_btn_cancel)
    lateinit var mba_btn_cancel: Button
    @BindView(R.id.mba_btn_confirm)
    lateinit var mba_btn_confirm: Button
    @BindView(R.id.mba_btn_pay)
    lateinit var mba_btn_pay: Button
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    private var roNo: String? = null
    /**
     * Created in onCreate before the first request is sent, because showBill hands it each bill's
     * items.
     */
    private lateinit var adapter: BaseQuickAdapter<BillBean.BillItemBean, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance_bill)
        ButterKnife.bind(this)
        mTitle.text = "维修结算单"
        roNo = intent.getStringExtra("roNo")
        // Starts with an empty list, which showBill replaces with each bill's items.
        adapter = object : BaseQuickAdapter<BillBean.BillItemBean, BaseViewHolder>(R.layout.item_maintenance_bill, ArrayList()) {
            override fun convert(helper: BaseViewHolder, item: BillBean.BillItemBean) {
                helper.setText(R.id.tv_bill_item_name, item.itemName)
                helper.setText(R.id.tv_bill_item_price, "¥${item.price}")
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        billAction("getBill.json")
    }

    @OnClick(R.id.btn_back, R.id.mba_tv_toDetails, R.id.mba_btn_cancel, R.id.mba_btn_confirm, R.id.mba_btn_pay)
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> finish()
            R.id.mba_tv_toDetails -> {
                mba_ll_wxDetails.visibility = if (mba_ll_wxDetails.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            R.id.mba_btn_cancel -> billAction("cancelBill.json")
            R.id.mba_btn_confirm -> billAction("confirmBill.json")
            // After payment the bill is fetched again so that its status is current.
            R.id.mba_btn_pay -> toPay(roNo) { billAction("getBill.json") }
        }
    }

    //查询、确认或取消结算单，应答为结算单的最新状态
    private fun billAction(action: String) {
        // action is appended to the path unchanged, for example "confirmBill.json".
        val url = Constants.HTTP_URL + "maintainBill/action/MaintainBillAppAction/" + action
        val http = Http()
        http.addParams("roNo", roNo)
        http.send(url, object : Http.MyCallBack {
            override fun callback(result: String) {
                if (Tools.isSuccess(result)) {
                    // Every action's reply is parsed as a full bill, so after confirming or
                    // cancelling, the screen shows the server's new state without another fetch.
                    showBill(Gson().fromJson(Tools.getJsonStr(result, "data"), BillBean::class.java))
                } else {
                    Tools.showErrMsg(mContext, result)
                }
            }
        }, this, true)
    }

    private fun showBill(bill: BillBean) {
        mba_tv_work_order.text = bill.roNo
        mba_tv_plateNumber.text = bill.plateNumber
        mba_tv_VIN.text = bill.VIN
        mba_tv_enterTime.text = bill.enterTime
        // mileage is a string, and the unit is appended to it as text.
        mba_tv_mileage.text = bill.mileage + "公里"
        mba_tv_dealer.text = bill.dealerName
        mba_tv_advisor.text = bill.advisor
        mba_tv_advisor_tel.text = bill.advisorTel
        mba_tv_maintainType.text = bill.maintainType
        // Status labels: "0" is 待确认, "1" is 待支付, "2" is 已支付, and any other value falls to 已取消.
        mba_tv_totalPrice.text = "¥${bill.totalPrice}" + when (bill.status) {
            "0" -> "（待确认）"
            "1" -> "（待支付）"
            "2" -> "（已支付）"
            else -> "（已取消）"
        }
        adapter.setNewData(bill.items)
        // Cancel and confirm appear together only for status "0", and pay only for "1"; a paid or
        // cancelled bill shows no action button.
        mba_btn_cancel.visibility = if (bill.status == "0") View.VISIBLE else View.GONE
        mba_btn_confirm.visibility = mba_btn_cancel.visibility
        mba_btn_pay.visibility = if (bill.status == "1") View.VISIBLE else View.GONE
    }
}
