/*
 * A region tree node; toString returns name, so pickers can show it directly.
 */
package com.velranor.kotlin.model

/**
 * 省 / 市 / 区，children 为下一级
 */
class RegionBean {
    var code: String = ""
    var name: String = ""
    var children: List<RegionBean> = ArrayList()

    override fun toString(): String = name
}
