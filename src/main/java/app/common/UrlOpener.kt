/*
 * Wraps the URL in an ACTION_VIEW intent; startActivity throws ActivityNotFoundException when
 * nothing on the device can handle it.
 */
package app.common

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens the page outside the app, in whatever the device offers for it (usually the browser).
 */
fun Activity.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
