package app.analytics

/**
 * Posted on LiveBus when the stored credentials no longer sign in, so the session must end.
 */
object IncorrectCredentials
