/*
 * Throws ActivityNotFoundException when no app handles the mailto intent.
 */
package helpers

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens the user's mail app with a new message to the address.
 */
fun sendEmail(activity: Activity, address: String) {
    activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")))
}
