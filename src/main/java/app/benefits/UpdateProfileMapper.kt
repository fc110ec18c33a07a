/*
 * Copies the five parsed profile fields, in order, into the same-named api.model class.
 */
package app.benefits

fun UpdateProfileResponse.toUpdateProfile() : api.model.UpdateProfileResponse {
    return api.model.UpdateProfileResponse(
        message,
        status,
        email,
        username,
        userId,
    )
}
