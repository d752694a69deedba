/*
 * Immutable tag and message pair for vehicle events, with a readable form for logging.
 */
package com.quarero.jmc.core.app;

/**
 * 车辆信息事件：tag 为 "default_vehicle" 时 message 是默认车辆的名称
 */
public class EventBusVehicleInfo {
    private String tag;
    private String message;

    public EventBusVehicleInfo(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Prints both fields in quotes; a null field prints as the text null inside them.
     */
    @Override
    public String toString() {
        return "EventBusVehicleInfo{tag='" + tag + "', message='" + message + "'}";
    }
}
