package app.benefits

import api.model.UpdateProfile

/**
 * Throws before UpdateProfile is built if any lateinit field is still unassigned.
 */
fun UpdateProfileResponse.toUpdateProfile() : UpdateProfile {
    return UpdateProfile(
        message,
        status,
        email,
        username,
        userId,
    )
}
