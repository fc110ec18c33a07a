/*
 * Nests a club, a gift, a list of tips and an edit string into one value, with the club's coupon
 * held inside Club rather than at top level.
 */
package api.model

data class ClubDetails(
    val club: Club,
    val gift: Gift,
    val tips: List<Tips>,
    val edit: String
) {
    data class Club(
        val id: Int,
        val color: String,
        val coupon: Coupon,
        val name: String,
        val desc: String,
        val image: String
    )
    /**
     * Coupon's isOffer is an Int rather than a Boolean, and it shares its colour, date, image,
     * label and value fields with Gift.
     */
    data class Coupon(
        val color: String,
        val endDate: String,
        val id: Int,
        val image: String,
        val isOffer: Int,
        val label1: String,
        val label2: String,
        val value: Int
    )
    /**
     * Gift repeats the coupon-like fields and adds name, points, reference and type.
     */
    data class Gift(
        val color: String,
        val isOffer: Int,
        val endDate: String,
        val id: Int,
        val image: String,
        val label1: String,
        val label2: String,
        val value: Int,
        val name: String,
        val points: Int,
        val reference: String,
        val type: String
    )
    data class Tips(
        val image: String,
        val body: String,
        val name: String,
        val url: String
    )
}
