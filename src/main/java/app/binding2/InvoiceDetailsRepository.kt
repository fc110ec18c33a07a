/*
 * Fetches one invoice's details from the points API and turns the reply into a ResultWrapper of
 * the app's InvoiceDetails model. getInvoiceDetails builds auth headers from the stored bearer
 * token and current language, and sends the receipt number through buildRequestParams. It passes
 * the raw reply to the LoginResponseHandler, then maps the result with InvoiceResponseMapper.
 */
package app.binding2

import android.app.Application
import app.network.headers.TokenStorage
import app.network.headers.AuthHeaders.tokenHeaders
import com.jalnonix.main.data.remote.api.PointsApi
import app.benefits.InvoiceDetailsResponse
import app.benefits.toInvoiceDetails
import api.model.InvoiceDetails
import app.prefs.PrefsStore
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.common.LocaleHelper
import app.auth.validation.LoginResponseHandler
import io.reactivex.Single

class InvoiceDetailsRepository(
    private val userPointsApi: PointsApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val userManager: PrefsStore,
    private val application: Application
) {

    /**
     * The token and language are evaluated as arguments here, so they are read when this method is
     * called, not when the returned Single is subscribed.
     */
    fun getInvoiceDetails(invoiceNumber: String): Single<ResultWrapper<InvoiceDetails>> {
        return userPointsApi.loadInvoiceDetails(tokenHeaders(
            tokenManager.getBearerIdToken(), LocaleHelper.getLanguage(application)
        ), buildRequestParams(invoiceNumber))
            .map {  validator.handleMagentoResponse(it)}
            .map {  InvoiceResponseMapper.invoke(it) }
    }

    /**
     * Both keys are always sent; an empty invoice number gives an empty receipt_no.
     */
    fun buildRequestParams(newNumber: String) = mapOf(
        "lang" to LocaleHelper.getLanguage(application),
        "receipt_no" to newNumber
    )


    private object InvoiceResponseMapper {
        // Only whether a value is present matters. A wrapper with a value becomes Success; one
        // without becomes Failure with "generalError", and the incoming state and message are
        // dropped.
        operator fun invoke(response: ResultWrapper<InvoiceDetailsResponse>)
                : ResultWrapper<InvoiceDetails> {
            val result = response.value
            return if (result != null) {
                response(invoiceDetails = result.toInvoiceDetails())
            } else {
                errorResultWrapper()
            }
        }

          private fun response(invoiceDetails: InvoiceDetails): ResultWrapper<
                  InvoiceDetails> {
            return ResultWrapper(ResultState.Success, invoiceDetails)
        }

         private fun errorResultWrapper(): ResultWrapper<InvoiceDetails> {
            return ResultWrapper(state = ResultState.Failure, message = "generalError")
        }

    }
}
