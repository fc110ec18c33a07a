package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName need names that match the JSON keys exactly, such as
 * `lanvelor_tiers`.
 */
data class LanvelorBenefitsResponse(
    val status: String,
    val message: String,
    @SerializedName("wallet_count")
    val walletCount: Int,
    val wallet: LanvelorWalletResponse?,
    val items: List<LanvelorBenefitsItemResponse>,
    val announcements: List<AnnouncementResponse>,
    val lanvelor_tiers: List<LanvelorTiers>
)
