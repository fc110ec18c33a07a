package app.benefits

import b4.c

/**
 * memberCount is a non-null Int that toGroupsCountDataEntity passes through unchanged.
 */
data class LanvelorGroupsCountDateResponse(
    @c("member_count") val memberCount: Int
)
