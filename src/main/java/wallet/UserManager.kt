/*
 * Builds a wallet coupon request that the caller subscribes to. The id token and the language go
 * into the headers, the body passes through the login validator, and its coupons are mapped to
 * WalletCoupon while state, message and timestamp are copied over unchanged.
 */
package wallet

import android.app.Application
import api.model.WalletCoupon
import app.auth.validation.LoginResponseHandler
import app.benefits.toCoupon
import app.common.LocaleHelper
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders.tokenHeaders
import app.network.headers.TokenStorage
import com.jalnonix.main.data.remote.api.LanvelorApi
import io.reactivex.Single

/**
 * The member's wallet: the coupons the member holds, whatever their status, read with the id
 * token in the app's language.
 */
class UserManager(
    private val lanvelorApi: LanvelorApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application
) {

    /**
     * A new request on each read. The wrapper carries the validator's state and message, and the
     * coupons mapped to WalletCoupon when the response has them.
     */
    val walletCoupons: Single<ResultWrapper<List<WalletCoupon>>>
        get() {
            // The language and the id token are both read when the getter runs, not on subscribe,
            // so a Single built before a language change or a new sign-in keeps the old values.
            val language = LocaleHelper.getLanguage(application)
            return lanvelorApi.getWalletCoupons(tokenHeaders(tokenManager.getIdToken(), language), language)
                .map { validator.handleResponse(it) }
                .map { result ->
                    ResultWrapper(result.state, result.value?.map { it.toCoupon() }, result.message, result.timestamp)
                }
        }
}
