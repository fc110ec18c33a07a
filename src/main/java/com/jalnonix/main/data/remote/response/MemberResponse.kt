/*
 * Holds a server reply made of a result string and an optional nested Error with a code and a
 * message, which Gson fills through the field names. Both types are Parcelable. MemberResponse has
 * no parcel constructor, so its CREATOR builds an empty instance and assigns the two private
 * fields in the order writeToParcel wrote them: result, then error.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class MemberResponse : Parcelable {
    @SerializedName("error")
    private var error: Error? = null

    @SerializedName("result")
    private var result: String? = null

    /**
     * The field: target puts SerializedName on the backing fields, where Gson looks, rather than
     * on the constructor parameters.
     */
    data class Error(
        @field:SerializedName("code") private val code: String,
        @field:SerializedName("message") private val message: String
    ) :
        Parcelable {
        /**
         * String.valueOf turns a null read into the text "null" instead of throwing. Code and
         * message are therefore always non-null after unparcelling.
         */
        constructor(parcel: Parcel) : this(
            java.lang.String.valueOf(parcel.readString()),
            java.lang.String.valueOf(parcel.readString())
        )

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeString(code)
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(parcel)
            }

            override fun newArray(i: Int): Array<Error?> {
                return arrayOfNulls(i)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(result)
        // writeParcelable records the Error class name, or a null marker when error is null, so
        // the reader can restore either case.
        parcel.writeParcelable(error, i)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemberResponse> {
        override fun createFromParcel(parcel: Parcel): MemberResponse {
            val response = MemberResponse()
            response.result = parcel.readString()
            // Error's class loader resolves the class name that writeParcelable stored. A null
            // error comes back as null.
            response.error = parcel.readParcelable(Error::class.java.classLoader)
            return response
        }

        override fun newArray(i: Int): Array<MemberResponse?> {
            return arrayOfNulls(i)
        }
    }
}
