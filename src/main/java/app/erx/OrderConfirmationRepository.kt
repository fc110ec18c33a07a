/*
 * Sends an e-prescription order to the remote orders endpoint with the stored bearer token and the
 * app's current language, and returns a Single of a ResultWrapper. The raw response first goes
 * through the login response handler. It is then rewrapped into a ResultWrapper whose state
 * depends on whether a value came back, and OrderConfirmationViewModel subscribes to it.
 */
package app.erx

import android.app.Application
import com.jalnonix.main.data.remote.api.ErxApi
import com.jalnonix.main.data.remote.api.ErxOrdersApi
import com.jalnonix.main.data.remote.response.CreateOrderResponse
import com.jalnonix.main.data.remote.response.body.Order
import app.common.LocaleHelper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.auth.validation.LoginResponseHandler
import io.reactivex.Single

class OrderConfirmationRepository(
    private val erxOrdersApi: ErxOrdersApi,
    private val erxApis: ErxApi,
    private val tokenManager: TokenStorage,
    private val application: Application,
    private val validator: LoginResponseHandler,
) {

    fun createOrder(
        order: Order
    ): Single<ResultWrapper<CreateOrderResponse>> {
        // The token is read when createOrder is called, not when the Single is subscribed, so
        // re-subscribing the returned Single reuses the same token.
        val token = tokenManager.getBearerIdToken()
        return erxOrdersApi.createEprescriptionOrder(
            headers = AuthHeaders.tokenHeaders(token, LocaleHelper.getLanguage(application)),
            language = LocaleHelper.getLanguage(application),
            body = order
        ).map { validator.handleMagentoResponse(it) }
            // The state depends on whether a response body came back
            .map { response ->
                response.value?.let {
                    ResultWrapper(ResultState.Failure, it, response.message)
                } ?: ResultWrapper<CreateOrderResponse>(ResultState.Loading, message = response.message)
            }
    }
}
