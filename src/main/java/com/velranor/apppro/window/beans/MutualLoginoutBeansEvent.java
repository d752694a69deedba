package com.velranor.apppro.window.beans;

/**
 * 退出登录的粘性事件
 */
public class MutualLoginoutBeansEvent {
}
