/*
 * Groups count reply whose JSON keys match the property names result and data.
 */
package app.benefits

data class LanvelorGroupsCountResponse(
    val result: String,
    val data: LanvelorGroupsCountDateResponse
)
