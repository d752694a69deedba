/*
 * A BaseActivity extension that posts orderNo to pay/toPay.json and reads data.payStatus from the
 * answer. refresh runs after every successful answer, paid or not. On a failed answer only the
 * error is shown and refresh is skipped.
 */
package com.velranor.kotlin.ui

import com.velranor.app.base.BaseActivity
import com.velranor.app.https.Http
import com.velranor.app.utils.Constants
import com.velranor.app.utils.Tools

//支付：支付服务答复支付状态（"1" 已支付），提示后调用 refresh 刷新页面
fun BaseActivity.toPay(orderNo: String?, refresh: () -> Unit) {
    val url = Constants.HTTP_URL + "pay/toPay.json"
    val http = Http()
    http.addParams("orderNo", orderNo)
    http.send(url, object : Http.MyCallBack {
        override fun callback(result: String) {
            if (Tools.isSuccess(result)) {
                val payStatus = Tools.getJsonStr(Tools.getJsonStr(result, "data"), "payStatus")
                Tools.showToast(this@toPay, if (payStatus == "1") "支付成功" else "支付未完成")
                refresh()
            } else {
                Tools.showErrMsg(this@toPay, result)
            }
        }
    }, this, true)
}
