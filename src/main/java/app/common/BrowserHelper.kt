/*
 * Passes a phone number to the system dialer through an ACTION_DIAL intent.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands a number or link to the apps that handle it outside this app.
 */
object BrowserHelper {

    /**
     * Opens the dialer with the number filled in; the user still places the call.
     */
    fun openDialer(context: Context, number: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
