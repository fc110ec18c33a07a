/*
 * Loads the retro claim requests for the signed-in user and turns the API result into a
 * ResultWrapper that ClaimRequestsFragment reacts to. Each call sends the bearer token and the
 * current language as headers, sends the language again as a query parameter, and passes the
 * response through LoginResponseHandler.handleMagentoResponse before wrapping it.
 */
package app.mellator

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.benefits.RetroClaimRequestsResponse
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import com.jalnonix.main.data.remote.api.LanvelorApi
import io.reactivex.Single

class ClaimRequestRepository(
    private val lanvelorApi: LanvelorApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application
) {

    /**
     * A non-null value from the handler is wrapped with state ResultState.Failure and the body; a
     * null value becomes ResultState.Loading with message "generalError", which the fragment turns
     * into an error dialog.
     */
    fun fetchRetroClaimRequests(): Single<ResultWrapper<RetroClaimRequestsResponse>> {
        return lanvelorApi.getRetroClaimRequests(
            headers = AuthHeaders.tokenHeaders(
                token = tokenManager.getBearerIdToken(),
                lang = LocaleHelper.getLanguage(application)
            ),
            params = languageParams()
        ).map { response -> validator.handleMagentoResponse(response = response) }
            .map { resource ->
                resource.value?.let { body ->
                    ResultWrapper(ResultState.Failure, body)
                } ?: ResultWrapper(ResultState.Loading, message = "generalError")
            }
    }

    /**
     * Uses the same LocaleHelper language as the request header, so the header and the query
     * always agree.
     */
    fun languageParams(): Map<String, String> {
        return mapOf(
            "lang" to LocaleHelper.getLanguage(application)
        )
    }
}
