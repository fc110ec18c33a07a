package app.benefits

import b4.c

/**
 * All three fields are non-null; expiring is kept as text, not a date.
 */
data class PointsResponse(
    @c("points")
    val points: Int,
    @c("result")
    val result: String,
    @c("expiring")
    val expiring: String
)
