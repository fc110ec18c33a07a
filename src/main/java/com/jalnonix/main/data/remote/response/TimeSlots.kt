/*
 * Carries a slot through a Parcel by hand: writeToParcel writes id, endsAt, time, name and the
 * selection in that order, and CREATOR must read them back in the same order and with the same
 * types.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable

/**
 * A delivery time slot of an available day; time is the slot's start. isSelected marks the slot
 * the user picked in the list.
 */
data class TimeSlots(val id: Int,
                     val endsAt: String,
                     val time: String,
                     val name: String,
                     var isSelected: Boolean = false) : Parcelable {

    /**
     * No file descriptors are written, so 0.
     */
    override fun describeContents(): Int = 0

    // AvailableDays writes its slots inline with this layout and reads them back with CREATOR.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(endsAt)
        out.writeString(time)
        out.writeString(name)
        // The flag travels as an int, 1 or 0; the reader takes any non-zero value as true.
        out.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TimeSlots> = object : Parcelable.Creator<TimeSlots> {
            override fun createFromParcel(parcel: Parcel): TimeSlots = TimeSlots(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            // The array starts filled with nulls.
            override fun newArray(size: Int): Array<TimeSlots?> = arrayOfNulls(size)
        }
    }
}
