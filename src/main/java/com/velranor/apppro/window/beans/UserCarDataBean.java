/*
 * Wraps a list of CarMainBean so that the whole list can pass through a Parcel as a single object.
 */
package com.velranor.apppro.window.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.velranor.app.entity.CarMainBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户绑定的车辆列表，作为一个 Parcelable 传给保养专区
 */
public class UserCarDataBean implements Parcelable {
    private List<CarMainBean> data;

    public UserCarDataBean(List<CarMainBean> data) {
        this.data = data;
    }

    /**
     * Reads back what writeToParcel wrote, filling a new list through CarMainBean.CREATOR, so
     * writes and reads must stay in the same order.
     */
    protected UserCarDataBean(Parcel in) {
        data = new ArrayList<>();
        in.readTypedList(data, CarMainBean.CREATOR);
    }

    public List<CarMainBean> getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is the only thing written; each element is written by CarMainBean's own
        // writeToParcel.
        dest.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<UserCarDataBean> CREATOR = new Creator<UserCarDataBean>() {
        @Override
        public UserCarDataBean createFromParcel(Parcel in) {
            return new UserCarDataBean(in);
        }

        @Override
        public UserCarDataBean[] newArray(int size) {
            return new UserCarDataBean[size];
        }
    };
}
