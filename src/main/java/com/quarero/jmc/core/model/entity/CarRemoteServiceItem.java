/*
 * Value object for one remote command. Only name can change after construction, while code, opType
 * and op stay fixed. Because it is Serializable, it can be put in an Intent or Bundle.
 */
package com.quarero.jmc.core.model.entity;

import java.io.Serializable;

/**
 * 一条远程控制指令：名称、代码、指令类型和操作
 */
public class CarRemoteServiceItem implements Serializable {
    private String name;
    private String code;
    private String opType;
    private String op;

    public CarRemoteServiceItem(String name, String code, String opType, String op) {
        this.name = name;
        this.code = code;
        this.opType = opType;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getOpType() {
        return opType;
    }

    public String getOp() {
        return op;
    }
}
