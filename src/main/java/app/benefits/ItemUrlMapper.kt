/*
 * Maps a notification response into Notification, deriving a url from its deep link.
 */
package app.benefits

import api.model.Notification

fun NotificationResponse.toItemModel(): Notification {
    // A null deep link gives a null url; deepLink itself is also passed through unchanged.
    val url = if (deepLink != null) {
        if (deepLink?.startsWith("http", ignoreCase = true) == true) "url" else deepLink
    } else
        null
    // Positional order: title, message, url, deepLink, time.
    return Notification(title, message, url, deepLink, time)
}
