package api.model

/**
 * data is declared non-null, so a parsed instance always carries a LanvelorPointsData.
 */
data class LanvelorPoints(
    val result: String,
    val data: LanvelorPointsData
)
