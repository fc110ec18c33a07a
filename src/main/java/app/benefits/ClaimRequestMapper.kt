/*
 * Copies status, message and both tokens into a VerifyAccount entity.
 */
package app.benefits

import api.model.VerifyAccount

fun VerifyAccountResponse.toClaimEntity() = VerifyAccount (
    status,
    message,
    token,
    accessToken
)
