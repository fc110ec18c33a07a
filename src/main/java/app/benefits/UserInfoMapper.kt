/*
 * Converts a UserInfoResponse into the UserInfo model, turning null strings into empty text and
 * null verification flags into false.
 */
package app.benefits

import api.model.UserInfo

/**
 * storeID falls back to empty text, but programID and both consent flags are passed through
 * unchanged, so they can still be null in the model.
 */
fun UserInfoResponse.toProfileModel(): UserInfo {
    return UserInfo(
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        username = username.orEmpty(),
        email = email.orEmpty(),
        phone = phone.orEmpty(),
        sub = sub.orEmpty(),
        gender = gender.orEmpty(),
        insuranceProvider = insuranceProvider.orEmpty(),
        language = Language.orEmpty(),
        birthDate = birthDate.orEmpty(),
        emailVerified = emailVerified ?: false,
        phoneVerified = phoneVerified ?: false,
        storeID = storeID.orEmpty(),
        programID = programID,
        isConsentPromoApproved = isConsentPromoApproved,
        consentPrime = consentPrime
    )
}
