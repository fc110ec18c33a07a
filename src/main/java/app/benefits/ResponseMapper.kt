/*
 * Copies status, message, action and txId into ForgetPassword, passed positionally in that order.
 */
package app.benefits

import api.model.ForgetPassword

fun ForgetPasswordResponse.convert(): ForgetPassword = ForgetPassword(
    status,
    message,
    action,
    txId
)
