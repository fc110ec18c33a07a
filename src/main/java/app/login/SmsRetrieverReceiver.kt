/*
 * Receives SMS Retriever broadcasts and hands their outcome to the SmsConsentListener stored in
 * listener. Broadcasts with any other action are ignored.
 */
package app.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsRetrieverReceiver : BroadcastReceiver() {

    /**
     * Must be set before a broadcast arrives; while it is null, results are dropped without
     * notice.
     */
    var listener: SmsConsentListener? = null

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            // Only SUCCESS and TIMEOUT reach the listener; any other status code falls through
            // with no callback.
            when (smsRetrieverStatus.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get consent intent
                    val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    // getParcelable returns null when the extra is absent, and that null is passed
                    // on unchanged.
                    listener?.onConsentIntent(consentIntent)
                }
                CommonStatusCodes.TIMEOUT -> {
                    listener?.onTimeout()
                }
            }
        }
    }
}
