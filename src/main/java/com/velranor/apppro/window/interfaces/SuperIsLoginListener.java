/*
 * One callback with no arguments, so it carries no user data with it.
 */
package com.velranor.apppro.window.interfaces;

/**
 * 已登录时的回调
 */
public interface SuperIsLoginListener {
    void isLogin();
}
