/*
 * Holds the optional pharmacist and doctor link settings that Gson reads from the "e-pharmacist"
 * and "e-doctor" keys, and flattens them to an Android Parcel and back. For each entry, pharmacist
 * first, writeToParcel emits a presence flag and then the nested LinksConfig. The parcel
 * constructor must read in that same order.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Links(
        @SerializedName("e-pharmacist")   val pharmacist: LinksConfig? = null,
        @SerializedName("e-doctor") val doctor: LinksConfig? = null,
): Parcelable {
    // Each entry is preceded by a presence flag: 0 for null, 1 for a value.
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else LinksConfig.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) LinksConfig.CREATOR.createFromParcel(parcel) else null,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pharmacist == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested config writes its fields inline rather than through writeParcelable. No
            // class name is stored, so the reader calls LinksConfig.CREATOR directly.
            pharmacist.writeToParcel(parcel, flags)
        }
        if (doctor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            doctor.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Links> {
        override fun createFromParcel(parcel: Parcel): Links {
            return Links(parcel)
        }

        override fun newArray(size: Int): Array<Links?> {
            return arrayOfNulls(size)
        }
    }
}
