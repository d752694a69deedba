package com.velranor.apppro.window.activity;

/**
 * 会员 带分享 界面
 */
public class WindowWebViewMemberActivity extends WindowWebViewActivity {
}
