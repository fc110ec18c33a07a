/*
 * Fetches a user's coupons and points and redeems coupons through two remote APIs, turning each
 * reply into a ResultWrapper of a domain model. Every public method builds auth headers from a
 * stored token plus the current app language. It then passes the API's Single through
 * validator.handleResponse and one of the private mapper objects. A mapper yields Success with the
 * converted model when the wrapper holds a value, otherwise a Loading wrapper carrying a message;
 * CouponsViewModel checks only the value, so it treats that case as an error.
 */
package coupons

import android.app.Application
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import com.jalnonix.main.data.model.Benefits
import com.jalnonix.main.data.remote.api.LanvelorApi
import com.jalnonix.main.data.remote.api.PointsApi
import app.benefits.BenefitsResponse
import app.benefits.PointsResponse
import app.benefits.RedeemCouponResponse
import app.benefits.toModel
import app.benefits.toBenefits
import app.benefits.toRedeemModel
import io.reactivex.Single
import api.model.Points
import api.model.RedeemCoupon
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.common.LocaleHelper
import app.auth.validation.LoginResponseHandler

/**
 * Holds no state of its own: tokens and the language are read again from tokenManager and
 * application on every call, so each request uses the values present when the method runs.
 */
class CouponsRepository(
    private val lanvelorApi: LanvelorApi,
    private val pointsApi: PointsApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application
) {

    /**
     * Coupons authenticate with tokenManager.getIdToken(), while points use bearerIdToken. The language
     * goes both into the headers and as a separate argument.
     */
    fun loadUserCoupons(): Single<ResultWrapper<Benefits>> {
        // handleResponse runs before the mapper, so the mapper only sees wrappers the validator
        // produced; if that wrapper has no value, the result carries the fixed message
        // generalError instead of the validator's message.
        return lanvelorApi.getLanvelorCoupons(
            AuthHeaders.tokenHeaders(tokenManager.getIdToken(), LocaleHelper.getLanguage(application)),
            LocaleHelper.getLanguage(application)
        )
            .map { resource -> validator.handleResponse(resource) }
            .map(CouponsMapper::invoke)
    }

    /**
     * items goes to the API as given, with no checks here, and the reply follows the same
     * validate-then-map chain, with RedeemMapper keeping the validator's message when there is no
     * value.
     */
    fun redeemUserCoupons(items: Map<String, Long>): Single<ResultWrapper<RedeemCoupon>> {
        return lanvelorApi.redeemCoupons(
            headers = AuthHeaders.tokenHeaders(tokenManager.getIdToken(), LocaleHelper.getLanguage(application)),
            items = items
        )
            .map { resource -> validator.handleResponse(resource) }
            .map(RedeemMapper::invoke)
    }

    /**
     * Unlike the coupon calls, the language travels only inside the headers here, with no separate
     * argument.
     */
    fun getUsersPoints(): Single<ResultWrapper<Points>> {
        return pointsApi.getUserPoints(
            headers = AuthHeaders.tokenHeaders(tokenManager.getBearerIdToken(), LocaleHelper.getLanguage(application))
        )
            .map { resource -> validator.handleResponse(resource) }
            .map(UserPointsMapper::invoke)
    }

    /**
     * The mappers are stateless singleton objects typed as functions, which lets them be passed as
     * a plain invoke reference to Single.map.
     */
    private object CouponsMapper : (ResultWrapper<BenefitsResponse>) -> ResultWrapper<Benefits> {
        override fun invoke(response: ResultWrapper<BenefitsResponse>): ResultWrapper<Benefits> {
            val coupons = response.value

            return if (coupons != null) {
                ResultWrapper(
                    state = ResultState.Success,
                    value = coupons.toBenefits()
                )
            } else {
                // The incoming wrapper's message is dropped here and replaced by generalError, the
                // same key CouponsViewModel posts for unrecognised failures.
                ResultWrapper(
                    state = ResultState.Loading,
                    message = "generalError"
                )
            }
        }
    }

    private object RedeemMapper : (ResultWrapper<RedeemCouponResponse>) -> ResultWrapper<RedeemCoupon> {
        override fun invoke(response: ResultWrapper<RedeemCouponResponse>): ResultWrapper<RedeemCoupon> {
            val redeem = response.value

            return if (redeem != null) {
                ResultWrapper(
                    state = ResultState.Success,
                    value = redeem.toRedeemModel()
                )
            } else {
                // Here, as in UserPointsMapper, the validator's message is passed on unchanged, so
                // whatever text it set reaches the view model's postError call.
                ResultWrapper(
                    state = ResultState.Loading,
                    message = response.message
                )
            }
        }
    }

    private object UserPointsMapper : (ResultWrapper<PointsResponse>) -> ResultWrapper<Points> {
        override fun invoke(response: ResultWrapper<PointsResponse>): ResultWrapper<Points> {
            val userPoints = response.value

            return if (userPoints != null) {
                ResultWrapper(
                        state = ResultState.Success,
                        value = userPoints.toModel()
                )
            } else {
                ResultWrapper(
                        state = ResultState.Loading,
                        message = response.message
                )
            }
        }
    }
}
