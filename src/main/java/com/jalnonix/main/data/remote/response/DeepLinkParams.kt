/*
 * Holds a url and a context string read from JSON, plus an opensAt value that @Transient keeps
 * Gson from reading or writing; all three travel through a Parcel.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeepLinkParams(
    @SerializedName(value = "url") val url: String? = null,
    @SerializedName(value = "context") val context: String? = null,
    @Transient val opensAt: String? = null
) : Parcelable {
    /**
     * Reads the three nullable strings in write order; a null written by writeString reads back as
     * null, so no presence marker is needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(context)
        // opensAt is still parceled even though Gson skips it, so a value set in code survives the
        // trip.
        parcel.writeString(opensAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeepLinkParams> {
        override fun createFromParcel(parcel: Parcel): DeepLinkParams {
            return DeepLinkParams(parcel)
        }

        override fun newArray(size: Int): Array<DeepLinkParams?> {
            return arrayOfNulls(size)
        }
    }
}
