/*
 * Holds a repair bill as the bill actions return it: header fields, priced line items and a status
 * string. Defaults are an empty roNo, no items, a total of zero and status "0".
 */
package com.velranor.kotlin.model

/**
 * 维修结算单；status：0 待确认，1 已确认待支付，2 已支付，3 已取消
 */
class BillBean {
    var roNo: String = ""
    var plateNumber: String? = null
    var VIN: String? = null
    var enterTime: String? = null
    var mileage: String? = null
    var dealerName: String? = null
    var advisor: String? = null
    var advisorTel: String? = null
    var maintainType: String? = null
    var items: List<BillItemBean> = ArrayList()
    var totalPrice: Int = 0
    var status: String = "0"

    class BillItemBean {
        var itemName: String = ""
        var price: Int = 0
    }
}
