/*
 * Has the same parcel shape as the accept-invitation reply, a result string plus a nested
 * code-and-message Error. Here both fields are non-null in Kotlin and are read back in the order
 * they are written.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddRequestResponse(
    @SerializedName("result") val result: String,
    @SerializedName("error") val error: Error
) : Parcelable {
    /**
     * readString().toString() gives the text "null" for a null result, while the !! on the error
     * makes unparceling throw a NullPointerException if a null error was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readParcelable(Error::class.java.classLoader)!!
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(result)
        dest.writeParcelable(error, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddRequestResponse> {
        override fun createFromParcel(parcel: Parcel): AddRequestResponse {
            return AddRequestResponse(parcel)
        }

        override fun newArray(size: Int): Array<AddRequestResponse?> {
            return arrayOfNulls(size)
        }
    }


    data class Error(
        @SerializedName("code") val code: String,
        @SerializedName("message") val message: String
    ) : Parcelable {
        /**
         * Reads code then message, matching writeToParcel; a null string comes back as the text
         * "null".
         */
        constructor(parcel: Parcel) : this(parcel.readString().toString(), parcel.readString().toString()) {

        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(code)
            dest.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion named CREATOR supplies the static field Android needs to rebuild Error
         * from a parcel.
         */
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
