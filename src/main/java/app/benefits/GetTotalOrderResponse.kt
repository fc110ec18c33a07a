/*
 * Gson-mapped order total: the JSON "total" is exposed as orderTotal, while result stays private.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class GetTotalOrderResponse(
    @SerializedName("result") private val result: String,
    @SerializedName("total") val orderTotal: Int,
)
