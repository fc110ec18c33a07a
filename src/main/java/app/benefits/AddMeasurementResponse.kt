package app.benefits

/**
 * The reply to a new measurement: the server message and the data string it returns.
 */
data class AddMeasurementResponse(
    val message: String,
    val data: String
)
