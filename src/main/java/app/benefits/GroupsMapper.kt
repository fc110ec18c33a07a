/*
 * Maps a groups count response and its nested data, which carries the member count, into entities.
 */
package app.benefits

import api.model.LanvelorGroupsCount
import api.model.LanvelorGroupsCountData

fun LanvelorGroupsCountResponse.toGroupsCountEntity() = LanvelorGroupsCount(
    result,
    data.toGroupsCountDataEntity()
)

fun LanvelorGroupsCountDateResponse.toGroupsCountDataEntity() = LanvelorGroupsCountData(
    memberCount
)
