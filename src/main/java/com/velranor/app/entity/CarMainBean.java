/*
 * Parcelable form of CarsInfo. writeToParcel writes carId, vin, carNumber and modelName in that
 * order, and the Parcel constructor reads them back in the same order. dealerCode, dealerName and
 * detailAddress are not written, so they arrive as null after passing through a Parcel.
 */
package com.velranor.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户绑定的车辆（字段同 CarsInfo），可经 Intent 传递
 */
public class CarMainBean extends CarsInfo implements Parcelable {

    public CarMainBean() {
    }

    /**
     * The read order must match writeToParcel exactly, so adding a field means adding it at the
     * same position in both methods.
     */
    protected CarMainBean(Parcel in) {
        setCarId(in.readInt());
        setVin(in.readString());
        setCarNumber(in.readString());
        setModelName(in.readString());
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
        dest.writeInt(getCarId());
        dest.writeString(getVin());
        dest.writeString(getCarNumber());
        dest.writeString(getModelName());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
