/*
 * Gson model of an uploaded image: a numeric id and a file string.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class UploadImageResponseV2(
    @SerializedName("id")
    val id: Long,
    @SerializedName("file")
    val file: String
)
