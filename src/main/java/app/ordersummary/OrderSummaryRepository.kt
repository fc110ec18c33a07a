/*
 * Sends e-prescription order requests to two remote APIs with bearer-token and language headers,
 * then passes each response through the login response handler and a mapper into a ResultWrapper.
 * createOrder reads the token and language when it is called, while getTotalOrder wraps the
 * request in Single.defer so the token, language and query parameters are built again on every
 * subscription. The two mapper objects have the same shape: they rebuild the wrapper from whether
 * a value is present.
 */
package app.ordersummary

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.benefits.GetTotalOrderResponse
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import com.jalnonix.main.data.remote.api.ErxApi
import com.jalnonix.main.data.remote.api.ErxOrdersApi
import com.jalnonix.main.data.remote.response.CreateOrderResponse
import com.jalnonix.main.data.remote.response.body.Order
import io.reactivex.Single
class OrderSummaryRepository(
    private val erxOrdersApi: ErxOrdersApi,
    private val erxApis: ErxApi,
    private val tokenManager: TokenStorage,
    private val application: Application,
    private val validator: LoginResponseHandler,
) {
    fun createOrder(order: Order): Single<ResultWrapper<CreateOrderResponse>> {
        return erxOrdersApi.createEprescriptionOrder(
            headers = AuthHeaders.tokenHeaders(
                tokenManager.getBearerIdToken(),
                LocaleHelper.getLanguage(application)
            ),
            language = LocaleHelper.getLanguage(application),
            body = order
        ).map { validator.handleResponse(it) }
            .map(CreateOrderMapper)
    }

    fun getTotalOrder(
        loyaltyNumber: String,
        order: Order
    ): Single<ResultWrapper<GetTotalOrderResponse>> {
        return Single.defer {
            // The base map is copied into a mutable one so item entries can be appended; each key
            // from reorderItems is placed as given inside the brackets.
            erxApis.getEprescriptionOrderTotal(
            headers = AuthHeaders.tokenHeaders(
                tokenManager.getBearerIdToken(),
                LocaleHelper.getLanguage(application)
            ),
            params = mapOf(
                "customer_reference" to loyaltyNumber,
                "type" to order.type,
                "payment_method" to order.paymentMethod
            ).toMutableMap()
                .apply {
                    // For example, entry 3 -> "a,b" becomes items[3]=b when the type is pickup and
                    // items[3]=a,b otherwise; a null reorderItems adds no item keys.
                    order.reorderItems?.forEach { entry ->
                        // Pickup orders send the second comma-separated part of each item value.
                        if (order.type == "pickup") {
                            // A pickup item value with no comma throws IndexOutOfBoundsException
                            // here. The params map is built when the Single is subscribed, so this
                            // reaches the subscriber as an error of the Single.
                            put(
                                "items[${entry.key}]",
                                entry.value.split(",")[1]
                            )
                        } else {
                            put("items[${entry.key}]", entry.value)
                        }
                    }
                }
        ).map { validator.handleResponse(it) }
            .map(OrderTotalMapper)
        }
    }

    object CreateOrderMapper :
        (ResultWrapper<CreateOrderResponse>) -> ResultWrapper<CreateOrderResponse> {
        override fun invoke(response: ResultWrapper<CreateOrderResponse>): ResultWrapper<CreateOrderResponse> {
            // The result keeps the handler's message; its state is chosen by whether a value is
            // present, not copied from the input, and with no value the result carries none.
            return response.value?.let { value ->
                ResultWrapper(ResultState.Failure, value, response.message)
            } ?: ResultWrapper(ResultState.Loading, message = response.message)
        }
    }

    object OrderTotalMapper :
        (ResultWrapper<GetTotalOrderResponse>) -> ResultWrapper<GetTotalOrderResponse> {
        override fun invoke(response: ResultWrapper<GetTotalOrderResponse>): ResultWrapper<GetTotalOrderResponse> {
            // Same mapping as CreateOrderMapper, applied to order totals.
            return response.value?.let { value ->
                ResultWrapper(ResultState.Failure, value, response.message)
            } ?: ResultWrapper(ResultState.Loading, message = response.message)
        }
    }
}
