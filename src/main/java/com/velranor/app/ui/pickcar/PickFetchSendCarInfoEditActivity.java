package com.velranor.app.ui.pickcar;

import com.velranor.kotlin.ui.FetchSendCarInfoEditActivity;

/**
 * 取送服务信息编辑页面：保养预约的取送车入口，与 FetchSendCarInfoEditActivity 同一张表单
 * （控件由 PickFetchSendCarInfoEditActivity_ViewBinding 绑定）
 */
public class PickFetchSendCarInfoEditActivity extends FetchSendCarInfoEditActivity {
}
