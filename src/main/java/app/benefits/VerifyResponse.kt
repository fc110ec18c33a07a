package app.benefits

import b4.c

/**
 * toVerifyEntity passes message before status, the reverse of the order here.
 */
data class VerifyResponse(
    @c("status") val status: String,
    @c("message") val message: String
)
