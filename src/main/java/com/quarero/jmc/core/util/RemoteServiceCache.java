/*
 * Process-wide holder for the current vehicle's remote-service buttons. Both methods lock the
 * class. Setting replaces the whole list, and null simply empties it. Getting returns a copy, so
 * callers can change what they receive without touching the cache.
 */
package com.quarero.jmc.core.util;

import com.quarero.jmc.core.model.entity.MyButtonItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前车辆的远程服务配置（每个服务下发指令用的 code / opType / op / value / statusCode），
 * 取到车辆服务时存入，车控按钮点击时按名称取出校正
 */
public class RemoteServiceCache {

    private static final List<MyButtonItem> remoteServiceButtons = new ArrayList<>();

    public static synchronized List<MyButtonItem> getRemoteServiceButtons() {
        return new ArrayList<>(remoteServiceButtons);
    }

    public static synchronized void setRemoteServiceButtons(List<MyButtonItem> buttons) {
        remoteServiceButtons.clear();
        if (buttons != null) {
            remoteServiceButtons.addAll(buttons);
        }
    }
}
