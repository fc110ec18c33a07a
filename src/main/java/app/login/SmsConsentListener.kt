/*
 * Callbacks through which the SMS consent flow reports a consent intent or a timeout.
 */
package app.login

import android.content.Intent

interface SmsConsentListener {
    fun onConsentIntent(intent: Intent?)
    fun onTimeout()
}
