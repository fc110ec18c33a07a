/*
 * Pairs a result string with data that carries a member count.
 */
package api.model

data class LanvelorGroupsCount(
        val result: String,
        val data: LanvelorGroupsCountData
)
