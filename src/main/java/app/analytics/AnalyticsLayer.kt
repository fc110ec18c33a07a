package app.analytics

/**
 * Session events posted on LiveBus.
 */
object AnalyticsLayer {
    /** The SSO token expired and the user has to log in again. */
    const val sessionExpired = "sessionExpired"
}
