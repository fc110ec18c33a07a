package com.jalnonix.main.data.model

/**
 * The membership screen's benefits: the wallet summary, the benefit items, the tiers and the
 * announcements, in the server's order.
 */
data class LanvelorBenefits(
    val status: String,
    val message: String,
    val walletCount: Int,
    val wallet: LanvelorWallet?,
    val lanvelorBenefitsItems: List<LanvelorBenefitsItem>,
    val lanvelorTiers: List<LanvelorTiersItem>,
    val announcements: List<AnnouncementItem>
)
