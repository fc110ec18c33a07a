/*
 * Copies points, result and expiring positionally into a Points model.
 */
package app.benefits

import api.model.Points

internal fun PointsResponse.toModel() = Points(points, result, expiring)
