/*
 * Holds one stock record and moves it through an Android Parcel. writeToParcel writes the seven
 * fields in declaration order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so the two lists must change together.
 */
package com.jalnonix.main.data.model

import android.os.Parcel
import android.os.Parcelable

data class SearchStockResult(
    val inFlight: String,
    var quantity: Long,
    val sku: String,
    val sourceId: String,
    val sourceName: String,
    val type: String,
    val unlimited: String
) : Parcelable {
    /**
     * A null string in the parcel reads back as an empty string instead of throwing, while
     * quantity is read as a plain long.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inFlight)
        parcel.writeLong(quantity)
        parcel.writeString(sku)
        parcel.writeString(sourceId)
        parcel.writeString(sourceName)
        parcel.writeString(type)
        parcel.writeString(unlimited)
    }

    override fun describeContents(): Int {
        return 0
    }

    class SearchStockResultCreator : Parcelable.Creator<SearchStockResult> {
        override fun createFromParcel(parcel: Parcel): SearchStockResult {
            return SearchStockResult(parcel)
        }

        override fun newArray(size: Int): Array<SearchStockResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: SearchStockResultCreator = SearchStockResultCreator()
    }
}
