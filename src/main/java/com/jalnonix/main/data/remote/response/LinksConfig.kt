/*
 * Carries one link setting, as mapped by Gson: an opens_at string, a private url and optional
 * deep-link parameters. It parcels them as two strings followed by the DeepLinkParams parcelable.
 * The parcel constructor reads them in exactly the write order, so moving a field on either side
 * shifts every later value.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LinksConfig(
        @SerializedName("opens_at") val opensAt: String? = null,
        @SerializedName("url") private val url: String? = null,
        @SerializedName("deep_link_params") val params: DeepLinkParams? = null,

        ):Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(LinksConfig::class.java.classLoader),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(opensAt)
        parcel.writeString(url)
        // writeParcelable stores the class name before the contents, so readParcelable can rebuild
        // params, or return null when params was null.
        parcel.writeParcelable(params, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinksConfig> {
        override fun createFromParcel(parcel: Parcel): LinksConfig {
            return LinksConfig(parcel)
        }

        override fun newArray(size: Int): Array<LinksConfig?> {
            return arrayOfNulls(size)
        }
    }
}
