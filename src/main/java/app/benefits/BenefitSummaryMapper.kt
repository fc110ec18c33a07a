/*
 * Builds a domain RedeemResult from a RedeemResultResponse, passing memberId and items through
 * directly.
 */
package app.benefits

import api.model.RedeemResult

fun RedeemResultResponse.toDomainSummary(): RedeemResult =
    RedeemResult(memberId = memberId, items = items)
