/*
 * Holds one measurement record as eleven non-null strings and makes it Parcelable: member id, age,
 * height, gender, weight, the five B_ fields and a creation timestamp. writeToParcel writes them
 * in declaration order, and the parcel constructor reads them back by position. Only age,
 * createdAt, gender, height and weight are exposed, through read-only getters. MEMBER_ID and the
 * B_ values stay private.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable

data class MeasurementHistory(

        private val MEMBER_ID: String,
        private val AGE: String,
        private val HEIGHT: String,
        private val GENDER: String,
        private val WEIGHT: String,

        private val B_FAT: String,
        private val B_MASS: String,
        private val B_BONE: String,
        private val B_WATER: String,
        private val B_MUSCLE: String,

        private val CREATED_AT: String,
):Parcelable {
    /**
     * Every property is non-null, so each readString is coalesced to an empty string. A null read
     * from the parcel therefore comes back as "" rather than failing.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?:"",
            parcel.readString() ?:"",
            parcel.readString() ?:"",
            parcel.readString() ?:"",
            parcel.readString() ?:"",
            parcel.readString() ?:"",
            parcel.readString() ?:"",
            parcel.readString() ?:"",
            parcel.readString() ?:"",
            parcel.readString() ?:"",
            parcel.readString() ?:""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel entries carry no names. This write order must match the constructor's eleven
        // reads one for one, or values land in the wrong fields.
        parcel.writeString(MEMBER_ID)
        parcel.writeString(AGE)
        parcel.writeString(HEIGHT)
        parcel.writeString(GENDER)
        parcel.writeString(WEIGHT)
        parcel.writeString(B_FAT)
        parcel.writeString(B_MASS)
        parcel.writeString(B_BONE)
        parcel.writeString(B_WATER)
        parcel.writeString(B_MUSCLE)
        parcel.writeString(CREATED_AT)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MeasurementHistory> {
        override fun createFromParcel(parcel: Parcel): MeasurementHistory {
            return MeasurementHistory(parcel)
        }

        override fun newArray(size: Int): Array<MeasurementHistory?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each getter returns its private backing property unchanged, with no parsing or conversion of
     * the string.
     */
    val age: String get() {return AGE}
    val createdAt get() = CREATED_AT
    val gender get()= GENDER
   val height get()= HEIGHT
    val weight get()= WEIGHT
}
