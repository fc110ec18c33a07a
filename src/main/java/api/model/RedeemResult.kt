/*
 * Pairs a memberId string with a RedeemResultResponse.Items value, both read-only and non-null.
 */
package api.model

import app.benefits.RedeemResultResponse

data class RedeemResult(
    val memberId: String,
    val items: RedeemResultResponse.Items,
    )
