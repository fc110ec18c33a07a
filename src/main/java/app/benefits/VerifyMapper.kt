/*
 * Copies a verify response into Verify, passing message before status.
 */
package app.benefits

import api.model.Verify

fun VerifyResponse.toVerifyEntity() = Verify(
    message,
    status,
)
