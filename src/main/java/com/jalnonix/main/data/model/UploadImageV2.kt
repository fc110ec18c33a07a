/*
 * Holds the same five fields as UploadImage.Document as a top-level Parcelable and uses the same
 * write and read order, so both classes share one parcel layout.
 */
package com.jalnonix.main.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only id and file are required; isFile defaults to false and the name and size default to empty
 * strings, which round-trip through the parcel unchanged.
 */
data class UploadImageV2(
    val id: Long,
    val file: String,
    var isFile: Boolean = false,
    var fileName: String = "",
    var fileSize: String = ""
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(file)
        out.writeInt(if (isFile) 1 else 0) // Store isFile as an integer
        out.writeString(fileName)
        out.writeString(fileSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    class UploadImageV2Creator : Parcelable.Creator<UploadImageV2> {
        override fun createFromParcel(parcel: Parcel): UploadImageV2 {
            return UploadImageV2(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0, // Retrieve isFile as an integer
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UploadImageV2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadImageV2> = UploadImageV2Creator()
    }
}
