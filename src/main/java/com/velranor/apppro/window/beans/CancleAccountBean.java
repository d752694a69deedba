package com.velranor.apppro.window.beans;

/**
 * 注销账号的结果
 */
public class CancleAccountBean extends SuperResponseBean {
}
