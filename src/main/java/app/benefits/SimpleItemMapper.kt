/*
 * Copies message and status from ActivateAccountResponse into ActivateAccount, in that order.
 */
package app.benefits

import api.model.ActivateAccount

fun ActivateAccountResponse.toSimpleItem(): ActivateAccount {
    return ActivateAccount(message, status)
}
