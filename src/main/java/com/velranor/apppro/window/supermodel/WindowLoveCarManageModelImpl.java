package com.velranor.apppro.window.supermodel;

import com.velranor.apppro.window.supercontract.WindowLoveCarManageContract;

/**
 * 爱车管理：菜单随页面写在 presenter 里，不请求服务器
 */
public class WindowLoveCarManageModelImpl implements WindowLoveCarManageContract.Model {
}
