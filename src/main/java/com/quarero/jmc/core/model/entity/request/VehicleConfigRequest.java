/*
 * Setter-only body that Gson turns into JSON for saving the hotspot config; field names become
 * JSON keys as written, and under Gson's default null handling any field left unset is left out of
 * the JSON.
 */
package com.quarero.jmc.core.model.entity.request;

/**
 * 保存车辆的热点配置
 */
public class VehicleConfigRequest {
    private String vin;
    private String ssid;
    private String wifiPwd;
    private String pwdEnCodeType;
    private String wifiStatus;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public void setPwdEnCodeType(String pwdEnCodeType) {
        this.pwdEnCodeType = pwdEnCodeType;
    }

    public void setWifiStatus(String wifiStatus) {
        this.wifiStatus = wifiStatus;
    }
}
