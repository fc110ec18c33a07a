package app.analytics

/**
 * Posted on LiveBus when a request failed with an exception; message is the exception's text.
 */
data class ExceptionEvent(val message: String)
