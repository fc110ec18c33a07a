/*
 * Describes the JSON body of an Algolia search response so Gson can map it into Kotlin objects by
 * the SerializedName keys. The top-level response carries paging totals, a list of Hit products,
 * facet counts and facet statistics. Each Hit nests a Price with optional per-currency blocks, and
 * each facet's statistics use Values. The classes only hold data: Gson fills them, then callers
 * read the fields.
 */
package com.jalnonix.main.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively and does not enforce Kotlin nullability. The facets map goes from
 * a facet name to each of its values and that value's hit count.
 */
data class AlgoliaResponse(
    @SerializedName("queryID")
    val queryID: String?,

    @SerializedName("hits")
    val hits: List<Hit>?,

    @SerializedName("nbHits")
    val totalHits: Int,

    @SerializedName("nbPages")
    val totalPages: Int,

    @SerializedName("facets")
    val facets: Map<String, Map<String, Long>>?,

    @SerializedName("facets_stats")
    val facetsStats: Map<String, Values>?
) {
    /**
     * One product from the search results. Stock flags such as quantity, limited_stock and
     * sold_out arrive as strings, so readers must parse or compare them. The alternative_product
     * field is typed Any and holds whatever generic map, list or primitive Gson builds from the
     * JSON.
     */
    data class Hit(
        @SerializedName("objectID")
        val objectId: String?,

        @SerializedName("name")
        val name: String?,

        @SerializedName("url")
        val url: String?,

        @SerializedName("image_url")
        val imageUrl: String?,

        @SerializedName("thumbnail_url")
        val thumbnailUrl: String?,

        @SerializedName("manufacturer")
        val manufacturer: String?,

        @SerializedName("categories_without_path")
        val categoriesWithoutPath: List<String>?,

        @SerializedName("price")
        val price: Price?,

        @SerializedName("quantity")
        val quantity: String?,

        @SerializedName("sku")
        val sku: String?,

        @SerializedName("visibility_search")
        val visibilitySearch: Int?,

        @SerializedName("rx_items")
        val rxItems: String?,

        @SerializedName("alternative_product")
        val alternativeProducts: Any?,

        @SerializedName("limited_stock")
        val limitedStock: String?,

        @SerializedName("sold_out")
        val soldOut: String?,

        @SerializedName("queryID")
        val queryId: String?,

        @SerializedName("max_qty")
        val max_qty: Int?,

        @SerializedName("global_filter")
        val global_filter: String?,

        @SerializedName("fulfilment_source")
        val fulfilmentSource: String?,

        @SerializedName("safety_stock_level")
        val safetyStockLevel: Long?,

        // Red Box PL products fields
        @SerializedName("redbox_pl_custom")
        val redBoxPlCustom: String?,
        
        @SerializedName("redbox_pl_custom_image_url")
        val redBoxPlImageUrl: String?,
        
        @SerializedName("redbox_pl_end_date")
        val redBoxPlEndDate: String?,
        
        @SerializedName("redbox_pl_start_date")
        val redBoxPlStartDate: String?
    ) {
        // Prices keyed by currency code. Either block is null when the payload omits that
        // currency.
        data class Price(
            @SerializedName("SAR")
            val sar: SAR?,

            @SerializedName("AED")
            val aed: AED?
        ) {
            /**
             * The "_formated" keys must keep the payload's spelling for Gson to match them. This
             * shape is the same as SAR.
             */
            data class AED(
                @SerializedName("default")
                val default: Double?,

                @SerializedName("default_formated")
                val defaultFormatted: String?,

                @SerializedName("default_original_formated")
                val defaultOriginalFormatted: String?,

                @SerializedName("special_from_date")
                val specialFromDate: Boolean?,

                @SerializedName("special_to_date")
                val specialToDate: Boolean?
            )

            /**
             * Same fields as AED, filled from the "SAR" block.
             */
            data class SAR(
                @SerializedName("default")
                val default: Double?,

                @SerializedName("default_formated")
                val defaultFormatted: String?,

                @SerializedName("default_original_formated")
                val defaultOriginalFormatted: String?,

                @SerializedName("special_from_date")
                val specialFromDate: Boolean?,

                @SerializedName("special_to_date")
                val specialToDate: Boolean?
            )
        }
    }

    /**
     * Numeric summary of one facet taken from facets_stats: min and max bound its values and avg
     * is their mean.
     */
    data class Values(
        @SerializedName("min")
        val min: Double,
        
        @SerializedName("max")
        val max: Double,
        
        @SerializedName("avg")
        val avg: Double
    )
}
