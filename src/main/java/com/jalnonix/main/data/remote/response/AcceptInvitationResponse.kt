/*
 * Holds a result string and an optional nested error, filled by Gson through the serialized names.
 * It implements Parcelable by hand so it can be passed in an Intent or Bundle, and the nested
 * Error parcels its own code and message.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AcceptInvitationResponse() : Parcelable {

    @SerializedName("error")
    private var error: Error? = null

    @SerializedName("result")
    private var result: String? = null

    // Reads in the same order as writeToParcel writes
    constructor(parcel: Parcel) : this() {
        result = parcel.readString()
        // Passing Error's class loader lets the parcel find the nested CREATOR; an error written
        // as null comes back as null.
        error = parcel.readParcelable(Error::class.java.classLoader)
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(result)
        dest.writeParcelable(error, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<AcceptInvitationResponse> {
        override fun createFromParcel(parcel: Parcel): AcceptInvitationResponse {
            return AcceptInvitationResponse(parcel)
        }

        override fun newArray(size: Int): Array<AcceptInvitationResponse?> {
            return arrayOfNulls(size)
        }
    }


    data class Error(
        @SerializedName("code") val code: String,
        @SerializedName("message") val message: String
    ) : Parcelable {
        /**
         * readString().toString() turns a null string into the text "null", so code and message
         * are never null after unparceling; they are read in the order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(parcel.readString().toString(), parcel.readString().toString()) {}

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(code)
            dest.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(parcel)
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }
}
