/*
 * Event carrying a city selection; cityName is the chosen city when code is 1.
 */
package com.velranor.apppro.window.beans;

/**
 * 选择城市的事件：code 为 1 时 cityName 为选中的城市
 */
public class CitySelectEvent {
    public int code;
    public String cityName;

    public CitySelectEvent(int code, String cityName) {
        this.code = code;
        this.cityName = cityName;
    }
}
