/*
 * Fetches web store and eRx order details and turns each raw response into a ResultWrapper of a
 * domain model. Both loaders build auth headers from the stored bearer token and the app language.
 * Each response then passes through the login validator and then a private mapper object, in that
 * order.
 */
package app.injection

import android.app.Application
import api.model.ErxOrderDetails
import api.model.WebStoreOrderDetails
import app.auth.validation.LoginResponseHandler
import app.benefits.ErxOrderDetailsResponse
import app.benefits.WebStoreOrderDetailsResponse
import app.benefits.toCartModel
import app.benefits.toWebStoreOrderDetails
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import com.jalnonix.main.data.remote.api.ErxOrdersApi
import com.jalnonix.main.data.remote.api.LanvelorApi
import io.reactivex.Single

class OrderDetailsRepository internal constructor(
    private val lanvelorApi: LanvelorApi,
    private val erxOrdersApi: ErxOrdersApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application
) {



    //lanvelor order details

     fun loadWebStoreOrderDetails(shipmentId: String): Single<ResultWrapper<WebStoreOrderDetails>> {
        // The token is read when this method runs, not when the Single is subscribed, so a token
        // refreshed in between is not used.
        val authToken = tokenManager.getBearerIdToken()
        val headers = AuthHeaders.tokenHeaders(authToken, LocaleHelper.getLanguage(application))
        // The language is sent twice: once in the headers and once as a separate request argument.
        return lanvelorApi.loadWebStoreOrderDetails(headers, shipmentId, LocaleHelper.getLanguage(application))
            .map(validator::handleResponse)
            .map(WebStoreOrderResourceMapper)
    }
     fun loadErxOrderDetails(id: String): Single<ResultWrapper<ErxOrderDetails>> {
        val headers = AuthHeaders.tokenHeaders(tokenManager.getBearerIdToken(), LocaleHelper.getLanguage(application))
        return erxOrdersApi.loadErxOrderDetails(headers, id)
            .map(validator::handleResponse)
            .map(ErxOrderResourceMapper)
    }


    /**
     * A present value becomes Success holding the converted model. A missing value becomes a
     * Loading state that has no value and carries the message key generalError. The view model
     * then treats that missing value as a general error.
     */
    private object ErxOrderResourceMapper : (ResultWrapper<ErxOrderDetailsResponse>) -> ResultWrapper<ErxOrderDetails> {
        override fun invoke(webStoreResponse: ResultWrapper<ErxOrderDetailsResponse>): ResultWrapper<ErxOrderDetails> {
            return webStoreResponse.value?.let { addresses ->
                ResultWrapper(state = ResultState.Success, value = addresses.toCartModel())
            } ?: ResultWrapper(state = ResultState.Loading, message = "generalError")
        }
    }

    /**
     * Follows the same rule as the eRx mapper, but converts with toWebStoreOrderDetails.
     */
    private object WebStoreOrderResourceMapper : (ResultWrapper<WebStoreOrderDetailsResponse>) -> ResultWrapper<WebStoreOrderDetails> {
        override fun invoke(webStoreResponse: ResultWrapper<WebStoreOrderDetailsResponse>): ResultWrapper<WebStoreOrderDetails> {
            return webStoreResponse.value?.let { addresses ->
                ResultWrapper(state = ResultState.Success, value = addresses.toWebStoreOrderDetails())
            } ?: ResultWrapper(state = ResultState.Loading, message = "generalError")
        }
    }

}
