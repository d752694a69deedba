/*
 * One driving log entry; the detail screen lists it as its time, then its content.
 */
package com.velranor.kotlin.model

/**
 * 代驾记录：时间与内容
 */
class DrivingRecordBean {
    var time: String = ""
    var content: String = ""
}
