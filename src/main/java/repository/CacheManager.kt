/*
 * Posts push messages as notifications on a single channel. Both entry points pick a notification
 * id and share one builder. The same id serves as the notification id and as the PendingIntent
 * request code, so one id means one notification and one pending intent. A tap broadcasts the
 * caller's intent, and the notification cancels itself.
 */
package repository

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.jalnonix.main.R

/**
 * Shows push messages as notifications. Tapping one delivers its intent to NotificationClickEvent,
 * which opens the app on the message.
 */
class CacheManager(private val application: Application) {

    /**
     * A NorroVio push; sn is its number, so a newer push with the same number replaces the older.
     */
    fun showManago(title: String?, message: String?, imageUrl: String?, sn: String?, intent: Intent) {
        // Example: sn "42" gives id 42 and replaces an earlier notification 42; a null or
        // non-numeric sn falls back to a time-based id.
        notify(sn?.toIntOrNull() ?: System.currentTimeMillis().toInt(), title, message, intent)
    }

    fun show(title: String?, message: String?, imageUrl: String?, intent: Intent) {
        // The current time truncated to an Int gives each push its own id; two pushes in the same
        // millisecond would share one.
        notify(System.currentTimeMillis().toInt(), title, message, intent)
    }

    private fun notify(id: Int, title: String?, message: String?, intent: Intent) {
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O on; creating an existing channel again does not add a
        // second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, application.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // The request code is the notification id, so pending intents for different ids stay
        // apart. FLAG_UPDATE_CURRENT puts the newest intent's extras on a reused one.
        // FLAG_IMMUTABLE is required on Android 12 and later.
        val pendingIntent = PendingIntent.getBroadcast(
            application, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // BigTextStyle shows the whole message when expanded; auto-cancel removes the notification
        // once tapped.
        val notification = NotificationCompat.Builder(application, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // Posting with an id already shown replaces that notification instead of adding one.
        manager.notify(id, notification)
    }

    companion object {
        private const val CHANNEL_ID = "push"
    }
}
