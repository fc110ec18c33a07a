package fcm

import android.app.Application
import app.common.LocaleHelper
import app.network.headers.AuthHeaders.tokenHeaders
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import com.jalnonix.main.data.remote.api.LanvelorApi
import io.reactivex.Completable

/**
 * Registers this device's push token with the loyalty service, for the signed-in user.
 */
class FcmTokenRepository(
    private val lanvelorApi: LanvelorApi,
    private val tokenManager: TokenStorage,
    private val userManager: PrefsStore,
    private val application: Application
) {

    /**
     * Completes once the service took the token; any other answer is an error.
     */
    fun sendFcmToken(token: String): Completable =
        lanvelorApi.registerPushToken(
            tokenHeaders(tokenManager.getIdToken(), LocaleHelper.getLanguage(application)),
            mapOf("token" to token, "platform" to "android")
        ).flatMapCompletable { response ->
            if (response.isSuccessful) Completable.complete()
            else Completable.error(IllegalStateException("Push token not registered: ${response.code()}"))
        }
}
