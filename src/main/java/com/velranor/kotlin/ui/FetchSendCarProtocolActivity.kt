/*
 * Shows the fixed service agreement layout under a title set through initTitle; it loads no data
 * and handles no clicks of its own.
 */
package com.velranor.kotlin.ui

import android.os.Bundle

import com.velranor.app.R
import com.velranor.app.base.BaseActivity

/**
 * 取送车服务协议
 */
class FetchSendCarProtocolActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fetch_send_car_protocol)
        initTitle("取送车服务协议")
    }
}
