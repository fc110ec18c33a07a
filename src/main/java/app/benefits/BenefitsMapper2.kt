/*
 * Extension functions convert benefits response objects into model objects, with toBenefits at the
 * top handing each nested part to the other converters. Lists are converted element by element,
 * keeping their order. Snake_case response fields are renamed to camelCase, and integer flags
 * become booleans.
 */
package app.benefits

import com.jalnonix.main.data.model.AnnouncementItem
import com.jalnonix.main.data.model.LanvelorBenefits
import com.jalnonix.main.data.model.LanvelorBenefitsItem
import com.jalnonix.main.data.model.LanvelorTiersItem
import com.jalnonix.main.data.model.LanvelorWallet

/**
 * A null wallet stays null rather than failing. Empty items, tier or announcement lists give empty
 * model lists.
 */
fun LanvelorBenefitsResponse.toBenefits(): LanvelorBenefits {
    return LanvelorBenefits(
        status = status,
        message = message,
        walletCount = walletCount,
        wallet = wallet?.toWallet(),
        lanvelorBenefitsItems = items.map { it.toBenefitsItem() },
        lanvelorTiers = lanvelor_tiers.map { it.toTiersItem() },
        announcements = announcements.map { it.toAnnouncementItem() }
    )
}

/**
 * Every announcement field, deepLinkParams included, is copied as it is.
 */
fun AnnouncementResponse.toAnnouncementItem(): AnnouncementItem {
    return AnnouncementItem(
        id = id,
        name = name,
        image = image,
        opensAt = opensAt,
        url = url,
        deepLinkParams = deepLinkParams
    )
}

/**
 * Only the names change here: min_points, is_active, created_at and updated_at move to camelCase,
 * and is_active is copied without conversion.
 */
fun LanvelorTiers.toTiersItem(): LanvelorTiersItem {
    return LanvelorTiersItem(
        id = id,
        title = title,
        multiplier = multiplier,
        description = description,
        image = image,
        minPoints = min_points,
        isActive = is_active,
        createdAt = created_at,
        updatedAt = updated_at
    )
}

/**
 * The count, active and expiring values are copied unchanged.
 */
fun LanvelorWalletResponse.toWallet(): LanvelorWallet {
    return LanvelorWallet(
        count = count,
        active = active,
        expiring = expiring
    )
}

/**
 * Each "== 1" flag is true only for exactly 1, so 0 or 2 both give false. isSeen is copied without
 * conversion, and the response's filter field becomes filterByGroup.
 */
fun LanvelorBenefitsItemResponse.toBenefitsItem(): LanvelorBenefitsItem {
    return LanvelorBenefitsItem(
        id = id,
        filterType = filterType,
        benefitType = benefitType,
        reference = reference,
        pricingGroup = pricingGroup,
        dealId = dealId,
        value = value,
        type = type,
        points = points,
        maxUsed = maxUsed,
        color = color,
        timerBackgroundColor = timerBackgroundColor,
        timerTextColor = timerTextColor,
        expiryBasis = expiryBasis,
        validFor = validFor,
        startDate = startDate,
        endDate = endDate,
        rank = rank,
        isPublished = isPublished == 1,
        isCatalogItem = isCatalogItem == 1,
        isGift = isGift == 1,
        canAddMultiple = canAddMultiple == 1,
        showMoreButton = showMoreButton == 1,
        showExpiryTime = showExpiryTime == 1,
        createdAt = createdAt,
        updatedAt = updatedAt,
        isSeen = isSeen,
        timesUsed = timesUsed,
        name = name,
        image = image,
        label1 = label1,
        label2 = label2,
        descriptionLabel = descriptionLabel,
        descriptionDetails = descriptionDetails,
        termsAndConditionsLabel = termsAndConditionsLabel,
        termsAndConditionsDetails = termsAndConditionsDetails,
        isFeatured = isFeatured == 1,
        isOffer = isOffer == 1,
        isOfferCoupon = isOfferCoupon == 1,
        isObs = isObs == 1,
        filterByGroup = filter,
        canUseOnline = canUseOnline == 1,
        canUseOffline = canUseOffline == 1
    )
}
