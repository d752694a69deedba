/*
 * Pairs one selectable day with its list of selectable time slots.
 */
package com.velranor.kotlin.model

/**
 * 取送车可选时间：一天（date，yyyy-MM-dd）及其时段（time，HH:mm）
 */
class DateTimeBean {
    var date: String = ""
    var times: List<TimeBean> = ArrayList()

    class TimeBean {
        var time: String = ""
    }
}
