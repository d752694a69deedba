/*
 * Mutable bean with only the implicit no-argument constructor, so every String field starts null
 * and icon starts 0 until its setter runs. Nothing here checks or links the fields, so callers
 * must set code, opType, op and value to match one another before a command is built from them.
 */
package com.quarero.jmc.core.model.entity;

/**
 * 车控页上的一个远程服务按钮：名称、图标，以及下发指令用的 code / opType / op / value / statusCode
 */
public class MyButtonItem {
    private int icon;
    private String actionName;
    private String code;
    private String opType;
    private String op;
    private String value;
    private String statusCode;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
