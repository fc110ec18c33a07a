/*
 * Wraps the memberCount integer carried in LanvelorGroupsCount's data field.
 */
package api.model

data class LanvelorGroupsCountData(
        val memberCount: Int
)
