/*
 * Carries the new order id, which the confirm screen passes on as tsPID.
 */
package com.velranor.kotlin.model

/**
 * 提交取送车订单的应答：订单号
 */
class OrderDataBean {
    var pid: String? = null
}
