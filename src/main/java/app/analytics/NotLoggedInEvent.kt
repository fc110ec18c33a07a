package app.analytics

/**
 * Posted on LiveBus when a request to [url] was refused because no user is signed in.
 */
data class NotLoggedInEvent(val url: String)
