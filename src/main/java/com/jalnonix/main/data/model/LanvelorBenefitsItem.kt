package com.jalnonix.main.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A benefit (coupon, offer or gift) of the membership screen. The server's 0/1 flags are
 * booleans here; filterByGroup is the server's "filter".
 */
@Parcelize
data class LanvelorBenefitsItem(
    val id: Int,
    val filterType: String,
    val benefitType: String,
    val reference: String,
    val pricingGroup: String,
    val dealId: String?,
    val value: Int,
    val type: String,
    val points: Int,
    val maxUsed: Int,
    val color: String,
    val timerBackgroundColor: String,
    val timerTextColor: String,
    val expiryBasis: String,
    val validFor: Int,
    val startDate: String,
    val endDate: String,
    val rank: Int,
    val isPublished: Boolean,
    val isCatalogItem: Boolean,
    val isGift: Boolean,
    val canAddMultiple: Boolean,
    val showMoreButton: Boolean,
    val showExpiryTime: Boolean,
    val createdAt: String?,
    val updatedAt: String?,
    val isSeen: Boolean,
    val timesUsed: Int,
    val name: String,
    val image: String,
    val label1: String,
    val label2: String,
    val descriptionLabel: String,
    val descriptionDetails: String,
    val termsAndConditionsLabel: String,
    val termsAndConditionsDetails: String,
    val isFeatured: Boolean,
    val isOffer: Boolean,
    val isOfferCoupon: Boolean,
    val isObs: Boolean,
    val filterByGroup: String,
    val canUseOnline: Boolean,
    val canUseOffline: Boolean
) : Parcelable
