package app.benefits

import api.model.GroupCount
import api.model.GroupCountData

/**
 * result passes through unchanged, and the nested data is converted separately.
 */
fun LanvelorGroupsCountResponse.toGroupsCountEntity() = GroupCount(
    result,
    data.toGroupsCountDataEntity()
)

fun LanvelorGroupsCountDateResponse.toGroupsCountDataEntity() = GroupCountData(
    memberCount
)
