/*
 * Gson-parsed reply carrying an id and a number, both as strings.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class SendNationalNumberResponse(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("number") val number: String
)
