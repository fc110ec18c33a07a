/*
 * Captures the generic type List of NotificationResponse so Gson can parse a JSON array into that
 * list despite type erasure.
 */
package notifications

import app.benefits.NotificationResponse

class HistoryTypeToken :com.google.gson.reflect.TypeToken<List<NotificationResponse>>()
