/*
 * Maps a notification response to Notification, multiplying timestamp by 1000; null stays null.
 */
package app.benefits

import api.model.Notification

fun NotificationResponse2.toTimedModel() = Notification(
    title = title,
    message = message,
    opensAt = opensAt,
    url = url,
    timestamp = timestamp?.times(1000)
)
