/*
 * Holds one located position: latitude and longitude as doubles plus province and city names, read
 * and written through plain getters and setters. The address screen reads only province and city,
 * and treats a missing bean or an empty city as a failed location.
 */
package com.velranor.common;

/**
 * 定位信息
 */
public class CoordinatesBean {

    private double mLatitude;
    private double mLongitude;
    private String mProvince;
    private String mCity;

    public double getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public double getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public String getmProvince() {
        return mProvince;
    }

    public void setmProvince(String mProvince) {
        this.mProvince = mProvince;
    }

    public String getmCity() {
        return mCity;
    }

    public void setmCity(String mCity) {
        this.mCity = mCity;
    }
}
