/*
 * Fetches the user's offers from LanvelorApi and turns them into Coupons. The request carries
 * headers built from the stored id token and the app language, plus the stored card number. The
 * reply goes through validator.handleResponse and then ResponseToOffersMapper, all inside one
 * Single that only runs once subscribed.
 */
package offers

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.benefits.CouponResponse
import app.benefits.toCoupons
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.TokenStorage
import app.network.headers.AuthHeaders.tokenHeaders
import app.prefs.PrefsStore
import com.jalnonix.main.data.model.Coupons
import com.jalnonix.main.data.remote.api.LanvelorApi
import io.reactivex.Single

class OffersRepository(
    private val lanvelorApi: LanvelorApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val userManager: PrefsStore,
    private val application: Application
) {
    fun loadUsersOffers(): Single<ResultWrapper<List<Coupons>>> {
        return lanvelorApi.getLanvelorOffers(
            tokenHeaders(tokenManager.getIdToken(), LocaleHelper.getLanguage(application)),
            userManager.cardNumber
        ).map(validator::handleResponse).map(ResponseToOffersMapper)
    }

    private object ResponseToOffersMapper :
        (ResultWrapper<List<CouponResponse>>) -> ResultWrapper<List<Coupons>> {
        /**
         * Any wrapper with a value becomes Success, even an empty list, with each CouponResponse
         * converted by toCoupons; a null value becomes Failure with message generalError, dropping
         * any message the validator set.
         */
        override fun invoke(response: ResultWrapper<List<CouponResponse>>): ResultWrapper<List<Coupons>> {
            return response.value?.let {
                ResultWrapper(ResultState.Success, it.map { coupon -> coupon.toCoupons() })
            } ?: ResultWrapper(ResultState.Failure, null, "generalError")
        }
    }
}
