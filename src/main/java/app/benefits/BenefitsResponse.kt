/*
 * Describes the benefits list reply that Gson fills from JSON: a wallet count plus a list of
 * items, each with display colours, dates, usage counts, labels and flags. The toBenefits mapper
 * reads these classes and keeps only part of each item's fields.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName gives the JSON key, so a property can be renamed in Kotlin without changing
 * the wire format; count reads wallet_count, and items keeps the order of the JSON array.
 */
data class BenefitsResponse(

    @SerializedName("wallet_count")
    val count: Int,
    @SerializedName("items")
    val items: List<BenefitItem>
) {

    /**
     * Most yes/no flags arrive as Int rather than Boolean, and isSeen is the only Boolean. Only
     * the four description and terms texts are nullable. updatedAt is typed Any, so Gson fills it
     * with whatever JSON value that key holds. The key show_expiry_time lands in showExpiryDate.
     */
    data class BenefitItem(
        @SerializedName("color")
        val color: String,
        @SerializedName("created_at")
        val createdAt: String,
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
        @SerializedName("is_seen")
        val isSeen: Boolean,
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
        @SerializedName("times_used")
        val timesUsed: Int,
        @SerializedName("type")
        val type: String,
        @SerializedName("updated_at")
        val updatedAt: Any,
        @SerializedName("valid_for")
        val validFor: Int,
        @SerializedName("value")
        val value: Int,
        @SerializedName("description_label")
        val descriptionLabel: String?,
        @SerializedName("description_details")
        val descriptionDetails: String?,
        @SerializedName("terms_and_conditions_label")
        val termsAndConditionsLabel: String?,
        @SerializedName("terms_and_conditions_details")
        val termsAndConditionsDetails: String?,
        @SerializedName("timer_text_color")
        val timerTextColor: String,
        @SerializedName("timer_background_color")
        val timerBackgroundColor: String,
        @SerializedName("show_expiry_time")
        val showExpiryDate: Int,
        @SerializedName("show_more_button")
        val showMoreButton: Int,
        @SerializedName("benefit_type")
        val benefitType: String,
        @SerializedName("can_add_multiple")
        val canAddMultiple: Int,
        @SerializedName("is_gift")
        val isGift: Int,
        @SerializedName("filter_type")
        val filterType: String) {

        // Replaces the generated data class text with one that lists every constructor property in
        // declaration order under the prefix Items, so log output names this type Items. A
        // property added to the class shows up here only if it is also added to this string.
        override fun toString(): String =
            "Items(color=$color, createdAt=$createdAt, endDate=$endDate, filter=$filter, id=$id, image=$image, " +
                "isCatalogItem=$isCatalogItem, isFeatured=$isFeatured, isObs=$isObs, isOffer=$isOffer, " +
                "isPublished=$isPublished, isSeen=$isSeen, label1=$label1, label2=$label2, maxUsed=$maxUsed, " +
                "name=$name, points=$points, pricingGroup=$pricingGroup, rank=$rank, reference=$reference, " +
                "startDate=$startDate, timesUsed=$timesUsed, type=$type, updatedAt=$updatedAt, " +
                "validFor=$validFor, value=$value, descriptionLabel=$descriptionLabel, " +
                "descriptionDetails=$descriptionDetails, termsAndConditionsLabel=$termsAndConditionsLabel, " +
                "termsAndConditionsDetails=$termsAndConditionsDetails, timerTextColor=$timerTextColor, " +
                "timerBackgroundColor=$timerBackgroundColor, showExpiryDate=$showExpiryDate, " +
                "showMoreButton=$showMoreButton, benefitType=$benefitType, canAddMultiple=$canAddMultiple, " +
                "isGift=$isGift, filterType=$filterType)"
    }
}
