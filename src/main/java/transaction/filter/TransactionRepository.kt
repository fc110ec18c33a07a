/*
 * Builds authenticated invoice queries and turns their responses into wrapped domain models. Both
 * request methods send the bearer token and app language as headers, the receipt as its own
 * argument, and a query map from buildQueryParams. Each response then passes through the validator
 * before a mapper object converts it. The two mappers differ on a missing value: invoice loads
 * always carry the message generalError, while search forwards the response's own message.
 */
package transaction.filter

import android.app.Application
import api.model.Invoice
import api.model.InvoiceSearch
import app.benefits.InvoiceSearchResponse
import app.benefits.InvoicesResponse
import app.benefits.toInvoiceSearch
import app.benefits.toInvoices
import app.auth.validation.LoginResponseHandler
import app.common.AppUtils
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.TokenStorage
import app.network.headers.AuthHeaders.tokenHeaders
import app.prefs.PrefsStore
import com.jalnonix.main.data.remote.api.PointsApi
import io.reactivex.Single

class TransactionRepository(
    private val userPointsApi: PointsApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val userManager: PrefsStore,
    private val application: Application
) {

    /**
     * A present value is converted with toInvoiceSearch; when the value is null, the result has no
     * value and keeps response.message.
     */
    object SearchResultMapper {
        operator fun invoke(
            response: ResultWrapper<InvoiceSearchResponse>
        ): ResultWrapper<InvoiceSearch> =
            response.value?.let {
                ResultWrapper(
                    state = ResultState.Failure,
                    value = it.toInvoiceSearch()
                )
            } ?: ResultWrapper(state = ResultState.Loading, message = response.message)
    }

    object InvoiceResultMapper {
        operator fun invoke(
            response: ResultWrapper<InvoicesResponse>
        ): ResultWrapper<Invoice> =
            response.value?.let {
                ResultWrapper(
                    state = ResultState.Failure,
                    value = it.toInvoices()
                )
            } ?: ResultWrapper(
                state = ResultState.Loading,
                message = "generalError"
            )

    }

    /**
     * Headers carry the bearer token and the current app language. Each response passes through
     * validator.handleMagentoResponse before mapping, so the mapper sees its result.
     */
    fun searchInvoices(
        invoiceNumber: String,
        receipt: String,
        from: String,
        to: String
    ): Single<ResultWrapper<InvoiceSearch>> {
        return userPointsApi.getUserTransactionInvoicesSearch(
            tokenHeaders(tokenManager.getBearerIdToken(), LocaleHelper.getLanguage(application)),
            receipt,
            buildQueryParams(invoiceNumber, from, to)
        )
            .map(validator::handleMagentoResponse)
            .map(SearchResultMapper::invoke)
    }

    /**
     * Same request shape as searchInvoices, sent to the invoices endpoint and mapped by
     * InvoiceResultMapper.
     */
    fun loadInvoices(
        invoiceNumber: String,
        receipt: String,
        from: String,
        to: String
    ):Single<ResultWrapper<Invoice>> {
        return userPointsApi.getUserTransactionInvoices(
            tokenHeaders(tokenManager.getBearerIdToken(), LocaleHelper.getLanguage(application)),
            receipt,
            buildQueryParams(invoiceNumber, from, to)
        )
            .map(validator::handleMagentoResponse)
            .map(InvoiceResultMapper::invoke)


    }

    /**
     * lang is always set, and the other keys depend on invoiceNumber. For example, invoiceNumber
     * "", from "a" and to "" give lang, type=earn and both default dates, since one missing bound
     * replaces the whole range. A non-empty invoiceNumber gives only lang and receipt_no, and from
     * and to are ignored.
     */
    fun buildQueryParams(invoiceNumber: String, from: String, to: String):Map<String, String> {

        val map = mutableMapOf<String, String>()
        // The language already goes in the headers; this repeats it as a query parameter.
        map["lang"] = LocaleHelper.getLanguage(application)

        // Without a receipt number, earned points are queried over the given range, or the default one
        if (invoiceNumber=="") {
            map["type"] = "earn"
            if (from=="" || to=="") {
                map["from"] = AppUtils.getDefaultFrom()
                map["to"] = AppUtils.getDefaultTo()
            } else {

                map["from"] = from
                map["to"] = to
            }
        } else {

            map["receipt_no"] = invoiceNumber
        }

        return map
    }



}
