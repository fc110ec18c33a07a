/*
 * Fetches e-prescription adherence data for the signed-in user and reshapes it for callers. The
 * one public call sends the bearer ID token and the current language as headers, and also sends
 * the language as a lang parameter. It passes the reply through the login response handler, then
 * through a private mapper that marks any reply carrying a value as successful.
 */
package adherence

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import com.jalnonix.main.data.remote.api.ErxApi
import com.jalnonix.main.data.remote.api.LanvelorApi
import com.jalnonix.main.data.remote.response.AdherenceResponse
import io.reactivex.Single
class AdherenceRepository(
    private val lanvelorApi: LanvelorApi,
    private val erxApi: ErxApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val userManager: PrefsStore,
    private val application: Application
) {
    /**
     * A reply with a value becomes a Success wrapper holding that value; a reply with no value
     * becomes a wrapper carrying the generalError message and no value.
     */
    private object AdherenceResponseMapper : Function1<ResultWrapper<AdherenceResponse>, ResultWrapper<AdherenceResponse>> {
        override fun invoke(response: ResultWrapper<AdherenceResponse>) = response.value?.let { value -> ResultWrapper(state = ResultState.Success, value = value) } ?: ResultWrapper<AdherenceResponse>(message = "generalError", state = ResultState.Loading)
    }

    fun loadErxAdherence(): Single<ResultWrapper<AdherenceResponse>> =
        erxApi.loadMainEprescriptionAdherence(headers = AuthHeaders.tokenHeaders(token = tokenManager.getBearerIdToken(), lang = LocaleHelper.getLanguage(application)), params = createLangParams())
            .map { response -> validator.handleResponse(response = response) }
            .map(AdherenceResponseMapper)

    private fun createLangParams(): Map<String, String> = mutableMapOf<String, String>("lang" to LocaleHelper.getLanguage(application))
}
