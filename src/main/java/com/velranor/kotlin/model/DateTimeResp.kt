/*
 * Wraps the list of selectable days that the reply holds under datas.
 */
package com.velranor.kotlin.model

/**
 * 取送车可选时间应答
 */
class DateTimeResp {
    var datas: List<DateTimeBean> = ArrayList()
}
