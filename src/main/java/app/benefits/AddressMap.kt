/*
 * Converts the points response into LanvelorPoints, passing result unchanged and mapping data with
 * toPointsData.
 */
package app.benefits

import api.model.LanvelorPointsData
import api.model.LanvelorPoints

fun LanvelorPointsResponse.toPointsResult() = LanvelorPoints(
    result = result,
    data = data.toPointsData()
)

/**
 * Only the field names change: expiring and expiringIn are renamed.
 */
fun LanvelorPointsDataResponse.toPointsData() = LanvelorPointsData(
    points = points,
    expiring = expiring,
    expiringIn = expiringIn
)
