/*
 * Copies all ten token response fields, in declaration order, into the data-layer AccessToken
 * model.
 */
package app.benefits

import com.jalnonix.main.data.model.AccessToken

fun AccessTokenResponse.toAccessToken() : AccessToken {
    return AccessToken(
        status,
        message,
        idToken,
        expiresIn,
        tokenType,
        accessToken,
        refreshToken,
        action,
        txId,
        code,
    )
}
