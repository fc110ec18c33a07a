/*
 * Fetches the signed-in user's current and previous orders from LanvelorApi as RxJava Singles.
 * Each request carries headers built from the stored bearer token and the app language. Each
 * response goes through validator.handleResponse, and a mapper then turns the resulting
 * ResultWrapper of OrdersResponse items into Orders. The previous-orders request also takes
 * optional filters, which buildQueryParams turns into a query map.
 */
package orders

import android.app.Application
import api.model.Orders
import app.auth.validation.LoginResponseHandler
import app.benefits.OrdersResponse
import app.benefits.toOrder
import app.common.LocaleHelper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import app.common.result.ResultState
import app.common.result.ResultWrapper
import com.jalnonix.main.data.remote.api.LanvelorApi
import io.reactivex.Single
class OrdersRepository(
    private val lanvelorApi: LanvelorApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application
) {

    /**
     * The language is read for the headers and again as its own argument, so it is looked up twice
     * per call.
     */
    fun loadCurrentOrders(): Single<ResultWrapper<List<Orders>>> =
        lanvelorApi.loadUsersCurrentOrders(
            AuthHeaders.tokenHeaders(
                tokenManager.getBearerIdToken(),
                LocaleHelper.getLanguage(application)
            ),
            LocaleHelper.getLanguage(application)
        )
            .map { validator.handleResponse(it) }
            .map(CurrentOrdersMapper)

    fun loadPreviousOrders(from: String, to: String, type: String, limit: String): Single<ResultWrapper<List<Orders>>> =
        lanvelorApi.loadUsersPreviousOrders(
            AuthHeaders.tokenHeaders(
                tokenManager.getBearerIdToken(), LocaleHelper.getLanguage(application)
            ), buildQueryParams(from, to, type, limit)
        )
            .map { validator.handleResponse(it) }
            .map(PreviousOrdersMapper)

    /**
     * Any filter given as an empty string is left out, while lang is always added. For example,
     * from "a", to "", type "", limit "10" gives only limit and lang, because the range needs both
     * ends.
     */
    fun buildQueryParams(from: String, to: String, type: String, limit: String): Map<String, String> {
        val queryParams = mutableMapOf<String, String>()
        // The date range is only sent when both ends are given
        if (from != "" && to != "") {
            queryParams["to"] = to
            queryParams["from"] = from
        }
        if (type != "") {
            queryParams["type"] = type
        }
        if (limit != "") {
            queryParams["limit"] = limit
        }
        queryParams["lang"] = LocaleHelper.getLanguage(application)
        return queryParams

    }

    /**
     * A present list, even an empty one, becomes Success with each item converted by toOrder. A
     * missing value becomes Failure with message generalError, dropping any message the validator
     * had set.
     */
    private object CurrentOrdersMapper : (ResultWrapper<List<OrdersResponse>>) -> ResultWrapper<List<Orders>> {
        override fun invoke(body: ResultWrapper<List<OrdersResponse>>) =
            body.value?.map(OrdersResponse::toOrder)?.let {
                ResultWrapper(ResultState.Success, value = it)
            } ?: ResultWrapper(ResultState.Failure, message = "generalError")
    }

    /**
     * Same conversion as CurrentOrdersMapper, applied to the previous-orders response.
     */
    private object PreviousOrdersMapper : (ResultWrapper<List<OrdersResponse>>) -> ResultWrapper<List<Orders>> {
        override fun invoke(body: ResultWrapper<List<OrdersResponse>>) =
            body.value?.map(OrdersResponse::toOrder)?.let {
                ResultWrapper(ResultState.Success, value = it)
            } ?: ResultWrapper(ResultState.Failure, message = "generalError")
    }

}
