/*
 * Holds the reply to an invite-member call: a result string and an optional Error carrying a code
 * and message. Both properties are mutable vars so that Gson and the CREATOR can fill them after
 * the no-argument constructor runs.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class InviteMemberResponse() : Parcelable {
    @SerializedName("result")
    var result: String? = null

    @SerializedName("error")
    var error: Error? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        // writeParcelable records the Error's class name before its fields, or a null marker when
        // error is null, so readParcelable can rebuild the object or return null.
        parcel.writeParcelable(error, flags)
    }

    data class Error(
        @SerializedName("code")
        val code: String,
        @SerializedName("message")
        val message: String
    ) : Parcelable {
        /**
         * toString() on a null read yields the text "null" instead of throwing, so a missing code
         * or message comes back as that string.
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
            override fun createFromParcel(parcel: Parcel): Error = Error(parcel)

            override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<InviteMemberResponse> {
        override fun createFromParcel(parcel: Parcel): InviteMemberResponse {
            // Properties are assigned in write order, result first, so the parcel cursor lines up
            // with the Error block.
            return InviteMemberResponse().apply {
                result = parcel.readString()
                // Passing Error's class loader lets readParcelable resolve the class name that
                // writeParcelable stored.
                error = parcel.readParcelable<InviteMemberResponse.Error>(InviteMemberResponse.Error::class.java.classLoader)
            }
        }

        override fun newArray(size: Int): Array<InviteMemberResponse?> {
            return arrayOfNulls(size)
        }
    }
}
