/*
 * Wraps a vehicle's saved hotspot settings: a nested VehicleConfig carries the ssid, password,
 * password encoding type and on/off state, all read through getters only.
 */
package com.quarero.jmc.core.model.entity.response;

/**
 * 车辆配置；没有保存过配置的车辆 vehicleConfig 为 null
 */
public class VehicleConfigVoResponse {
    private VehicleConfig vehicleConfig;

    public VehicleConfig getVehicleConfig() {
        return vehicleConfig;
    }

    public static class VehicleConfig {
        private String ssid;
        private String wifiPwd;
        private String pwdEnCodeType;
        private String wifiStatus;

        public String getSsid() {
            return ssid;
        }

        public String getWifiPwd() {
            return wifiPwd;
        }

        public String getPwdEnCodeType() {
            return pwdEnCodeType;
        }

        /** OPEN 或 CLOSE */
        public String getWifiStatus() {
            return wifiStatus;
        }

        @Override
        public String toString() {
            // Prints the ssid, encoding type and status but leaves out wifiPwd, so the string can
            // be shown or logged without revealing the password.
            return "VehicleConfig{ssid='" + ssid + "', pwdEnCodeType='" + pwdEnCodeType + "', wifiStatus='"
                    + wifiStatus + "'}";
        }
    }
}
