/*
 * Gson fills it from the payload's JSON by the @SerializedName keys, and @Parcelize lets it travel
 * in an Intent or Bundle. Every field is nullable, so an absent key or language block reads as
 * null.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The "payload" of a push message from the backend: what it shows and where it opens, with an
 * English and an Arabic version; default names the language of the top-level fields.
 */
@Parcelize
data class PushNotificationResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("opens_at") val opensAt: String?,
    @SerializedName("default") val default: String?,
    @SerializedName("en") val en: LocalizedMessage?,
    @SerializedName("ar") val ar: LocalizedMessage?
) : Parcelable {
    /**
     * The per-language block repeats the five content fields of the top level; it is parcelable
     * itself because Parcelize needs every property of the outer class to be.
     */
    @Parcelize
    data class LocalizedMessage(
        @SerializedName("title") val title: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("opens_at") val opensAt: String?
    ) : Parcelable
}
