/*
 * Gson model of one address book entry; every field arrives as a nullable string under its
 * snake_case key.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * Even longitude and latitude are strings, so any numeric use needs a parse, and a null or bad
 * value surfaces only at that point.
 */
data class UserAddAddressBookResponse(
    @SerializedName("entity_id")
    val entity_id: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("longitude")
    val longitude: String?,
    @SerializedName("latitude")
    val latitude: String?,
    @SerializedName("country_id")
    val country_id: String?,
    @SerializedName("store_id")
    val store_id: String?,
    @SerializedName("company")
    val company: String?,
    @SerializedName("firstname")
    val firstname: String?,
    @SerializedName("lastname")
    val lastname: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("telephone")
    val telephone: String?,
    @SerializedName("address_label")
    val address_label: String?
)
