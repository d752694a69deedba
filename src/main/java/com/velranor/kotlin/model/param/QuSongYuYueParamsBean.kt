/*
 * Carries the booking choices into the confirm screen as a Serializable intent extra. That screen
 * posts the type, the two address ids and times, the remark, sspNo and productNo; it does not post
 * the pick and send contact fields.
 */
package com.velranor.kotlin.model.param

import java.io.Serializable

/**
 * 取送车预约参数：orderType 0 取+送，1 只取，2 只送；t 为取车，s 为送车
 */
class QuSongYuYueParamsBean : Serializable {
    var orderType: String = "0"
    var tAddrId: String? = null
    var tDatetime: String? = null
    var pickAddress: String? = null
    var pickContact: String? = null
    var pickPhone: String? = null
    var sAddrId: String? = null
    var sDatetime: String? = null
    var sendAddress: String? = null
    var sendContact: String? = null
    var sendPhone: String? = null
    var ts_remark: String? = null
    var sspNo: String? = null
    var productNo: String? = null
}
