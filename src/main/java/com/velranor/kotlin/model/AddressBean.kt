/*
 * Models one saved pick-up or drop-off address: a contact, three levels of region code and name, a
 * street address and a default flag. It is Parcelable so the edit screen can receive it as an
 * intent extra. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them. A field that is added or moved must change in both places, or every later value is read
 * into the wrong property.
 */
package com.velranor.kotlin.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 常用地址（取送车地址）
 */
class AddressBean() : Parcelable {
    var PID: String? = null
    var USER_NAME: String? = null
    var USER_PHONE: String? = null
    var REGION_CODE1: String? = null
    var REGION_CODE2: String? = null
    var REGION_CODE3: String? = null
    var REGION_NAME1: String? = null
    var REGION_NAME2: String? = null
    var REGION_NAME3: String? = null
    var ADDRESS: String? = null
    /**
     * The edit screen checks its default box only when this equals 1, and it sends back the string
     * "1" or "0".
     */
    var IS_DEFAULT: Int = 0

    constructor(parcel: Parcel) : this() {
        PID = parcel.readString()
        USER_NAME = parcel.readString()
        USER_PHONE = parcel.readString()
        REGION_CODE1 = parcel.readString()
        REGION_CODE2 = parcel.readString()
        REGION_CODE3 = parcel.readString()
        REGION_NAME1 = parcel.readString()
        REGION_NAME2 = parcel.readString()
        REGION_NAME3 = parcel.readString()
        ADDRESS = parcel.readString()
        IS_DEFAULT = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PID)
        parcel.writeString(USER_NAME)
        parcel.writeString(USER_PHONE)
        parcel.writeString(REGION_CODE1)
        parcel.writeString(REGION_CODE2)
        parcel.writeString(REGION_CODE3)
        parcel.writeString(REGION_NAME1)
        parcel.writeString(REGION_NAME2)
        parcel.writeString(REGION_NAME3)
        parcel.writeString(ADDRESS)
        parcel.writeInt(IS_DEFAULT)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressBean> {
            // Rebuilds the bean through the Parcel constructor, which relies on the write order
            // above.
            override fun createFromParcel(parcel: Parcel) = AddressBean(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AddressBean>(size)
        }
    }
}
