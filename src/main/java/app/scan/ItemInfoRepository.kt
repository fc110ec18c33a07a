/*
 * Fetches item details for a scanned reference number as an RxJava Single. The API call carries
 * token and language headers, the login response handler checks the response, and ItemInfoMapper
 * reduces the result to a success or a failure with an error key.
 */
package app.scan

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.benefits.ScannedItemResponse
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import com.jalnonix.main.data.remote.api.ErxApi
import io.reactivex.Single
class ItemInfoRepository(
    private val erxApi: ErxApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application
) {
    /**
     * The headers are built when get is called, not when the Single is subscribed.
     */
    fun get(referenceNumber: String): Single<ResultWrapper<List<ScannedItemResponse>>> =
        erxApi.loadScannedItemInfo(buildRequestHeaders(), referenceNumber)
            .map { validator.handleMagentoResponse(it) }
            .map(ItemInfoMapper)

    private fun buildRequestHeaders() =
        AuthHeaders.tokenHeaders(
            token = tokenManager.getBearerIdToken(),
            lang = LocaleHelper.getLanguage(application)
        )

    // A missing list becomes a general error, an empty one a no-data error
    private object ItemInfoMapper : Function1<ResultWrapper<List<ScannedItemResponse>>, ResultWrapper<List<ScannedItemResponse>>> {
        // Example: [] gives Failure with "noDataError", null gives Failure with "generalError",
        // and [item] gives Success with [item]. The incoming message is never copied.
        override fun invoke(resource: ResultWrapper<List<ScannedItemResponse>>): ResultWrapper<List<ScannedItemResponse>> =
            resource.value?.let {
                if (it.isEmpty())
                    ResultWrapper(state = ResultState.Failure, message = "noDataError")
                else
                    ResultWrapper(state = ResultState.Success, value = it)
            } ?: ResultWrapper(state = ResultState.Failure, message = "generalError")
    }
}
