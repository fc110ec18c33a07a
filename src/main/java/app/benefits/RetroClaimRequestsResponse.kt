package app.benefits

import b4.c

/**
 * Both lists are non-null, and each request holds four non-null string fields.
 */
data class RetroClaimRequestsResponse(
    @c("current") val current: List<Request>,
    @c("history") val history: List<Request>
) {
    data class Request(
        @c("txn_no") val txn_no: String,
        @c("status") val status: String,
        @c("display_status") val display_status: String,
        @c("date") val date: String,
    )
}
