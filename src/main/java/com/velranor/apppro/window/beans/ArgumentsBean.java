/*
 * Holds the codeAnd value read from a menu's arguments JSON.
 */
package com.velranor.apppro.window.beans;

/**
 * 应用菜单 arguments 字段（一段 json）解析后的参数
 */
public class ArgumentsBean {
    private String codeAnd;

    public String getCodeAnd() {
        return codeAnd;
    }

    public void setCodeAnd(String codeAnd) {
        this.codeAnd = codeAnd;
    }
}
