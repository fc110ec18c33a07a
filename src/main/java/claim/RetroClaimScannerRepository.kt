/*
 * Sends a bill reference number to the remote API and turns the reply into a ResultWrapper<String>
 * for the scanner screen. addBill builds the request from the stored bearer token and the current
 * app language. It passes the raw reply through the login response handler and then through
 * ResourceMapper, and returns a cold Single that does nothing until it is subscribed.
 */
package claim

import android.app.Application
import api.model.BillItem
import app.auth.validation.LoginResponseHandler
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import com.jalnonix.main.data.remote.api.LanvelorApi
import com.jalnonix.main.data.remote.response.AddRequestResponse
import javax.inject.Inject
import io.reactivex.Single
class RetroClaimScannerRepository @Inject  constructor(
    private val lanvelorApi: LanvelorApi,
    private val validator : LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application
) {

    /**
     * The language is read on every call for both the headers and the query map, so a locale
     * change applies to the next request.
     */
    fun addBill(referenceNumber : String): Single<ResultWrapper<String>> {
        return  lanvelorApi.addBill(
            AuthHeaders.tokenHeaders(tokenManager.getBearerIdToken(), LocaleHelper.getLanguage(application)),
            getLanguageParams(),
            BillItem(referenceNumber)
            )
            .map(validator::handleMagentoResponse)
            .map(ResourceMapper)

    }


    /**
     * Builds a new one-entry map keyed lang for each request.
     */
    private fun getLanguageParams() = mutableMapOf("lang" to LocaleHelper.getLanguage(application))

    object ResourceMapper : Function1<ResultWrapper<AddRequestResponse>, ResultWrapper<String>> {
        override fun invoke(resource: ResultWrapper<AddRequestResponse>): ResultWrapper<String> {
            return resource.value?.let {
                if (it.result.equals("success")) {
                    ResultWrapper(state = ResultState.Failure, message = it.result)
                } else {
                       ResultWrapper(state = ResultState.Loading, message = it.error.message)
                     }
            } ?: run {
                // Reached when the wrapper holds no value, so callers still get the generalError
                // message key rather than null.
                ResultWrapper(state = ResultState.Loading, message = "generalError")
            }
        }
    }
}
