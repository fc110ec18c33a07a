/*
 * Converts a Gson-parsed CouponResponse into the app's Coupons model, replacing the four nullable
 * description and terms texts with empty strings.
 */
package app.benefits

import com.jalnonix.main.data.model.Coupons

/**
 * Arguments are positional, so their order must match the Coupons constructor's parameters, and
 * swapping two same-typed values would still compile.
 */
@JvmName("toCoupons")
internal fun CouponResponse.toCoupons() = Coupons(
        color,
        endDate,
        id,
        image,
        points,
        maxUsed,
        timesUsed,
        reference,
        name,
        label1,
        type,
        descriptionLabel ?: "",
        descriptionDetails ?: "",
        termsAndConditionsLabel ?: "",
        termsAndConditionsDetails ?: "",
        timerTextColor,
        timerBackgroundColor,
        showExpiryDate,
        showMoreButton,
        benefitType,
        startDate,
        label1,
        label2
)
