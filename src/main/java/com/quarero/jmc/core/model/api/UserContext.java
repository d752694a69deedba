/*
 * Global static state for the current session: the vehicle's VIN and series code, plus the login
 * type, which starts as NORMAL.
 */
package com.quarero.jmc.core.model.api;

/**
 * 当前用户与当前车辆
 */
public class UserContext {

    public enum LoginType {
        NORMAL, MOCK
    }

    /** 车系代码 */
    public static class SeriesCode {
        /**
         * Each constant's value is the same text as its name.
         */
        public static final String N806_2 = "N806_2";
        public static final String N526_2 = "N526_2";
        public static final String N356_VI_SUV_2 = "N356_VI_SUV_2";
        public static final String N356_VALUE_2 = "N356_VALUE_2";
        public static final String N356_VI_PK_2 = "N356_VI_PK_2";
        public static final String N356_2 = "N356_2";
        public static final String JX493 = "JX493";
        public static final String N620YN = "N620YN";
    }

    /** 当前车辆的 VIN */
    public static String vin;
    /**
     * Null until assigned, like vin.
     */
    public static String seriesCode;
    public static LoginType loginType = LoginType.NORMAL;
}
