/*
 * Holds the outcome of a group creation call as parsed by Gson: a result string, or an error with
 * a code and a message. It can be passed through an Android Parcel, and its creator reads result
 * and error back in the order they were written.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateGroupResponse(
    @SerializedName("result")
    var result: String? = null,

    @SerializedName("error")
    var error: Error? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(result)
        // writeParcelable records Error's class name before its fields, or a null marker. A
        // missing error therefore round-trips as null, and readParcelable needs Error's class
        // loader to find its CREATOR.
        parcel.writeParcelable(error, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class CreateGroupResponseCreator : Parcelable.Creator<CreateGroupResponse> {
        override fun createFromParcel(parcel: Parcel): CreateGroupResponse {
            return CreateGroupResponse(parcel.readString(), parcel.readParcelable<Error>(Error::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<CreateGroupResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CreateGroupResponseCreator()

    }

    data class Error(
        @SerializedName("code")
        val code:String,
        @SerializedName("message")
        val message:String) : Parcelable{


        /**
         * The string templates turn a null read into the text "null" instead of failing. Code is
         * read before message to match writeToParcel.
         */
        constructor(parcel: Parcel):this("${parcel.readString()}", "${parcel.readString()}")
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(message)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ErrorCreator : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(parcel)
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = ErrorCreator()

        }
    }

    }
