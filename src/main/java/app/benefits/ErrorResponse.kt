package app.benefits

/**
 * With no equals override, two instances are equal only when they are the same object.
 */
class ErrorResponse(
    @b4.c("status")
    val status: String = "",
    @b4.c("message")
    val message: String = "",
    @b4.c("action")
    val action: String = "",
    @b4.c("errorCode")
    val errorCode: String = ""
)
