package app.benefits

import api.model.PointsData
import api.model.PointsResult

fun LanvelorPointsResponse.toPointsResult() = PointsResult(
    result = result,
    data = data.toPointsData()
)

/**
 * Only the field names change: expiring and expiringIn are renamed.
 */
fun LanvelorPointsDataResponse.toPointsData() = PointsData(
    points = points,
    pointsExpiring = expiring,
    pointsExpiryIn = expiringIn
)
