package app.benefits

import com.jalnonix.main.data.model.Register

/**
 * Copies the register response field by field; the response's textId is the Register's txId.
 */
object RegisterMapper {
    fun toRegister(response: RegisterResponse): Register =
        Register(
            response.action,
            response.textId,
            response.message,
            response.status,
            response.email,
            response.username,
            response.userId
        )
}
