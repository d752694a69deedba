/*
 * One selectable coupon; the order screen caps money at the order total.
 */
package com.velranor.kotlin.model

/**
 * 优惠券，money 为抵扣金额（元）
 */
class CouponBean {
    var couponId: String = ""
    var couponName: String = ""
    var money: Int = 0
}
