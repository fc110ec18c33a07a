package com.jalnonix.main.data.remote.response

import com.google.gson.annotations.SerializedName
import com.jalnonix.main.data.model.Popup

/**
 * The popup block of the cards-with-popup reply, as the server sends it.
 */
data class PopupResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("title_color") val titleColor: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("description_color") val descriptionColor: String?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("action_button_title") val actionButtonTitle: String?,
    @SerializedName("action_title_color") val actionTitleColor: String?,
    @SerializedName("action_bg_color") val actionBgColor: String?,
    @SerializedName("opens_at") val opensAt: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("deep_link_params") val deepLinkParams: DeepLinkParams,
    @SerializedName("tracking") val tracking: Popup.Tracking
)
