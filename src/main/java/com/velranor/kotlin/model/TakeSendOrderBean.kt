/*
 * Holds one pick-up and delivery order as the server returns it, for both the confirm screen's
 * estimate and the detail screen's order. Fields prefixed q describe the pick-up leg and fields
 * prefixed s the delivery leg. On the detail screen, orderType "1" hides the delivery leg and "2"
 * hides the pick-up leg, and payStatus "1" means paid.
 */
package com.velranor.kotlin.model

/**
 * 取送车订单：确认页的预估（未下单，pid 为空）与详情页的订单；金额单位为元
 */
class TakeSendOrderBean {
    var pid: String? = null
    var orderType: String = "0"
    var dealerId: String? = null
    var dealerName: String? = null
    var dealerAddress: String? = null
    var carId: String? = null
    var VIN: String? = null
    var carModel: String? = null
    var plateNumber: String? = null
    var tDatetime: String? = null
    var sDatetime: String? = null
    var enterTime: String? = null
    var qAddress: String? = null
    var qContact: String? = null
    var qMobile: String? = null
    var sAddress: String? = null
    var sContact: String? = null
    var sMobile: String? = null
    var takeMileage: Int = 0
    var backMileage: Int = 0
    var takeFee: Int = 0
    var backFee: Int = 0
    var couponName: String? = null
    var discountMoney: Int = 0
    var totalCost: Int = 0
    var payStatus: String = "0"
    var rules: String? = null
}
