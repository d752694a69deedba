/*
 * Carries the CarRemoteServiceItem to run; ControlFragment reads its code, op type, op and name to
 * send the command.
 */
package com.velranor.apppro.window.beans;

import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;

/**
 * 执行一个车控服务
 */
public class GotoCarServiceEvent {
    private CarRemoteServiceItem item;

    public GotoCarServiceEvent(CarRemoteServiceItem item) {
        this.item = item;
    }

    public CarRemoteServiceItem getItem() {
        return item;
    }
}
