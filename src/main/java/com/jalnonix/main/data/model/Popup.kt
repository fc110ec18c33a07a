/*
 * Holds the campaign popup as a Parcelable, so it can travel in a Bundle or Intent between
 * screens. Parcelize writes every property, so DeepLinkParams, Tracking and TrackingData must all
 * be types it can write. Tracking's SerializedName keys show it is also read from JSON, where the
 * data key fills trackingData.
 */
package com.jalnonix.main.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.jalnonix.main.data.remote.response.DeepLinkParams
import kotlinx.parcelize.Parcelize

/**
 * The home screen's campaign popup. Colours are the server's strings ("#RRGGBB"); a blank title,
 * description or action title hides that part of the popup.
 */
@Parcelize
data class Popup(
    val id: String?,
    val image: String?,
    val title: String?,
    val titleColor: String?,
    val description: String?,
    val descriptionColor: String?,
    val backgroundColor: String?,
    val actionButtonTitle: String?,
    val actionButtonColor: String?,
    val actionButtonBgColor: String?,
    val opensAt: String?,
    val url: String?,
    val deepLinkParams: DeepLinkParams,
    val tracking: Tracking,
    /** Whether the home screen shows the popup: set only for a campaign's first appearance. */
    val display: Boolean = false
) : Parcelable {

    /**
     * type is "promotion" for a popup that is tracked as a promotion.
     */
    @Parcelize
    data class Tracking(
        @SerializedName("type") val type: String,
        @SerializedName("data") val trackingData: TrackingData?
    ) : Parcelable

    /**
     * The tracked promotion's id and name; both are nullable, and Tracking may carry no
     * TrackingData at all.
     */
    @Parcelize
    data class TrackingData(
        val id: String?,
        val name: String?
    ) : Parcelable
}
