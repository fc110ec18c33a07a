/*
 * Holds one address-book entry parsed by Gson, with snake_case property names matching the JSON
 * keys one-to-one.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, including longitude and latitude, so coordinates arrive as
 * text and any missing key becomes null.
 */
data class UserAddressBookResponse(
    @SerializedName("entity_id")
    val entity_id: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("company")
    val company: String?,
    @SerializedName("firstname")
    val firstname: String?,
    @SerializedName("lastname")
    val lastname: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("telephone")
    val telephone: String?,
    @SerializedName("longitude")
    val longitude: String?,
    @SerializedName("latitude")
    val latitude: String?,
    @SerializedName("address_label")
    val address_label: String?,
    @SerializedName("store_id")
    val store_id: String?
)
