/*
 * Shows the user's saved addresses and hands the tapped one back to the caller as the activity
 * result. addressList is the one list the adapter draws. getAddressList refills it from the server
 * on create, and again whenever EditAddressActivity returns RESULT_OK. That editor is opened with
 * no extra to add an address, or with extra "address" to edit one. Tapping a row finishes this
 * screen with that address, while a row's edit link opens the editor instead.
 */
package com.velranor.kotlin.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView

import com.google.gson.Gson
import com.velranor.app.R
import com.velranor.app.adapter.XLViewHolder
import com.velranor.app.adapter.XListAdapter
import com.velranor.app.base.BaseActivity
import com.velranor.app.https.Http
import com.velranor.app.utils.Constants
import com.velranor.app.utils.Tools
import com.velranor.kotlin.model.AddressBean
import com.velranor.kotlin.model.UsualAddressResp

/**
 * 常用地址：点选一条作为结果（extra "address"）返回；可新增、编辑（EditAddressActivity）
 */
class UsualAddressActivity : BaseActivity() {
    companion object {
        /**
         * Adding and editing share this code, so onActivityResult reloads the list after either
         * one.
         */
        private val EDIT_REQUEST_CODE = 1003
    }

    /**
     * The adapter is built on this same object, which is cleared and refilled in place and never
     * replaced; a new list would not be seen by the adapter.
     */
    private val addressList = ArrayList<AddressBean>()
    private lateinit var adapter: XListAdapter<AddressBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_usual_address)
        initTitle("常用地址")
        findViewById<TextView>(R.id.btn_add_address).setOnClickListener {
            startActivityForResult(Intent(this, EditAddressActivity::class.java), EDIT_REQUEST_CODE)
        }
        val listView = findViewById<ListView>(R.id.lv_address)
        adapter = object : XListAdapter<AddressBean>(mContext, addressList, R.layout.item_usual_address) {
            override fun convert(helper: XLViewHolder, item: AddressBean) {
                // Example: name A, phone 1 and IS_DEFAULT 1 give "A  1  [默认]"; any other
                // IS_DEFAULT value adds nothing after the phone.
                helper.setText(R.id.tv_address_user, item.USER_NAME + "  " + item.USER_PHONE + if (item.IS_DEFAULT == 1) "  [默认]" else "")
                helper.setText(R.id.tv_address_detail, item.REGION_NAME1 + item.REGION_NAME2 + item.REGION_NAME3 + item.ADDRESS)
                helper.getView<TextView>(R.id.tv_address_edit).setOnClickListener {
                    val intent = Intent(mContext, EditAddressActivity::class.java)
                    intent.putExtra("address", item)
                    startActivityForResult(intent, EDIT_REQUEST_CODE)
                }
            }
        }
        listView.adapter = adapter
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val intent = Intent()
            // position indexes addressList directly, which lines up with the rows because the
            // adapter draws this very list.
            intent.putExtra("address", addressList[position])
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        getAddressList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EDIT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            getAddressList()
        }
    }

    private fun getAddressList() {
        val url = Constants.HTTP_URL + "takeSendCar/action/TakeSendCarAppAction/getUserAddress.json"
        val httpReq = Http()
        // Only page 1 with size 100 is requested, and no further page is ever fetched.
        httpReq.addParams("pageSize", "100")
        httpReq.addParams("pageNo", "1")
        httpReq.send(url, object : Http.MyCallBack {
            override fun callback(result: String) {
                if (Tools.isSuccess(result)) {
                    // The list is cleared only inside the success branch, so a failed reload
                    // leaves the old rows on screen.
                    addressList.clear()
                    // The whole answer is parsed as UsualAddressResp, and only its rows are added.
                    addressList.addAll(Gson().fromJson(result, UsualAddressResp::class.java).rows)
                    adapter.notifyDataSetChanged()
                } else {
                    Tools.showErrMsg(mContext, result)
                }
            }
        }, this, true)
    }
}
