/*
 * Describes an Erx settings block from JSON, with optional order types, an enabled flag and links.
 * Each nullable field is parceled behind a presence int, and the CREATOR reads those flags in the
 * same order to decide which values follow.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Erx(
    @SerializedName(value = "order_types") val orderTypes: OrderTypes? = null,
    @SerializedName(value = "enabled") val enabled: Boolean? = null,
    @SerializedName(value = "links") val links: Links? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each field gets a prefix of 1 when present and 0 when null; the reader checks that flag
        // before reading any value.
        if (orderTypes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            orderTypes.writeToParcel(out, flags)
        }
        if (enabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int after its presence flag, so enabled = false writes
            // the ints 1, 0 and enabled = null writes only 0.
            out.writeInt(if (enabled) 1 else 0)
        }
        if (links == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            links.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Erx> {
        override fun createFromParcel(parcel: Parcel): Erx {
            // Arguments are evaluated left to right, which matches the write order; when enabled
            // was null only its 0 flag is consumed, so the next readInt is the links flag.
            return Erx(
                if (parcel.readInt() == 0) null else OrderTypes.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Links.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Erx?> {
            return arrayOfNulls(size)
        }
    }
}
