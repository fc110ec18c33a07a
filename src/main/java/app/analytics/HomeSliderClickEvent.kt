package app.analytics

/**
 * A slider item seen or tapped on the home screen, posted on LiveBus by postItemEvent. viewEvent
 * marks an impression; buttonClicked a tap on the item's button.
 */
data class HomeSliderClickEvent(
    val viewEvent: Boolean,
    val buttonClicked: Boolean,
    val promotionId: String,
    val pushedId: String,
    val promotionName: String,
    val creativeName: String?,
    val creativeSlot: String,
    val locationId: String,
    val cardPosition: Int,
    val buttonOpenAt: String?,
) : Comparable<HomeSliderClickEvent> {

    /**
     * 1 when [other] is the same promotion in the same slot of the same card, else 0.
     */
    override fun compareTo(other: HomeSliderClickEvent): Int =
        if (promotionId == other.promotionId && creativeSlot == other.creativeSlot &&
            locationId == other.locationId
        ) 1 else 0
}
