/*
 * Fetches the redeem result for one offer as an RxJava Single and turns the reply into a
 * ResultWrapper of RedeemCoupon. fetchOffer builds auth headers and calls LanvelorApi. It then
 * passes the reply through LoginResponseHandler and finally through ResponseMapper, which chooses
 * success or failure from whether a value is present.
 */
package norvavex

import android.app.Application
import api.model.RedeemCoupon
import app.auth.validation.LoginResponseHandler
import app.benefits.RedeemCouponResponse
import app.benefits.toRedeemModel
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.TokenStorage
import app.network.headers.AuthHeaders.tokenHeaders
import app.prefs.PrefsStore
import com.jalnonix.main.data.remote.api.LanvelorApi
import io.reactivex.Single
class NorvaVexRepository(
    private val lanvelorApi:LanvelorApi,
    private val validator:LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val userManager: PrefsStore,
    private val application:Application
) {


    fun fetchOffer(id:String):Single<ResultWrapper<RedeemCoupon>>{
        // Headers combine the stored id token with the app's current language, and the stored card
        // number travels with the offer id on every request.
        return lanvelorApi.redeemOffersResult(tokenHeaders(tokenManager.getIdToken(),
            LocaleHelper.getLanguage(application)),
            id,
            userManager.cardNumber)
            .map { validator.handleMagentoResponse(it) }
            .map(ResponseMapper)
    }


    // Turns a response with a value into a success, and one without into a general error.
    private object ResponseMapper:(ResultWrapper<RedeemCouponResponse>)->ResultWrapper<RedeemCoupon>{
        override fun invoke(result: ResultWrapper<RedeemCouponResponse>): ResultWrapper<RedeemCoupon> {
            return result.value?.let {
                ResultWrapper(
                    state = ResultState.Success,
                    value = it.toRedeemModel()
                )
            }?: ResultWrapper(
                state = ResultState.Failure,
                message = "generalError"
            )

        }
    }
}
