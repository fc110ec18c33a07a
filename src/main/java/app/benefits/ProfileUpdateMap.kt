/*
 * Maps the email update reply to CompleteProfileUpdate.
 */
package app.benefits

import com.jalnonix.main.data.model.CompleteProfileUpdate

/**
 * Copies status, message and txId unchanged, with no defaults for missing values.
 */
fun UpdateEmailResponse.toCompleteProfileUpdate(): CompleteProfileUpdate {
    // txId takes the response's txtId.
    return CompleteProfileUpdate(
        status = status,
        message = message,
        txId = txtId
    )
}
