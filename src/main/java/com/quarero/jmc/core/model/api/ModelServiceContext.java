/*
 * Global mutable flags that start false; nothing in this class resets them.
 */
package com.quarero.jmc.core.model.api;

/**
 * 车控页打开的服务页面：LOCATION 车辆位置，TEMPERTURE_VALUE 车内温度 / 远程空调
 */
public class ModelServiceContext {
    public static boolean LOCATION = false;
    public static boolean TEMPERTURE_VALUE = false;
}
