/*
 * Creates a group through the remote API and reduces the reply to a ResultWrapper. The request
 * carries bearer-token and language headers, plus a body map with the same language under "lang".
 * Each reply passes through the login response handler and then ResponseToResourceMapper, so
 * subscribers see Success with a value or Failure with "generalError".
 */
package app.terms

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.common.LocaleHelper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import app.common.result.ResultWrapper
import com.jalnonix.main.data.remote.api.LanvelorApi
import com.jalnonix.main.data.remote.response.CreateGroupResponse
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class TermsRepository @Inject constructor(
    private val lanvelorApi: LanvelorApi,
    private val validator: LoginResponseHandler,
    private val userManager: PrefsStore,
    private val tokenManager: TokenStorage,
    private val application: Application,
) {

    /**
     * The token and language are read when this method runs, not when the returned Single is
     * subscribed.
     */
    fun createLanvelorGroup(): Single<ResultWrapper<CreateGroupResponse>> {
        return lanvelorApi.createLanvelorGroups(
            AuthHeaders.tokenHeaders(tokenManager.getBearerIdToken(), LocaleHelper.getLanguage(application)),
            createParams(),
        ).map { validator.handleMagentoResponse(it) }
            .map { ResponseToResourceMapper(it) }
    }

    /**
     * Builds a new map on each call.
     */
    private fun createParams(): Map<String, String> {
        return mutableMapOf(
            "lang" to LocaleHelper.getLanguage(application)
        )
    }
}
