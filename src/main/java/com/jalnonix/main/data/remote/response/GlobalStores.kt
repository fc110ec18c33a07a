/*
 * Pairs a fulfillment source with a store id from JSON and parcels both as strings in declaration
 * order.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The property is spelled fulfilment_source, while the JSON key is "fulfillment_source"; the
 * annotation bridges the two.
 */
data class GlobalStores(
    @SerializedName(value = "fulfillment_source") val fulfilment_source: String,
    @SerializedName(value = "store_id") val storeId: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fulfilment_source)
        out.writeString(storeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GlobalStores> {
        /**
         * Reads the strings in the order they were written, source first; !! throws a
         * NullPointerException if either string reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): GlobalStores {
            return GlobalStores(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GlobalStores?> {
            return arrayOfNulls(size)
        }
    }
}
