/*
 * Carries one date, its day and its time slots between Android components as a Parcelable. It also
 * carries a selection flag that survives the parcel.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable

data class AvailableDays(val date: String,
                 val day: String,
                 val time_slots: List<TimeSlots>,
                                var isSelected: Boolean = false): Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) =
        with(out){
            out.writeString(date)
            out.writeString(day)
            // The count goes first so the creator knows how many slot entries follow. Two slots
            // write 2 and then two inline entries, and List(2) then calls the TimeSlots creator
            // twice.
            out.writeInt(time_slots.size)
            time_slots.forEach {it.writeToParcel(out,flags)  }
            out.writeInt(if (isSelected) 1 else 0)
        }
    companion object {
       @JvmField val CREATOR: Parcelable.Creator<AvailableDays> = AvailableDaysCreator()

    }

    class AvailableDaysCreator: Parcelable.Creator<AvailableDays>{
        override fun createFromParcel(parcel: Parcel): AvailableDays= with(parcel){
            AvailableDays(parcel.readString()!!,
                parcel.readString()!!,
                List(readInt()) { TimeSlots.CREATOR.createFromParcel(parcel) },
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AvailableDays?>  = arrayOfNulls(size)
    }
}
