package com.velranor.kotlin.ui

import android.os.Bundle
import android.widget.TextView

import com.velranor.app.R
import com.velranor.app.base.BaseActivity

/**
 * 取送车服务协议
 */
class FetchSendCarProtocolActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fetch_send_car_protocol)
        findViewById<TextView>(R.id.tv_title).text = "取送车服务协议"
        findViewById<TextView>(R.id.btn_back).setOnClickListener { finish() }
    }
}
