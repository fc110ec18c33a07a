/*
 * Holds one coupon as Gson reads it from JSON, with each property bound to its snake_case key
 * through @SerializedName. The public properties feed the Coupons mapper, while the private ones
 * are kept only for toString, equals and hashCode. All three of those methods cover every
 * constructor field, so two responses are equal and hash alike only when every value matches.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * The four description and terms fields are the only nullable ones, and the mapper turns null
 * there into an empty string. The Int fields such as isOffer and showMoreButton hold numbers as
 * sent, with no conversion to Boolean; showExpiryDate reads the "show_expiry_time" key.
 */
class CouponResponse(@SerializedName("benefit_type") val benefitType: String,
                     @SerializedName("color") val color: String,
                     @SerializedName("created_at") private val createdAt: String,
                     @SerializedName("description_details") val descriptionDetails: String?,
                     @SerializedName("description_label") val descriptionLabel: String?,
                     @SerializedName("end_date") val endDate: String,
                     @SerializedName("filter") private val filter: Int,
                     @SerializedName("id") val id: Int,
                     @SerializedName("image") val image: String,
                     @SerializedName("is_catalog_item") private val isCatalogItem: Int,
                     @SerializedName("is_featured") private val isFeatured: Int,
                     @SerializedName("is_obs") private val isObs: Int,
                     @SerializedName("is_offer") private val isOffer: Int,
                     @SerializedName("is_published") private val isPublished: Int,
                     @SerializedName("is_seen") private val isSeen: Boolean,
                     @SerializedName("label1") val label1: String,
                     @SerializedName("label2") val label2: String,
                     @SerializedName("max_used") val maxUsed: Int,
                     @SerializedName("name") val name: String,
                     @SerializedName("points") val points: Int,
                     @SerializedName("pricing_group") private val pricingGroup: String,
                     @SerializedName("rank") private val rank: Int,
                     @SerializedName("reference") val reference: String,
                     @SerializedName("show_expiry_time") val showExpiryDate: Int,
                     @SerializedName("show_more_button") val showMoreButton: Int,
                     @SerializedName("start_date") val startDate: String,
                     @SerializedName("terms_and_conditions_details") val termsAndConditionsDetails: String?,
                     @SerializedName("terms_and_conditions_label") val termsAndConditionsLabel: String?,
                     @SerializedName("timer_background_color") val timerBackgroundColor: String,
                     @SerializedName("timer_text_color") val timerTextColor: String,
                     @SerializedName("times_used") val timesUsed: Int,
                     @SerializedName("type") val type: String,
                     @SerializedName("updated_at") private val updatedAt: Any,
                     @SerializedName("valid_for") private val validFor: Int,
                     @SerializedName("value") private val value: Int,
) {
    // Lists every field, private ones included, under the label text given in the string, for
    // logging and debugging.
    override fun toString(): String {
        return "CouponsResponse(color=$color, createdAt=$createdAt, endDate=$endDate, filter=$filter, id=$id, image=$image, isCatalogItem=$isCatalogItem, isFeatured=$isFeatured, isObs=$isObs, isOffer=$isOffer, isPublished=$isPublished, isSeen=$isSeen, label1=$label1, label2=$label2, maxUsed=$maxUsed, name=$name, points=$points, pricingGroup=$pricingGroup, rank=$rank, reference=$reference, startDate=$startDate, timesUsed=$timesUsed, type=$type, updatedAt=$updatedAt, validFor=$validFor, value=$value, descriptionLabel=$descriptionLabel, descriptionDetails=$descriptionDetails, termsAndConditionsLabel=$termsAndConditionsLabel, termsAndConditionsDetails=$termsAndConditionsDetails, timerTextColor=$timerTextColor, timerBackgroundColor=$timerBackgroundColor, showExpiryDate=$showExpiryDate, showMoreButton=$showMoreButton, benefitType=$benefitType)"
    }

    // Builds the hash by folding fields in order with a multiplier of 31, letting Int overflow
    // wrap. For example, if color hashes to 1 and createdAt to 2, the result after the second step
    // is 31 * 1 + 2 = 33. Changing the field order changes every hash, but not equality.
    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + endDate.hashCode()
        // Int fields are added as their own value, because an Int's hash is the Int itself.
        result = 31 * result + filter
        result = 31 * result + id
        result = 31 * result + image.hashCode()
        result = 31 * result + isCatalogItem
        result = 31 * result + isFeatured
        result = 31 * result + isObs
        result = 31 * result + isOffer
        result = 31 * result + isPublished
        // the flag contributes 1 or 0
        result = 31 * result + (if (isSeen) 1 else 0)
        result = 31 * result + label1.hashCode()
        result = 31 * result + label2.hashCode()
        result = 31 * result + maxUsed
        result = 31 * result + name.hashCode()
        result = 31 * result + points
        result = 31 * result + pricingGroup.hashCode()
        result = 31 * result + rank
        result = 31 * result + reference.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + timesUsed
        result = 31 * result + type.hashCode()
        // updatedAt is typed Any, so its hash and equality come from whatever object Gson built
        // for that key.
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + validFor
        result = 31 * result + value
        // A null text counts as 0. An empty string also hashes to 0, so null and "" collide here,
        // but equals still tells them apart.
        result = 31 * result + (descriptionLabel?.hashCode() ?: 0)
        result = 31 * result + (descriptionDetails?.hashCode() ?: 0)
        result = 31 * result + (termsAndConditionsLabel?.hashCode() ?: 0)
        result = 31 * result + (termsAndConditionsDetails?.hashCode() ?: 0)
        result = 31 * result + timerTextColor.hashCode()
        result = 31 * result + timerBackgroundColor.hashCode()
        result = 31 * result + showExpiryDate
        result = 31 * result + showMoreButton
        result = 31 * result + benefitType.hashCode()
        return result
    }

    // Compares the same fields that hashCode uses, which keeps equal objects hashing alike; the
    // first mismatch returns false at once.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals a plain CouponResponse,
        // even if every field matches.
        if (other == null || javaClass != other.javaClass) return false

        // After the class check, this cast cannot fail, and it lets the lines below read other's
        // private fields.
        other as CouponResponse

        if (color != other.color) return false
        if (createdAt != other.createdAt) return false
        if (endDate != other.endDate) return false
        if (filter != other.filter) return false
        if (id != other.id) return false
        if (image != other.image) return false
        if (isCatalogItem != other.isCatalogItem) return false
        if (isFeatured != other.isFeatured) return false
        if (isObs != other.isObs) return false
        if (isOffer != other.isOffer) return false
        if (isPublished != other.isPublished) return false
        if (isSeen != other.isSeen) return false
        if (label1 != other.label1) return false
        if (label2 != other.label2) return false
        if (maxUsed != other.maxUsed) return false
        if (name != other.name) return false
        if (points != other.points) return false
        if (pricingGroup != other.pricingGroup) return false
        if (rank != other.rank) return false
        if (reference != other.reference) return false
        if (startDate != other.startDate) return false
        if (timesUsed != other.timesUsed) return false
        if (type != other.type) return false
        if (updatedAt != other.updatedAt) return false
        if (validFor != other.validFor) return false
        if (value != other.value) return false
        if (descriptionLabel != other.descriptionLabel) return false
        if (descriptionDetails != other.descriptionDetails) return false
        if (termsAndConditionsLabel != other.termsAndConditionsLabel) return false
        if (termsAndConditionsDetails != other.termsAndConditionsDetails) return false
        if (timerTextColor != other.timerTextColor) return false
        if (timerBackgroundColor != other.timerBackgroundColor) return false
        if (showExpiryDate != other.showExpiryDate) return false
        if (showMoreButton != other.showMoreButton) return false
        if (benefitType != other.benefitType) return false

        return true
    }
}
