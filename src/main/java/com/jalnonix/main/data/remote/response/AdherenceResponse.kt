/*
 * Holds the adherence payload Gson builds from JSON: a flag, current and next level with scores,
 * refill products, slider banners and a media block. Wire keys are bound through SerializedName,
 * so properties can be renamed but the key strings must match the server. Nearly every field is
 * nullable because any key may be absent.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class AdherenceResponse(
    @SerializedName("adherence")
    var adherence: Boolean?,

    @SerializedName("level")
    var adherenceLevel: AdherenceLevel?,

    @SerializedName("refill_items")
    var refillItems: RefillItems?,

    @SerializedName("slider_data")
    var slider: List<Slider>?,

    @SerializedName("media")
    var media: RefillItems.Media?
) {
    /**
     * Parcelable so level data can travel in a Bundle or Intent; Parcelize needs the nested Level
     * to be Parcelable too.
     */
    @Parcelize
    data class AdherenceLevel(
        @SerializedName("next")
        val next: Level?,

        @SerializedName("current")
        val current: Level?,

        @SerializedName("top_score")
        val topScore: Double?,

        @SerializedName("current_score")
        val currentScore: Double?
    ) : Parcelable {
        @Parcelize
        data class Level(
            @SerializedName("reference")
            val reference: String?,

            @SerializedName("name")
            val name: String?
        ) : Parcelable
    }

    data class RefillItems(
        @SerializedName("categories")
        var categories: List<String>?,

        @SerializedName("items")
        var items: List<Item>?
    ) {
        /**
         * Kotlin Transient marks isSelected and quantity as Java transient fields, and Gson skips
         * those by default, so they are not read from or written to JSON and can only be set
         * through the constructor or copy.
         */
        data class Item(
            @SerializedName("sku") val sku: String?,

            @SerializedName("name") val name: String?,

            @SerializedName("thumbnail") val thumbnail: String?,

            @SerializedName("category") val category: String?,

            @SerializedName("price") val price: Price?,

            @Transient val isSelected: Boolean,

            @Transient val quantity: Int
        ) {
            data class Price(
                @SerializedName("value") var value: Double?,

                @SerializedName("currency") var currency: String?
            )
        }

        /**
         * Nested under RefillItems but also used as the type of the top-level media key.
         */
        data class Media(
            @SerializedName("headline")
            var headline: String?,

            @SerializedName("items")
            var items: List<MediaItem>?
        ) {
            data class MediaItem(
                @SerializedName("type")
                var type: String?,

                @SerializedName("category")
                var category: String?,

                @SerializedName("title")
                var title: String?,

                @SerializedName("description")
                var description: String?,

                @SerializedName("thumbnail")
                var thumbnail: String?,

                @SerializedName("opens_at")
                var opensAt: String?,

                @SerializedName("deeplink_params")
                var deeplinkParams: DeepLinkParams?
            )
        }
    }

    /**
     * Reads its link data from deep_link_params, while MediaItem reads deeplink_params, so each
     * key must match its own payload.
     */
    data class Slider(
        @SerializedName("image")
        var image: String?,

        @SerializedName("opens_at")
        var opensAt: String?,

        @SerializedName("url")
        var url: String?,

        @SerializedName("deep_link_params")
        var deeplinkParams: DeepLinkParams?
    )
}
