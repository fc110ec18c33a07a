package com.jalnonix.main.data.model

import com.google.gson.annotations.SerializedName

/**
 * The body of the favourites calls: skus to read the favourite state of, or the one sku to add or
 * remove.
 */
data class FavoriteItems(
    @SerializedName("skus") val skus: List<String>?,
    @SerializedName("sku") val sku: String?
)
