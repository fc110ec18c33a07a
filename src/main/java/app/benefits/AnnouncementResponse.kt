/*
 * Holds one announcement parsed by Gson, each JSON key bound to a camel-case property.
 */
package app.benefits

import com.google.gson.annotations.SerializedName
import com.jalnonix.main.data.remote.response.DeepLinkParams

/**
 * Every field is nullable, so a key missing from the payload yields null.
 */
data class AnnouncementResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("opens_at")
    val opensAt: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("deep_link_params")
    val deepLinkParams: DeepLinkParams?
)
