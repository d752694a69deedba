/*
 * Carries a login-state code. WindowAppManagePresenterImpl reloads its apps only when the code is
 * 1.
 */
package com.velranor.apppro.window.supermodel.beans;

/**
 * 登录状态变化的粘性事件：code 1 登录成功
 */
public class MutualLoginBeansEvent {

    public int code;

    public MutualLoginBeansEvent(int code) {
        this.code = code;
    }
}
