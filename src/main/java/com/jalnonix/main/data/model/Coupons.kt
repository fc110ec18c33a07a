package com.jalnonix.main.data.model

/**
 * An offer coupon of the user. label is the coupon's label shown on the card, label1 and label2
 * its two sub-lines; showExpiryDate and showMoreButton keep the server's 0/1 flags.
 */
data class Coupons(
    val color: String,
    val endDate: String,
    val id: Int,
    val image: String,
    val points: Int,
    val maxUsed: Int,
    val timesUsed: Int,
    val reference: String,
    val name: String,
    val label: String,
    val type: String,
    val descriptionLabel: String,
    val descriptionDetails: String,
    val termsAndConditionsLabel: String,
    val termsAndConditionsDetails: String,
    val timerTextColor: String,
    val timerBackgroundColor: String,
    val showExpiryDate: Int,
    val showMoreButton: Int,
    val benefitType: String,
    val startDate: String,
    val label1: String,
    val label2: String
)
