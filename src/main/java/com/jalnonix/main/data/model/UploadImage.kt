/*
 * Wraps a result string with one uploaded Document and parcels both. UploadImage writes its result
 * and then lets the Document append its own five fields inline, and UploadImageCreator reads the
 * result before passing the same parcel to Document.CREATOR. The nested layout therefore sits
 * directly after the string with no marker.
 */
package com.jalnonix.main.data.model

import android.os.Parcel
import android.os.Parcelable

data class UploadImage(
    val result: String,
    val document: Document
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(result)
        document.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class UploadImageCreator : Parcelable.Creator<UploadImage> {
        override fun createFromParcel(parcel: Parcel): UploadImage {
            return UploadImage(
                parcel.readString()!!,
                Document.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UploadImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadImage> = UploadImageCreator()
    }

    /**
     * Document is written inline without a presence marker, so it can never be null here; isFile,
     * fileName and fileSize are var and can change after creation.
     */
    data class Document(
        val id: Long,
        val file: String,
        var isFile: Boolean,
        var fileName: String,
        var fileSize: String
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

        class DocumentCreator : Parcelable.Creator<Document> {
            override fun createFromParcel(parcel: Parcel): Document {
                // Each !! throws if the matching string was written as null.
                return Document(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt() != 0, // Retrieve isFile as an integer
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Document?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Document> = DocumentCreator()
        }
    }
}
