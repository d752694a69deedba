/*
 * Wraps the saved-address list that the reply holds under rows.
 */
package com.velranor.kotlin.model

/**
 * 常用地址列表应答
 */
class UsualAddressResp {
    var rows: List<AddressBean> = ArrayList()
}
