package app.benefits

import com.jalnonix.main.data.model.Register

/**
 * Field-for-field copy with no defaults or conversion applied.
 */
fun RegisterResponse.toRegister(): Register {
    return Register(
        action = action,
        textId = textId,
        message = message,
        status = status,
        email = email,
        username = username,
        userId = userId
    )
}
