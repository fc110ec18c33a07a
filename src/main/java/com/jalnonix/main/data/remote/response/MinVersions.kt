/*
 * Holds the minimum version strings for android and ios that Gson parses, and parcels them as two
 * strings in that order. Only android is readable from outside.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MinVersions(
        @SerializedName("android") val android:String,
        @SerializedName("ios") private val ios:String
): Parcelable {
    /**
     * Both reads use !!. A parcel that carries a null in either slot throws NullPointerException
     * here instead of building the object.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(android)
        parcel.writeString(ios)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinVersions> {
        override fun createFromParcel(parcel: Parcel): MinVersions {
            return MinVersions(parcel)
        }

        override fun newArray(size: Int): Array<MinVersions?> {
            return arrayOfNulls(size)
        }
    }
}
