/*
 * Gson-mapped user profile. Several JSON keys differ from the property names, using capitals or
 * spaces such as "Birth Date" or "Consent Promo", so each SerializedName value must match the
 * server key exactly.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable. Strings default to empty text, the verification flags to false, and
 * storeID, programID and the consent flags to null. toProfileModel turns the nulls it handles into
 * empty text or false.
 */
data class UserInfoResponse(
    @SerializedName("firstname") val firstName: String? = "",
    @SerializedName("lastname") val lastName: String? = "",
    @SerializedName("username") val username: String? = "",
    @SerializedName("email") val email: String? = "",
    @SerializedName("phone") val phone: String? = "",
    @SerializedName("sub") val sub: String? = "",
    @SerializedName("Gender") val gender: String? = "",
    @SerializedName("Insurance Provider") val insuranceProvider: String? = "",
    @SerializedName("Language") val Language: String? = "",
    @SerializedName("Birth Date") val birthDate: String? = "",
    @SerializedName("email_verified") val emailVerified: Boolean? = false,
    @SerializedName("phone_verified") val phoneVerified: Boolean? = false,
    @SerializedName("storeID") val storeID: String? = null,
    @SerializedName("programID") val programID: String? = null,
    @SerializedName("Consent Promo") val isConsentPromoApproved: Boolean? = null,
    @SerializedName(value = "Consent Prime") val consentPrime: Boolean? = null,
)
