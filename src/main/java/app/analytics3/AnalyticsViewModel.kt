/*
 * Pushes the stored user's profile to an analytics monitor. syncUserData reads the user info once,
 * syncs the phone and an email address built from the username, fills the shared properties object
 * with profile fields and then sends that object in one call.
 */
package app.analytics3

import androidx.lifecycle.ViewModel
import app.core.ui.logError
import app.prefs.PrefsStore
import com.norrovio.lib.AmMonitor
import com.norrovio.lib.AmProperties

class AnalyticsViewModel(
  private val norroVioMonitor: AmMonitor,
  private val norroVioProperties: AmProperties,
  private val userManager: PrefsStore
) : ViewModel() {

 fun syncUserData() {
    // When no user info is stored, nothing is synced or sent.
    userManager.getUserInfo()?.let {
      try {
       norroVioMonitor.syncMsisdn(it.phone)
        norroVioMonitor.syncEmail("${it.username}@shop.example")

        norroVioProperties.addProperty("firstname", it.firstName)
        norroVioProperties.addProperty("lastname", it.lastName)
        norroVioProperties.addProperty("loyalty_id", it.username)
        norroVioProperties.addProperty("userId", it.username)
        norroVioProperties.addProperty("email", it.email)
        norroVioProperties.addProperty("phone", it.phone)
        norroVioProperties.addProperty("Gender", it.gender)
        norroVioProperties.addProperty("Birth Date", it.birthDate)
        norroVioProperties.addProperty("Language", it.Language)
        // Missing verification flags are sent as false rather than null.
        norroVioProperties.addProperty("email_verified", it.emailVerified ?: false)
        norroVioProperties.addProperty("phone_verified", it.phoneVerified ?: false)
        norroVioProperties.addProperty("Insurance provider", it.insuranceProvider)

        // Sending comes last so that the properties object already holds every field added above.
        norroVioMonitor.sendUserProperties(norroVioProperties)

      } catch (e:Exception){
        // An exception is logged and swallowed, so calls made before the failure have already
        // taken effect.
        logError(e)
      }
    }

  }

}
