package app.benefits

/**
 * Response carrying the Lanvelor points data and its result.
 */
data class LanvelorPointsResponse(
    val result: String,
    val data: LanvelorPointsDataResponse
)
