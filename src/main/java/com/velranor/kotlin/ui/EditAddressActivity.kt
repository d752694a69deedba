/*
 * Lets the user create or edit a saved address. onCreate copies an incoming AddressBean into both
 * the form and address, shows the current province and city, and starts loading the region tree.
 * The area picker exists only after that load succeeds, so a tap on the area field before then
 * shows a wait message. Choosing a province, city and district writes their codes and names
 * straight into address. Contact, phone, details and the default flag stay in the views until
 * saveAddress checks them and posts everything in one request, and a successful save returns
 * RESULT_OK and closes the screen.
 */
package com.velranor.kotlin.ui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bigkoo.pickerview.OptionsPickerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velranor.app.R
import com.velranor.app.base.BaseActivity
import com.velranor.app.https.Http
import com.velranor.app.utils.Constants
import com.velranor.app.utils.Tools
import com.velranor.apppro.window.utils.SuperCommonImplUtils
import com.velranor.kotlin.model.AddressBean
import com.velranor.kotlin.model.RegionBean

/**
 * 新增 / 编辑取送车地址：extra "address" 为要编辑的地址，没有时新增；保存成功后 RESULT_OK 返回
 */
class EditAddressActivity : BaseActivity() {

    @BindView(R.id.tv_title)
    lateinit var mTitle: TextView
    @BindView(R.id.eaa_et_contacts)
    lateinit var eaa_et_contacts: EditText//联系人
    @BindView(R.id.eaa_et_phone)
    lateinit var eaa_et_phone: EditText//联系电话
    @BindView(R.id.eaa_tv_selAreas)
    lateinit var eaa_tv_selAreas: TextView//所在地区
    @BindView(R.id.eaa_et_details)
    lateinit var eaa_et_details: EditText//详细地址
    @BindView(R.id.eaa_cb_isDefault)
    lateinit var eaa_cb_isDefault: CheckBox//设为默认
    @BindView(R.id.tv_tans)
    lateinit var tv_tans: TextView//重新定位
    @BindView(R.id.tv_location)
    lateinit var tv_location: TextView//当前定位
    @BindView(R.id.ll_city)
    lateinit var ll_city: LinearLayout

    /**
     * When editing, this is the bean from the intent, so its existing PID is posted with the save;
     * for a new address PID stays null.
     */
    private var address = AddressBean()
    /**
     * Province list from the server: each province's children are its cities and each city's
     * children are its districts. The picker's selected indexes are resolved against this same
     * list.
     */
    private var regions: List<RegionBean> = ArrayList()
    /**
     * Null until getRegions succeeds; onClick uses this to tell whether the region data is ready.
     */
    private var areaPicker: OptionsPickerView<RegionBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_address)
        ButterKnife.bind(this)
        val old = intent.getParcelableExtra<AddressBean>("address")
        if (old != null) {
            address = old
            mTitle.text = "编辑地址"
            eaa_et_contacts.setText(old.USER_NAME)
            eaa_et_phone.setText(old.USER_PHONE)
            // The three names are joined with no separator, so the field shows province, city and
            // district as one run of text.
            eaa_tv_selAreas.text = old.REGION_NAME1 + old.REGION_NAME2 + old.REGION_NAME3
            eaa_et_details.setText(old.ADDRESS)
            // Only the value 1 counts as default; any other value leaves the box unchecked.
            eaa_cb_isDefault.isChecked = old.IS_DEFAULT == 1
        } else {
            mTitle.text = "新增地址"
        }
        // Both run on every open. The location label comes from whatever coordinates the shared
        // implementation returns at this moment.
        showLocation()
        getRegions()
    }

    @OnClick(R.id.btn_back, R.id.eaa_tv_selAreas, R.id.tv_tans, R.id.eaa_btn_save)
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> finish()
            R.id.eaa_tv_selAreas -> {
                if (areaPicker == null) {
                    Tools.showToast(mContext, "地区数据加载中，请稍后")
                } else {
                    areaPicker!!.show()
                }
            }
            // Refreshes the label from whatever getCoordinatesBean returns now.
            R.id.tv_tans -> showLocation()
            R.id.eaa_btn_save -> saveAddress()
        }
    }

    //当前定位的省市
    private fun showLocation() {
        val coordinates = SuperCommonImplUtils.getSuperCommon().getCoordinatesBean(this)
        // A missing bean, or one with an empty city, counts as a failed location; a province on
        // its own is never shown.
        if (coordinates == null || TextUtils.isEmpty(coordinates.getmCity())) {
            tv_location.text = "定位失败"
        } else {
            tv_location.text = coordinates.getmProvince() + coordinates.getmCity()
        }
    }

    //省市区列表，用于地区选择
    private fun getRegions() {
        val url = Constants.HTTP_URL + "takeSendCar/action/TakeSendCarAppAction/getRegions.json"
        Http().send(url, object : Http.MyCallBack {
            override fun callback(result: String) {
                if (Tools.isSuccess(result)) {
                    // regions must be replaced before initAreaPicker runs, because the picker's
                    // index lists are built from it. On failure areaPicker stays null, so the area
                    // field keeps showing the wait message.
                    regions = Gson().fromJson(Tools.getJsonStr(result, "datas"), object : TypeToken<List<RegionBean>>() {}.type)
                    initAreaPicker()
                } else {
                    Tools.showErrMsg(mContext, result)
                }
            }
        }, this, false)
    }

    /**
     * Builds the three parallel levels the picker needs: cities[i] holds the children of province
     * i, and districts[i][j] holds the children of city j in province i. For example, one province
     * with two cities of three and four districts gives cities = [[c0, c1]] and districts = [[[3
     * districts], [4 districts]]].
     */
    private fun initAreaPicker() {
        val cities = ArrayList<List<RegionBean>>()
        val districts = ArrayList<List<List<RegionBean>>>()
        for (province in regions) {
            cities.add(province.children)
            districts.add(province.children.map { it.children })
        }
        // The listener maps the chosen indexes back through regions rather than through the built
        // lists. This works because both come from the same tree in the same order.
        areaPicker = OptionsPickerView.Builder(this, OptionsPickerView.OnOptionsSelectListener { options1, options2, options3, _ ->
            val province = regions[options1]
            val city = province.children[options2]
            val district = city.children[options3]
            // All three levels are set together, so saveAddress only has to check REGION_CODE3 to
            // know that a district was chosen.
            address.REGION_CODE1 = province.code
            address.REGION_CODE2 = city.code
            address.REGION_CODE3 = district.code
            address.REGION_NAME1 = province.name
            address.REGION_NAME2 = city.name
            address.REGION_NAME3 = district.name
            eaa_tv_selAreas.text = province.name + city.name + district.name
        }).build() as OptionsPickerView<RegionBean>
        areaPicker!!.setPicker(regions, cities, districts)
    }

    /**
     * Checks the form in a fixed order: contact, then phone, then district, then details. It stops
     * at the first failure with a toast and sends nothing.
     */
    private fun saveAddress() {
        val contacts = eaa_et_contacts.text.toString().trim()
        val phone = eaa_et_phone.text.toString().trim()
        val details = eaa_et_details.text.toString().trim()
        if (TextUtils.isEmpty(contacts)) {
            Tools.showToast(this, "请输入联系人")
            return
        }
        // The whole string must be 1 followed by exactly ten digits. For example, 12345678901
        // passes, while a 10-digit or 12-digit string fails, and so does one that starts with
        // another digit.
        if (!phone.matches(Regex("1\\d{10}"))) {
            Tools.showToast(this, "请输入正确的手机号码")
            return
        }
        if (TextUtils.isEmpty(address.REGION_CODE3)) {
            Tools.showToast(this, "请选择所在地区")
            return
        }
        if (TextUtils.isEmpty(details)) {
            Tools.showToast(this, "请输入详细地址")
            return
        }
        val url = Constants.HTTP_URL + "takeSendCar/action/TakeSendCarAppAction/saveUserAddress.json"
        val http = Http()
        http.addParams("PID", address.PID)
        // Contact, phone and details are posted from the trimmed form text, not from address, so
        // older values in an edited bean are never sent.
        http.addParams("USER_NAME", contacts)
        http.addParams("USER_PHONE", phone)
        http.addParams("REGION_CODE1", address.REGION_CODE1)
        http.addParams("REGION_CODE2", address.REGION_CODE2)
        http.addParams("REGION_CODE3", address.REGION_CODE3)
        http.addParams("REGION_NAME1", address.REGION_NAME1)
        http.addParams("REGION_NAME2", address.REGION_NAME2)
        http.addParams("REGION_NAME3", address.REGION_NAME3)
        http.addParams("ADDRESS", details)
        // The checkbox becomes "1" or "0", which matches the IS_DEFAULT == 1 check in onCreate.
        http.addParams("IS_DEFAULT", if (eaa_cb_isDefault.isChecked) "1" else "0")
        http.send(url, object : Http.MyCallBack {
            override fun callback(result: String) {
                if (Tools.isSuccess(result)) {
                    Tools.showToast(mContext, "保存成功")
                    // The result carries no data intent; only the fact that the save succeeded is
                    // reported.
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    Tools.showErrMsg(mContext, result)
                }
            }
        }, this, true)
    }
}
