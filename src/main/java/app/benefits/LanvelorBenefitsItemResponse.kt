/*
 * Gson model for one benefit item as the API returns it. Each property is bound to a snake_case
 * JSON key by SerializedName, so the Kotlin names can be changed without touching the wire format.
 * The is_* and can_* flags other than is_seen are declared as Int, so nothing in this model turns
 * them into Booleans. is_seen is read as a Boolean. Only dealId, createdAt and updatedAt are
 * declared nullable.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this class without going through the Kotlin constructor. Because of that, non-null
 * types are not enforced while parsing: a missing key leaves null in a String property, 0 in an
 * Int and false in a Boolean. The first access then fails only where the code relies on the value
 * being non-null, not at deserialization. Renaming a SerializedName key silently drops that value
 * in the same way, so every key must match the server's field name exactly.
 */
data class LanvelorBenefitsItemResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("filter_type")
    val filterType: String,
    @SerializedName("benefit_type")
    val benefitType: String,
    @SerializedName("reference")
    val reference: String,
    @SerializedName("pricing_group")
    val pricingGroup: String,
    @SerializedName("deal_id")
    val dealId: String?,
    @SerializedName("value")
    val value: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("points")
    val points: Int,
    @SerializedName("max_used")
    val maxUsed: Int,
    @SerializedName("color")
    val color: String,
    @SerializedName("timer_background_color")
    val timerBackgroundColor: String,
    @SerializedName("timer_text_color")
    val timerTextColor: String,
    @SerializedName("expiry_basis")
    val expiryBasis: String,
    @SerializedName("valid_for")
    val validFor: Int,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("is_published")
    val isPublished: Int,
    @SerializedName("is_catalog_item")
    val isCatalogItem: Int,
    @SerializedName("is_gift")
    val isGift: Int,
    @SerializedName("can_add_multiple")
    val canAddMultiple: Int,
    @SerializedName("show_more_button")
    val showMoreButton: Int,
    @SerializedName("show_expiry_time")
    val showExpiryTime: Int,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("is_seen")
    val isSeen: Boolean,
    @SerializedName("times_used")
    val timesUsed: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("label1")
    val label1: String,
    @SerializedName("label2")
    val label2: String,
    @SerializedName("description_label")
    val descriptionLabel: String,
    @SerializedName("description_details")
    val descriptionDetails: String,
    @SerializedName("terms_and_conditions_label")
    val termsAndConditionsLabel: String,
    @SerializedName("terms_and_conditions_details")
    val termsAndConditionsDetails: String,
    @SerializedName("is_featured")
    val isFeatured: Int,
    @SerializedName("is_offer")
    val isOffer: Int,
    @SerializedName("is_offer_coupon")
    val isOfferCoupon: Int,
    @SerializedName("is_obs")
    val isObs: Int,
    @SerializedName("filter")
    val filter: String,
    @SerializedName("can_use_online")
    val canUseOnline: Int,
    @SerializedName("can_use_offline")
    val canUseOffline: Int
)
