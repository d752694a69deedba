package com.velranor.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户绑定的车辆
 */
public class CarMainBean implements Parcelable {

    private int carId;
    private String vin;
    private String carNumber;
    private String modelName;

    public CarMainBean() {
    }

    protected CarMainBean(Parcel in) {
        carId = in.readInt();
        vin = in.readString();
        carNumber = in.readString();
        modelName = in.readString();
    }

    public static final Creator<CarMainBean> CREATOR = new Creator<CarMainBean>() {
        @Override
        public CarMainBean createFromParcel(Parcel in) {
            return new CarMainBean(in);
        }

        @Override
        public CarMainBean[] newArray(int size) {
            return new CarMainBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(carId);
        dest.writeString(vin);
        dest.writeString(carNumber);
        dest.writeString(modelName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
