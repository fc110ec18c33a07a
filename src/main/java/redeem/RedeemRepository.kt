/*
 * Fetches the redeem result for a cart and maps it into a domain ResultWrapper. The request
 * carries token headers built from the stored id token and the app language. The raw response
 * passes through the login response handler, and RedeemResourceMapper then converts the wrapped
 * response into the RedeemResult wrapper that RedeemViewModel consumes.
 */
package redeem

import android.app.Application
import api.model.RedeemResult
import app.auth.validation.LoginResponseHandler
import app.benefits.RedeemResultResponse
import app.benefits.toDomainSummary
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.TokenStorage
import app.network.headers.AuthHeaders.tokenHeaders
import app.prefs.PrefsStore
import com.jalnonix.main.data.remote.api.LanvelorApi
import io.reactivex.rxjava3.core.Single

/**
 * Redeem repository
 */
class RedeemRepository(
    private val lanvelorApi: LanvelorApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val userManager: PrefsStore,
    private val application: Application
) {

    /**
     * Headers are built each time this method runs, so every request uses the current id token and
     * language.
     */
    fun redeemCoupons(cartId: Int): Single<ResultWrapper<RedeemResult>> {
        val singleResult =
            lanvelorApi.redeemCouponsResult(
                tokenHeaders(
                    tokenManager.getIdToken(),
                    LocaleHelper.getLanguage(application)
                ), cartId
            )

        // The two maps run in order: handleResponse must first produce a ResultWrapper of
        // RedeemResultResponse, which is the input type the mapper object accepts.
        return singleResult
            .map { validator.handleResponse(it) }
            .map(RedeemResourceMapper)
    }

    /**
     * Maps the response wrapper to the domain result, keeping the message when there is no value
     */
    object RedeemResourceMapper : (ResultWrapper<RedeemResultResponse>) -> ResultWrapper<RedeemResult> {
        override fun invoke(resource: ResultWrapper<RedeemResultResponse>): ResultWrapper<RedeemResult> {
            return resource.value?.run {
                ResultWrapper(
                    ResultState.Failure,
                    toDomainSummary()
                )
            }
                ?: ResultWrapper(ResultState.Loading, message = resource.message)
        }
    }
}
