/*
 * Models a leave-group reply as a result string plus a required Error with a code and message. On
 * parceling, the result goes first and the Error follows through writeParcelable, and the CREATOR
 * reads them back in that order.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeaveGroupResponse(
    @SerializedName(value = "result") var result: String,
    @SerializedName(value = "error") var error: Error,
) : Parcelable {
    /**
     * Same shape as the Error nested in InviteMemberResponse but a separate class, so a parcel
     * written with one cannot be read back as the other.
     */
    data class Error(
        @SerializedName("code")
        val code: String,
        @SerializedName("message")
        val message: String
    ) : Parcelable {
        /**
         * toString() turns a null read into the string "null", so this constructor does not throw
         * on missing text.
         */
        constructor(parcel: Parcel) : this(
            code = parcel.readString().toString(),
            message = parcel.readString().toString()
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(message)
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error = LeaveGroupResponse.Error(parcel)

            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        // writeParcelable prefixes the class name, which the readParcelable call in the CREATOR
        // resolves using Error's class loader.
        parcel.writeParcelable(error, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeaveGroupResponse> {
        override fun createFromParcel(parcel: Parcel): LeaveGroupResponse {
            // A null result reads back as "null" through toString(); if a null marker was written
            // for error, readParcelable returns null and the !! throws, because error is non-null.
            return LeaveGroupResponse(
                result = parcel.readString().toString(),
                error = parcel.readParcelable<Error>(Error::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<LeaveGroupResponse?> {
            return arrayOfNulls(size)
        }
    }
}
