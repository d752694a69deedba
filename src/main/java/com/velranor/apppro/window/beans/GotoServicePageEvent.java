/*
 * Carries one page code; ControlFragment removes the sticky copy as soon as it is received and
 * then acts on the code.
 */
package com.velranor.apppro.window.beans;

/**
 * 切换到车况页并打开对应服务页面（code 为应用的 codeAnd，如 "10015"），以粘性事件发送
 */
public class GotoServicePageEvent {
    private String code;

    public GotoServicePageEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
