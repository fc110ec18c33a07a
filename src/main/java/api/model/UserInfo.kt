/*
 * Carries a user's profile: names, contact details with verification flags, store and program IDs,
 * and two optional consent flags that default to null.
 */
package api.model

data class UserInfo (
    val firstName : String,
    val lastName : String,
    val username : String,
    val email : String,
    val phone : String,
    val sub: String,
    val gender: String,
    val insuranceProvider: String,
    val language: String,
    val birthDate: String,
    val emailVerified: Boolean,
    val phoneVerified: Boolean,
    val storeID:  String,
    val programID : String?,
    val isConsentPromoApproved : Boolean? = null,
    val consentPrime : Boolean? = null
)
