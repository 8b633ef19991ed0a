/*
 * Carries the account found during password retrieval (its id, name and login id) between Android
 * components as a Parcelable.
 */
package com.garneno.dataservice.model

import android.os.Parcel
import android.os.Parcelable

data class RetrievePasswordAccountInfo(
    val personId: Int,//用户id
    val personName: String?,//用户姓名
    val loginId: String?//登录账号
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them: an int, then two strings.
     * Changing one order without the other corrupts the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(personId)
        parcel.writeString(personName)
        parcel.writeString(loginId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RetrievePasswordAccountInfo> {
        override fun createFromParcel(parcel: Parcel): RetrievePasswordAccountInfo {
            return RetrievePasswordAccountInfo(parcel)
        }

        override fun newArray(size: Int): Array<RetrievePasswordAccountInfo?> {
            return arrayOfNulls(size)
        }
    }
}
