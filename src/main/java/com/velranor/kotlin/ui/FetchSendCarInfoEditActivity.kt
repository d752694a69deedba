/*
 * Runs a single screen for booking a chauffeured car pick-up, return, or both, and collects the
 * order in qsParams plus the dealerId, carId and VIN fields. On creation it binds the views, sets
 * up three order-type tabs, loads the user's default address and car list, and builds a time
 * picker. Addresses, shops and times come back through onActivityResult and the picker callback,
 * which write both the visible rows and qsParams. Confirm validates by order type, then looks up a
 * service package for the VIN. The package result either sends the order through pickOrSendCar or
 * falls back to toOld, which goes to goQuSongCarAppoint or doSongCarAppoint.
 */
package com.velranor.kotlin.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bigkoo.pickerview.OptionsPickerView
import com.google.gson.Gson
import com.velranor.Interface.YonYouManage
import com.velranor.app.R
import com.velranor.app.adapter.XLViewHolder
import com.velranor.app.adapter.XListAdapter
import com.velranor.app.base.BaseActivity
import com.velranor.app.entity.CarsInfo
import com.velranor.app.entity.ServiceBean
import com.velranor.app.entity.ShopBean
import com.velranor.app.https.Http
import com.velranor.app.ui.school.ShopSearchActivity
import com.velranor.app.utils.Constants
import com.velranor.app.utils.DateUtil
import com.velranor.app.utils.DialogUtils
import com.velranor.app.utils.JsonParseUtlis
import com.velranor.app.utils.PopupWindowUtils
import com.velranor.app.utils.SharedPreferencesUtils
import com.velranor.app.utils.Tools
import com.velranor.app.views.MaterialDialog
import com.velranor.kotlin.model.AddressBean
import com.velranor.kotlin.model.DateTimeBean
import com.velranor.kotlin.model.DateTimeResp
import com.velranor.kotlin.model.OrderDataBean
import com.velranor.kotlin.model.UsualAddressResp
import com.velranor.kotlin.model.param.QuSongYuYueParamsBean
import com.yonyou.lxp.lxp_utils.utils.JsonUtils

import org.xutils.common.Callback
import org.xutils.http.RequestParams
import org.xutils.x

/**
 * Views are bound by ButterKnife in onCreate, so the lateinit view fields must not be read before
 * that. All network callbacks write into the shared order state below rather than returning
 * values.
 */
open class FetchSendCarInfoEditActivity : BaseActivity() {
    companion object {
        /**
         * Set in onCreate, so it holds the most recently created instance; cleared when that
         * instance is destroyed.
         */
        var activity: FetchSendCarInfoEditActivity? = null
        private val Q_REQUEST_CODE = 1001
        /**
         * S_REQUEST_CODE is used for both the drop-off address picker and the shop search, so
         * onActivityResult tells them apart by result code: RESULT_OK with an "address" extra, or
         * ShopSearchActivity.RESULT_SHOP with a "data" extra.
         */
        private val S_REQUEST_CODE = 1002
    }

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView
    @BindView(R.id.fsciea_tabLayout)
    lateinit var mTabLayout: TabLayout
    @BindView(R.id.fsciea_ll_qu)
    lateinit var fsciea_ll_qu: LinearLayout//取车信息模块布局
    @BindView(R.id.fsciea_ll_song)
    lateinit var fsciea_ll_song: LinearLayout//送车信息模块布局
    @BindView(R.id.fsciea_ll_song_extra)
    lateinit var fsciea_ll_song_extra: LinearLayout//送车信息外侧一整个布局
    @BindView(R.id.fsciea_et_remark)
    lateinit var remark: EditText//订单备注
    @BindView(R.id.fsciea_cb_agreement)
    lateinit var qsAgreement: CheckBox//取送车协议checkbox
    @BindView(R.id.fsciea_btn_confirm)
    lateinit var confirm: Button//申请取送车按钮
    @BindView(R.id.fsciea_tv_q_address)
    lateinit var qAddress: TextView//取车地址
    @BindView(R.id.fsciea_tv_q_contact)
    lateinit var qContact: TextView//取车联系人
    @BindView(R.id.fsciea_tv_q_mobile)
    lateinit var qMobile: TextView//取车联系电话
    @BindView(R.id.fsciea_tv_q_time)
    lateinit var qTime: TextView//取车时间
    @BindView(R.id.fsciea_tv_s_address)
    lateinit var sAddress: TextView//送车地址
    @BindView(R.id.fsciea_tv_s_contact)
    lateinit var sContact: TextView//送车联系人
    @BindView(R.id.fsciea_tv_s_mobile)
    lateinit var sMobile: TextView//送车联系电话
    @BindView(R.id.fsciea_tv_s_time)
    lateinit var sTime: TextView//送车时间
    @BindView(R.id.tv_dealerName)
    lateinit var tvDealerName: TextView//维修店
    @BindView(R.id.tv_detailAddress)
    lateinit var tvDetailAddress: TextView//维修店详细地址
    @BindView(R.id.tv_carNumber)
    lateinit var tv_carNumber: TextView
    @BindView(R.id.img_car_jt)
    lateinit var img_car_jt: ImageView
    @BindView(R.id.lv_mycar_sel)
    lateinit var lv_mycar_sel: LinearLayout

    /**
     * Stays null until getCarsInfo receives a non-empty car list and calls initPop_car; until
     * then, tapping the car row does nothing.
     */
    private var popupWindow_car: PopupWindow? = null

    /**
     * Replaced as a whole by getCarsInfo, and the popup adapter is built on the list instance
     * present when initPop_car runs.
     */
    private var carsList = ArrayList<CarsInfo>()

    /**
     * Comes from the selected car's dealer code through setShopView, or from the shop search
     * result. dataInfoConfirm requires it only when orderType is "2".
     */
    private var dealerId: String? = null
    private var carId: String? = null
    /**
     * Taken from the selected car. It is the lookup key for checkServicePackage and is sent by
     * doSongCarAppoint.
     */
    private var VIN: String? = null
    private var timePicker: OptionsPickerView<String>? = null
    /**
     * data1 holds dates and data2 holds the times for each date at the same index. The picker
     * callback reads both by index, so they must always grow and shrink together.
     */
    private val data1 = ArrayList<String>()
    private val data2 = ArrayList<ArrayList<String>>()
    private var timeType: String = ""               //当前取送车时间选择，1表示取车时间;2表示送车时间
    /**
     * orderType is written only by the tab listener, which is registered after the tabs are added.
     * Until the user switches tabs, it keeps whatever value the bean starts with.
     */
    val qsParams = QuSongYuYueParamsBean()  //取送车预约参数bean
    /**
     * Filled from the contract number when checkServicePackage finds a matching package item. It
     * is copied into qsParams or sent by pickOrSendCar.
     */
    var sspNo: String? = null
    private var productNo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pan mode shifts the window to keep the focused field, such as the remark box, visible
        // instead of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.activity_fetch_send_car_info_edit)
        // The layout must be set before ButterKnife.bind, and binding must come before initView
        // and initData, because both write to the bound views.
        activity = this
        ButterKnife.bind(this)
        initView()
        initData()
        initTimePicker()
    }

    override fun onDestroy() {
        // The identity check means a newer instance created before this one is destroyed keeps its
        // reference.
        if (activity === this) activity = null
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mTitle.text = "取送车下单"
        mTabLayout.addTab(mTabLayout.newTab().setText("代驾取+还"))
        mTabLayout.addTab(mTabLayout.newTab().setText("代驾取车"))
        mTabLayout.addTab(mTabLayout.newTab().setText("代驾还车"))
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Tab 0 shows both the pick-up and drop-off sections. Tab 1 shows only pick-up. Tab 2
            // shows drop-off plus the extra block. dataInfoConfirm's checks follow the same split.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        qsParams.orderType = "0"
                        fsciea_ll_qu.visibility = View.VISIBLE
                        fsciea_ll_song.visibility = View.VISIBLE
                        fsciea_ll_song_extra.visibility = View.GONE
                    }
                    1 -> {
                        qsParams.orderType = "1"
                        fsciea_ll_qu.visibility = View.VISIBLE
                        fsciea_ll_song.visibility = View.GONE
                        fsciea_ll_song_extra.visibility = View.GONE
                    }
                    2 -> {
                        qsParams.orderType = "2"
                        fsciea_ll_qu.visibility = View.GONE
                        fsciea_ll_song.visibility = View.VISIBLE
                        fsciea_ll_song_extra.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun initData() {
        // The address and car requests are independent. Each callback fills its own part of the
        // screen whenever it completes.
        getAddressList()
        getCarsInfo()
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.btn_back
            , R.id.fsciea_tv_q_address
            , R.id.fsciea_tv_q_time
            , R.id.fsciea_tv_q_contact
            , R.id.fsciea_tv_q_mobile
            , R.id.fsciea_tv_s_address
            , R.id.fsciea_tv_s_time
            , R.id.fsciea_tv_s_contact
            , R.id.fsciea_tv_s_mobile
            , R.id.fsciea_btn_confirm
            , R.id.rl_huandel
            , R.id.lv_mycar_sel
            , R.id.fsciea_protocol)
    /**
     * A single handler for every bound click target, dispatched by view id.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                finish()
            }
            // Tapping the address, contact or phone row opens the same address list. The chosen
            // address fills all three rows for that side in onActivityResult.
            R.id.fsciea_tv_q_address, R.id.fsciea_tv_q_contact, R.id.fsciea_tv_q_mobile -> {
                var intent = Intent(this, UsualAddressActivity::class.java)
                startActivityForResult(intent, Q_REQUEST_CODE)
            }
            R.id.fsciea_tv_s_address, R.id.fsciea_tv_s_contact, R.id.fsciea_tv_s_mobile -> {
                var intent = Intent(this, UsualAddressActivity::class.java)
                startActivityForResult(intent, S_REQUEST_CODE)
            }
            R.id.fsciea_tv_q_time -> {
                // timeType must be set before the picker appears, because the picker callback
                // reads it to decide whether the chosen time goes to the pick-up or the drop-off
                // fields.
                timeType = "1"
                getFetchSendTime(timeType)
            }
            R.id.fsciea_tv_s_time -> {
                // On the combined tab, the earliest drop-off slot is computed from the pick-up
                // time in getFetchSendTime, so a pick-up time in yyyy-MM-dd HH:mm form must
                // already be shown.
                if (mTabLayout.selectedTabPosition == 0) {
                    if (!DateUtil.isValidateDateString(qTime.text.toString(), "yyyy-MM-dd HH:mm")) {
                        Tools.showToast(this, "请先选择取车时间")
                        return
                    }
                }
                timeType = "2"
                getFetchSendTime(timeType)
            }
            R.id.fsciea_btn_confirm -> {
                dataInfoConfirm()
            }
            //维修店选择
            R.id.rl_huandel -> {
                var intent = Intent(mContext, ShopSearchActivity::class.java)
                intent.putExtra("intent_type", "baoyang")
                intent.putExtra("bizType", 1)
                // The shop search shares S_REQUEST_CODE with the drop-off address picker. Its
                // answer is recognised by the RESULT_SHOP result code.
                startActivityForResult(intent, S_REQUEST_CODE)
            }
            //车型选择
            R.id.lv_mycar_sel -> {
                if (popupWindow_car != null) {
                    // The arrow icon is changed while the popup is open. The popup's dismiss
                    // listener sets it back.
                    img_car_jt.setImageResource(R.mipmap.yonyou_ico_common_jtxl)
                    PopupWindowUtils.showHelper(this, popupWindow_car, lv_mycar_sel)
                }
            }
            //取送车协议
            R.id.fsciea_protocol -> {
                var intent = Intent(mContext, FetchSendCarProtocolActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * 方法说明：取送车预约相关数据校验
     */
    private fun dataInfoConfirm() {
        // The remark is copied first so it is present in qsParams on every submission path that
        // follows.
        qsParams.ts_remark = remark.text.toString()
        // For orderType "0", both this block and the next one run, so all four fields are
        // required. For "1", only the pick-up address id and time are checked. For "2", only the
        // drop-off ones are checked.
        if (qsParams.orderType.equals("0") || qsParams.orderType.equals("1")) { //取车单或者取送车单
            if (TextUtils.isEmpty(qsParams.tAddrId)) {  //判断取车地址
                Tools.showToast(this, "请选择取车地址")
                return
            }
            if (TextUtils.isEmpty(qsParams.tDatetime)) {
                Tools.showToast(this, "请选择取车时间")
                return
            }
        }
        if (qsParams.orderType.equals("0") || qsParams.orderType.equals("2")) { //送车单或者取送车单
            if (TextUtils.isEmpty(qsParams.sAddrId)) {
                Tools.showToast(this, "请选择送车地址")
                return
            }
            if (TextUtils.isEmpty(qsParams.sDatetime)) {
                Tools.showToast(this, "请选择送车时间")
                return
            }
        }
        // Dealer and car are demanded only for a return-only order, the case toOld sends through
        // doSongCarAppoint with dealerId and carId.
        if (qsParams.orderType.equals("2")) {
            if (TextUtils.isEmpty(dealerId)) {
                Tools.showToast(mContext, "请选择维修站")
                return
            }
            if (TextUtils.isEmpty(carId)) {
                Tools.showToast(mContext, "请选择车辆")
                return
            }
        }
        if (!qsAgreement.isChecked) {
            Tools.showToast(this, "请阅读取送协议")
            return
        }
        // Submission is asynchronous from here on. The service-package lookup's callbacks decide
        // which request, if any, creates the order.
        checkServicePackage()
    }

    /**
     * Used whenever no usable service package applies. Orders "0" and "1" hand qsParams to
     * goQuSongCarAppoint; any other orderType is posted directly by doSongCarAppoint.
     */
    fun toOld() {
        if (qsParams.orderType.equals("0") || qsParams.orderType.equals("1")) { //取车单或者取送车单
            YonYouManage.appoint().goQuSongCarAppoint(mContext, qsParams)
        } else {
            doSongCarAppoint()
        }
    }

    //代驾取车及送车
    fun pickOrSendCar(orderType: String, userName: String, userPhone: String, address: String, vin: String) {
        // The loading dialog opened here is closed in onFinished, which xUtils-style callbacks
        // invoke after success, error or cancel.
        loading()
        val url = Constants.HTTP_URL_DMS + "dms.repair/dmsTaskRest/packageDelivery/applyInfo"
        var http = Http()
        var map = HashMap<String, Any?>()
        map.put("dealerCode", dealerId)
        map.put("dealAddress", tvDealerName.text.toString())
        map.put("orderType", orderType)
        // The fixed status code is sent exactly as written.
        map.put("orderStatus", "12531001")
        // The drop-off time is always used here, whatever orderType is passed in. A picker value
        // in yyyy-MM-dd HH:mm form gains ":00" to become yyyy-MM-dd HH:mm:ss.
        map.put("takeDeliveryTime", qsParams.sDatetime + ":00")
        map.put("userName", userName) //联系人姓名
        map.put("userPhone", userPhone) //联系人电话
        map.put("address", address) //详细地址
        map.put("vin", vin)
        map.put("sspNo", sspNo)
        map.put("productNo", productNo)
        Log.e("result", map.toString())
        http.sendToDms(url, map, object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String?) {
                Log.e("result", result)
                var code = JsonUtils.getJsonStr(result, "resultCode")
                var errMsg = JsonUtils.getJsonStr(result, "errMsg")
                // On resultCode "1", any errMsg is shown as information and the screen closes. On
                // any other code, only the message is shown and the screen stays open for another
                // try.
                if ("1" == code) {
                    if (!TextUtils.isEmpty(errMsg)) {
                        Tools.showToast(mContext, errMsg)
                    }
                    finish()
                } else {
                    if (!TextUtils.isEmpty(errMsg)) {
                        Tools.showToast(mContext, errMsg)
                    }
                }
            }

            override fun onFinished() {
                endDialog()
            }

            override fun onCancelled(cex: Callback.CancelledException?) {
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                Tools.showToast(mContext, "网络连接失败，请稍后重试")
            }
        })
    }

    //查询服务包代驾次数
    private fun checkOrderCount(contractNo: String, productNo: String, vin: String) {
        // Queries how many chauffeured uses remain on the contract and product. vin is not part of
        // the query; it is only passed on to pickOrSendCar.
        val url = Constants.HTTP_URL_DMS + "appijmc/ijmc/servicePackageQuery/driveCheckTimes"
        var params = RequestParams(url)
        params.addQueryStringParameter("contractNo", contractNo)
        params.addQueryStringParameter("productNo", productNo)
        x.http().get(params, object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String?) {
                // An empty response body is treated as having no package, so the order falls back
                // to toOld.
                if (!TextUtils.isEmpty(result)) {
                    Log.e("result", result)
                    var code = JsonUtils.getJsonStr(result, "resultCode")
                    if ("1" == code) {
                        var data = JsonUtils.getJsonStr(result, "data")
                        if (!TextUtils.isEmpty(data)) {
                            var count = Integer.parseInt(data)
                            // With at least one use left, pick-up orders ("0" or "1") get sspNo
                            // and productNo attached to qsParams and go straight to
                            // goQuSongCarAppoint without asking. Return-only orders ask the user
                            // first. A count of zero or less falls back to toOld, without the
                            // package fields.
                            if (count > 0) {
                                if (qsParams.orderType.equals("0") || qsParams.orderType.equals("1")) { //取车单或者取送车单
                                    qsParams.sspNo = sspNo
                                    qsParams.productNo = productNo
                                    YonYouManage.appoint().goQuSongCarAppoint(mContext, qsParams)
                                } else {
                                    var materialDialog = MaterialDialog(mContext)
                                    materialDialog.setMessage("当前车辆已经购买服务包权益，是否使用服务包权益")
                                            .setPositiveButton("确定", View.OnClickListener {
                                                materialDialog.dismiss()
                                                // The return is booked against the package with a
                                                // fixed order type code and the drop-off contact,
                                                // phone and address currently shown on screen.
                                                pickOrSendCar("12521002", sContact.text.toString(), sMobile.text.toString(), sAddress.text.toString(), vin)
                                            })
                                            .setNegativeButton("取消", View.OnClickListener {
                                                materialDialog.dismiss()
                                                // Declining the package books the order the ordinary
                                                // way, which for orderType "2" is doSongCarAppoint.
                                                toOld()
                                            }).show()
                                }
                            } else {
                                toOld()
                            }
                        }
                    } else {
                        // When resultCode is not "1", the order is not submitted. The user only
                        // sees errMsg, if one is present.
                        var errMsg = JsonUtils.getJsonStr(result, "errMsg")
                        if (!TextUtils.isEmpty(errMsg)) {
                            Tools.showToast(mContext, errMsg)
                        }
                    }
                } else {
                    toOld()
                }
            }

            override fun onCancelled(cex: Callback.CancelledException?) {
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                Tools.showToast(mContext, "网络连接失败，请稍后重试")
            }

            override fun onFinished() {
            }
        })
    }

    /**
     * 方法说明：检查服务包
     */
    private fun checkServicePackage() {
        // Looks up service packages by VIN. Only the first package in the array is inspected.
        val url = Constants.HTTP_URL_DMS + "appijmc/ijmc/servicePackageQuery"
        var params = RequestParams(url)
        params.addQueryStringParameter("vin", VIN)
        x.http().get(params, object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String?) {
                if (!TextUtils.isEmpty(result)) {
                    var data = JsonParseUtlis.jsonToArrayList(result, ServiceBean::class.java)
                    if (data != null && data.size > 0) {
                        var haveCount = false
                        val serviceBean = data.get(0)
                        var itemList = serviceBean.getItems()
                        // The first item whose child type equals the fixed code wins. Its contract
                        // and product numbers are kept in sspNo and productNo for checkOrderCount
                        // and pickOrSendCar.
                        for (item in itemList) {
                            if (item.getPRODUCT_CHILD_TYPE() == "56741002") {
                                haveCount = true
                                sspNo = serviceBean.getCONTRACT_NO()
                                productNo = item.getPRODUCT_NO()
                                break
                            }
                        }

                        if (haveCount) {
                            // A match leads to the remaining-count check. No match, an empty array
                            // or an empty body all lead to toOld.
                            checkOrderCount(serviceBean.getCONTRACT_NO(), productNo!!, serviceBean.getVIN())
                        } else {
                            toOld()
                        }
                    } else {
                        toOld()
                    }
                } else {
                    toOld()
                }
            }

            override fun onCancelled(cex: Callback.CancelledException?) {
            }

            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                Tools.showToast(mContext, "网络连接失败，请稍后重试")
            }

            override fun onFinished() {
            }

        })
    }

    //地址返回处理
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Address results arrive with RESULT_OK. The request code alone decides whether the
        // pick-up side or the drop-off side is filled.
        if (data != null && resultCode == Activity.RESULT_OK) {
            var addressData = data.getParcelableExtra<AddressBean>("address")
            when (requestCode) {
                Q_REQUEST_CODE -> { //取车地址
                    qsParams.tAddrId = addressData.PID
                    // The shown address is the three region names and the detail joined with no
                    // separator. For example, "A", "B", "C" and "12 Road" become "ABC12 Road". The
                    // same string is stored in qsParams.
                    qAddress.text = addressData.REGION_NAME1 + addressData.REGION_NAME2 + addressData.REGION_NAME3 + addressData.ADDRESS
                    qContact.text = addressData.USER_NAME
                    qMobile.text = addressData.USER_PHONE
                    qsParams.pickAddress = addressData.REGION_NAME1 + addressData.REGION_NAME2 + addressData.REGION_NAME3 + addressData.ADDRESS
                    qsParams.pickContact = addressData.USER_NAME
                    qsParams.pickPhone = addressData.USER_PHONE
                }
                S_REQUEST_CODE -> { //送车地址
                    qsParams.sAddrId = addressData.PID
                    sAddress.text = addressData.REGION_NAME1 + addressData.REGION_NAME2 + addressData.REGION_NAME3 + addressData.ADDRESS
                    sContact.text = addressData.USER_NAME
                    sMobile.text = addressData.USER_PHONE
                    qsParams.sendAddress = addressData.REGION_NAME1 + addressData.REGION_NAME2 + addressData.REGION_NAME3 + addressData.ADDRESS
                    qsParams.sendContact = addressData.USER_NAME
                    qsParams.sendPhone = addressData.USER_PHONE
                }
            }
        }
        // This check is separate because the shop search shares S_REQUEST_CODE. The shop picked
        // here replaces the car's dealer until another car is chosen in the popup.
        if (requestCode == S_REQUEST_CODE && data != null && resultCode == ShopSearchActivity.RESULT_SHOP) {
            var sb = data.getSerializableExtra("data") as ShopBean
            tvDealerName.text = sb.getDEALER_NAME()
            tvDetailAddress.text = sb.getADDRESS()
            if (!TextUtils.equals(dealerId, sb.getDEALER_ID()))
                dealerId = sb.getDEALER_ID()
        }
    }

    //初始化时间选择器
    private fun initTimePicker() {
        // The callback turns the selected indices back into a "date time" string. For example,
        // data1[1] = "D" and data2[1][0] = "T" give "D T". options3 is unused because the picker
        // has two levels.
        timePicker = OptionsPickerView.Builder(this, OptionsPickerView.OnOptionsSelectListener { options1, option2, options3, v ->
            val selTime = "${data1.get(options1)} ${data2.get(options1).get(option2)}"
            if ("1" == timeType) {
                qTime.text = selTime
                qsParams.tDatetime = selTime
            } else {
                sTime.text = selTime
                qsParams.sDatetime = selTime
            }
        }).build() as OptionsPickerView<String>
    }

    /**
     * 方法说明：显示时间选择控件
     */
    fun showTimePicker(data1: List<String>, data2: List<List<String>>) {
        // setPicker is called on every request, so the options always match the latest data1 and
        // data2.
        timePicker?.setPicker(data1, data2)
        timePicker?.show()
    }

    //取送车预约-获取时间列表
    private fun getFetchSendTime(type: String) {
        // type is both sent to the server and used below to choose the earliest allowed slot.
        val url = Constants.HTTP_URL + "takeSendCar/action/TakeSendCarAppAction/getTakeSendDatetime.json"
        var httpReq = Http()
        httpReq.addParams("type", type)
        httpReq.send(url, object : Http.MyCallBack {
            override fun callback(result: String) {
                if (Tools.isSuccess(result)) {
                    var resultObj = Gson().fromJson(result, DateTimeResp::class.java)
                    // The lists are cleared before refilling, so options from the other side's
                    // previous request never linger behind the picker's indices.
                    data1.clear()
                    data2.clear()
                    // limitTime is the earliest slot kept. For type "1", the current time is cut
                    // to the minute plus one hour, so 10:37:45 gives 11:37. For type "2" on the
                    // combined tab, it is the pick-up time plus two hours, so 14:00 gives 16:00.
                    // Otherwise it is the current minute plus three hours. Any other type leaves
                    // it at 0, which keeps every valid slot.
                    var limitTime = 0L
                    when (type) {
                        "1" -> {
                            limitTime = DateUtil.dateStringToLong(DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm") + 1000 * 60 * 60
                        }
                        "2" -> {
                            if (mTabLayout.selectedTabPosition == 0) {
                                limitTime = DateUtil.dateStringToLong(qsParams.tDatetime, "yyyy-MM-dd HH:mm") + 1000 * 60 * 60 * 2
                            } else {
                                limitTime = DateUtil.dateStringToLong(DateUtil.longToDateString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm") + 1000 * 60 * 60 * 3
                            }
                        }
                    }
                    for (it: DateTimeBean in resultObj.datas) {
                        val itemDate = it.date
                        var time = ArrayList<String>()
                        for (it in it.times) {
                            var itemTimeStr = "${itemDate} ${it.time}"
                            DateUtil.dateStringToLong(itemTimeStr, "yyyy-MM-dd HH:mm")
                            // A slot is kept only if "date time" parses as yyyy-MM-dd HH:mm and is
                            // not before limitTime. A slot exactly at the limit is kept.
                            if (DateUtil.isValidateDateString(itemTimeStr, "yyyy-MM-dd HH:mm")
                                    && DateUtil.dateStringToLong(itemTimeStr, "yyyy-MM-dd HH:mm") >= limitTime) {
                                time.add(it.time)
                            }
                        }
                        // Dates with no remaining slots are left out of both lists together,
                        // keeping data1 and data2 aligned by index.
                        if (time.size > 0) {
                            data1.add(itemDate)
                            data2.add(time)
                        }
                    }
                    showTimePicker(data1, data2)
                } else {
                    Tools.showErrMsg(mContext, result)
                }
            }
        }, this, true)
    }

    /**
     * 获取我的车辆列表
     */
    fun getCarsInfo() {
        var url = Constants.HTTP_URL + "AppCarOwnerAction/loadCarMaintaininfoList.json"
        var http = Http()
        // The user id is read from shared preferences and sent as the car owner filter.
        http.addParams("userId", SharedPreferencesUtils.getValue(mContext, "userId"))
        http.addParams("bizType", "1")
        http.send(url, object : Http.MyCallBack {
            override fun callback(result: String) {
                if (Tools.isSuccess(result)) {
                    // With cars, the first car is pre-selected, which also sets the dealer through
                    // setShopView, and the popup is built. Without cars, an add-car dialog appears
                    // and popupWindow_car stays null.
                    if (Tools.isArrayThereData(result, "carList")) {
                        carsList = JsonParseUtlis.getCarsList(result) as ArrayList<CarsInfo>
                        if (carsList.size > 0)
                            setCarView(carsList.get(0))
                        initPop_car()
                    } else {
                        DialogUtils.addCarDialog(mContext)
                    }
                } else {
                    Tools.showErrMsg(mContext, result)
                }
            }
        }, mContext, true)
    }

    //座驾选择
    private fun initPop_car() {
        val popupView: View = layoutInflater.inflate(R.layout.pop_listview2, null)
        val listview = popupView.findViewById(R.id.lv_listview) as ListView
        var parent = popupView.findViewById(R.id.parent) as LinearLayout
        //车型列表显示
        listview.adapter = object : XListAdapter<CarsInfo>(mContext, carsList, R.layout.item_mycar) {
            override fun convert(helper: XLViewHolder, item: CarsInfo) {
                helper.setText(R.id.tv_car, item.getModelName() + " " + item.getCarNumber())
            }
        }
        // A tap on the popup's outer container closes it.
        parent.setOnClickListener {
            popupWindow_car!!.dismiss()
        }
        //车型列表item点击事件
        listview.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            var carModel = carsList.get(position)
            // Picking the car already shown does nothing, so a shop chosen manually is kept.
            // Picking a different car resets the dealer to that car's dealer.
            if (carModel.getModelName() + " " + carModel.getCarNumber() != tv_carNumber.text.toString()) {
                setCarView(carsList.get(position))
            }
            popupWindow_car!!.dismiss()
        }
        // A full-screen, focusable popup, so touches outside the list land on parent and dismiss
        // it.
        popupWindow_car = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        // Restores the arrow icon that onClick changed when the popup opened.
        popupWindow_car!!.setOnDismissListener { img_car_jt.setImageResource(R.mipmap.yonyou_ico_common_jtx) }
        popupWindow_car!!.isFocusable = true
        popupWindow_car!!.isOutsideTouchable = true
    }

    //设置车型view
    fun setCarView(carInfo: CarsInfo?) {
        // A null car is ignored, leaving the current car, VIN and dealer as they were.
        if (carInfo != null) {
            tv_carNumber.text = carInfo.getModelName() + " " + carInfo.getCarNumber()
            VIN = carInfo.getVin()
            // The string concatenation turns the car id into the String that dataInfoConfirm
            // checks for emptiness.
            carId = "" + carInfo.getCarId()
            // Builds a ShopBean from the car's own dealer fields so the shop rows and dealerId
            // follow the car.
            var shopBean = ShopBean()
            shopBean.setADDRESS(carInfo.getDetailAddress())
            shopBean.setDEALER_NAME(carInfo.getDealerName())
            shopBean.setDEALER_ID(carInfo.getDealerCode())
            setShopView(shopBean)
        }
    }

    //设置维修店view
    fun setShopView(shopBean: ShopBean?) {
        // A null shop clears dealerId to an empty string, which dataInfoConfirm rejects for
        // orderType "2".
        if (shopBean == null) {
            tvDealerName.text = ""
            tvDetailAddress.text = ""
            dealerId = ""
        } else {
            tvDealerName.text = shopBean.getDEALER_NAME()
            tvDetailAddress.text = shopBean.getADDRESS()
            dealerId = shopBean.getDEALER_ID()
        }
    }

    /**
     * 方法说明：提交送车预约订单
     */
    fun doSongCarAppoint() {
        // Sends only drop-off fields and the remark, plus dealer, user, VIN and car, matching the
        // return-only path that reaches it through toOld.
        val url = Constants.HTTP_URL + "takeSendCar/action/TakeSendCarAppAction/takeSendOrder.json"
        var http = Http()
        http.addParams("dealerId", dealerId)
        http.addParams("userId", SharedPreferencesUtils.getValue(mContext, "userId"))
        http.addParams("VIN", VIN)
        http.addParams("carId", carId)
        http.addParams("orderType", qsParams.orderType)
        http.addParams("sDatetime", qsParams.sDatetime)
        http.addParams("sAddrId", qsParams.sAddrId)
        http.addParams("ts_remark", qsParams.ts_remark)
        http.send(url, object : Http.MyCallBack {
            override fun callback(result: String) {
                // On success, the "data" object is parsed for the order's pid, and the detail
                // screen opens with it as "tsPID". This screen itself is not closed here.
                if (Tools.isSuccess(result)) { //提交成功 跳转到 取送车预约详情
                    var dataStr = Tools.getJsonStr(result, "data")
                    var orderData = Gson().fromJson(dataStr, OrderDataBean::class.java)
                    var intent = Intent(mContext, FetchSendCarDetailActivity::class.java)
                    intent.putExtra("tsPID", orderData.pid)
                    startActivity(intent)
                } else {
                    Tools.showErrMsg(mContext, result)
                }
            }
        }, mContext, true)
    }

    /**
     * 方法说明：获取用户默认地址，进行初始赋值(原则：地址可以进行重新选择)
     */
    private fun getAddressList() {
        // Requests a single page of up to 100 saved addresses.
        val url = Constants.HTTP_URL + "takeSendCar/action/TakeSendCarAppAction/getUserAddress.json"
        var httpReq = Http()
        httpReq.addParams("pageSize", "100")
        httpReq.addParams("pageNo", "1")
        httpReq.send(url, object : Http.MyCallBack {
            override fun callback(result: String) {
                if (Tools.isSuccess(result)) {
                    var respObj = Gson().fromJson(result, UsualAddressResp::class.java)
                    if (!respObj.rows.isEmpty()) {
                        for (item in respObj.rows) {
                            // The first address flagged IS_DEFAULT == 1 fills both the pick-up and
                            // drop-off sides, including their ids, so validation can pass without
                            // a manual choice. If none is flagged, both sides stay empty until the
                            // user picks.
                            if (item.IS_DEFAULT == 1) {   //默认地址 进行初始化赋值
                                //取车默认地址赋值
                                qsParams.tAddrId = item.PID
                                qAddress.text = item.REGION_NAME1 + item.REGION_NAME2 + item.REGION_NAME3 + item.ADDRESS
                                qContact.text = item.USER_NAME
                                qMobile.text = item.USER_PHONE
                                qsParams.pickAddress = item.REGION_NAME1 + item.REGION_NAME2 + item.REGION_NAME3 + item.ADDRESS
                                qsParams.pickContact = item.USER_NAME
                                qsParams.pickPhone = item.USER_PHONE

                                //送车默认地址赋值
                                qsParams.sAddrId = item.PID
                                sAddress.text = item.REGION_NAME1 + item.REGION_NAME2 + item.REGION_NAME3 + item.ADDRESS
                                sContact.text = item.USER_NAME
                                sMobile.text = item.USER_PHONE
                                qsParams.sendAddress = item.REGION_NAME1 + item.REGION_NAME2 + item.REGION_NAME3 + item.ADDRESS
                                qsParams.sendContact = item.USER_NAME
                                qsParams.sendPhone = item.USER_PHONE
                                break
                            }
                        }
                    }
                }
            }
        }, this, true)
    }
}
