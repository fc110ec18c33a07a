/*
 * Gson model of one national number; customer_id is numeric while id is a string.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class NationalNumbersResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("customer_id")
    val customerId: Int,
    @SerializedName("number")
    val number: String
)
