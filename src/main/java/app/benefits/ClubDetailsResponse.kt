/*
 * Describes the JSON body of one club's details so that Gson can bind it: a club carrying its own
 * coupon, a gift, an edit string and a list of tips. Gson reads each key named in @SerializedName
 * into the property next to it and recurses into the nested classes, so renaming a Kotlin property
 * never changes the key it reads. The classes hold only data, with no shared state and no required
 * order of calls.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * The top-level object Gson builds from the response, with one nested object per key. For example,
 * a "tips" array of three objects becomes a list of three Tip values.
 */
data class ClubDetailsResponse(
    @SerializedName("club")
    val club: Club,
    @SerializedName("edit")
    val edit: String,
    @SerializedName("gift")
    val gift: Gift,
    @SerializedName("tips")
    val tips: List<Tip>
) {
    /**
     * Holds the coupon twice: as the nested Coupon object and as couponId, read from the separate
     * "coupon_id" key. For example, "coupon_id": 12 gives couponId = 12. The tips list is typed
     * Any, so Gson's default mapping fills it: JSON objects become maps, numbers become Double and
     * strings become String.
     */
    data class Club(
        @SerializedName("color")
        val color: String,
        @SerializedName("coupon")
        val coupon: Coupon,
        @SerializedName("coupon_id")
        val couponId: Int,
        @SerializedName("description")
        val description: String,
        @SerializedName("icon")
        val icon: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("image")
        val image: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("tips")
        val tips: List<Any>
    ) {
        /**
         * Flag-like keys such as is_offer and is_published are read as Int, so a fractional or
         * string value in the JSON makes Gson throw a JsonSyntaxException. The createdAt and
         * updatedAt fields are typed Any, so they hold whatever JSON value arrives, for example a
         * String or null.
         */
        data class Coupon(
            @SerializedName("color")
            val color: String,
            @SerializedName("created_at")
            val createdAt: Any,
            @SerializedName("end_date")
            val endDate: String,
            @SerializedName("filter")
            val filter: Int,
            @SerializedName("id")
            val id: Int,
            @SerializedName("image")
            val image: String,
            @SerializedName("is_catalog_item")
            val isCatalogItem: Int,
            @SerializedName("is_featured")
            val isFeatured: Int,
            @SerializedName("is_obs")
            val isObs: Int,
            @SerializedName("is_offer")
            val isOffer: Int,
            @SerializedName("is_published")
            val isPublished: Int,
            @SerializedName("label1")
            val label1: String,
            @SerializedName("label2")
            val label2: String,
            @SerializedName("max_used")
            val maxUsed: Int,
            @SerializedName("name")
            val name: String,
            @SerializedName("points")
            val points: Int,
            @SerializedName("pricing_group")
            val pricingGroup: String,
            @SerializedName("rank")
            val rank: Int,
            @SerializedName("reference")
            val reference: String,
            @SerializedName("start_date")
            val startDate: String,
            @SerializedName("type")
            val type: String,
            @SerializedName("updated_at")
            val updatedAt: Any,
            @SerializedName("valid_for")
            val validFor: Int,
            @SerializedName("value")
            val value: Int
        )
    }

    /**
     * Has the same keys as Club.Coupon plus "translations", but the two are separate classes. A
     * change to one class's fields does not carry over to the other.
     */
    data class Gift(
        @SerializedName("color")
        val color: String,
        @SerializedName("created_at")
        val createdAt: Any,
        @SerializedName("end_date")
        val endDate: String,
        @SerializedName("filter")
        val filter: Int,
        @SerializedName("id")
        val id: Int,
        @SerializedName("image")
        val image: String,
        @SerializedName("is_catalog_item")
        val isCatalogItem: Int,
        @SerializedName("is_featured")
        val isFeatured: Int,
        @SerializedName("is_obs")
        val isObs: Int,
        @SerializedName("is_offer")
        val isOffer: Int,
        @SerializedName("is_published")
        val isPublished: Int,
        @SerializedName("label1")
        val label1: String,
        @SerializedName("label2")
        val label2: String,
        @SerializedName("max_used")
        val maxUsed: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("points")
        val points: Int,
        @SerializedName("pricing_group")
        val pricingGroup: String,
        @SerializedName("rank")
        val rank: Int,
        @SerializedName("reference")
        val reference: String,
        @SerializedName("start_date")
        val startDate: String,
        @SerializedName("translations")
        val translations: List<Any>,
        @SerializedName("type")
        val type: String,
        @SerializedName("updated_at")
        val updatedAt: Any,
        @SerializedName("valid_for")
        val validFor: Int,
        @SerializedName("value")
        val value: Int
    )

    /**
     * A single entry of the top-level "tips" array. Its ids are Ints, while globalId is kept as a
     * String, and translations, like the other List<Any> fields, holds Gson's generic maps and
     * values.
     */
    data class Tip(
        @SerializedName("body")
        val body: String,
        @SerializedName("category_id")
        val categoryId: Int,
        @SerializedName("created_at")
        val createdAt: Any,
        @SerializedName("end_date")
        val endDate: String,
        @SerializedName("global_id")
        val globalId: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("image")
        val image: String,
        @SerializedName("is_featured")
        val isFeatured: Int,
        @SerializedName("is_imported")
        val isImported: Int,
        @SerializedName("is_published")
        val isPublished: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("start_date")
        val startDate: String,
        @SerializedName("subcategory_id")
        val subcategoryId: Int,
        @SerializedName("translations")
        val translations: List<Any>,
        @SerializedName("updated_at")
        val updatedAt: Any,
        @SerializedName("url")
        val url: String
    )
}
