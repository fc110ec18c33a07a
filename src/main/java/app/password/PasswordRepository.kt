/*
 * Sends a password change to the SSO API and shapes the reply for PasswordViewModel.
 * changePassword gathers headers through buildHeaders and takes the account's cardNumber from
 * PrefsStore as the email field. It then passes the reply first through LoginResponseHandler and
 * then through ResultMapper. Kotlin evaluates the call's arguments eagerly, so the token, language
 * and card number are read when changePassword is called, not when its Single is subscribed.
 */
package app.password

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import api.model.ResetPassword
import com.jalnonix.main.data.remote.api.SsoApi
import io.reactivex.Single
class PasswordRepository(
    private val ssoApi: SsoApi,
    private val validator: LoginResponseHandler,
    private val userManager: PrefsStore,
    private val tokenManager: TokenStorage,
    private val application: Application

) {

    fun changePassword(
        currentPass: String,
        newPass: String
    ): Single<ResultWrapper<ResetPassword>> {
        return ssoApi.resetPassword(
            headers = buildHeaders(),
            email = userManager.cardNumber,
            oldPassword = currentPass,
            newPassword = newPass
        ).map { response ->
            validator.handleMagentoResponse(
                response
            )
        }
            .map { ResultMapper(it) }
    }

    /**
     * Builds a new map on every call from the current bearer token and the app's language, so the
     * next request picks up a refreshed token.
     */
    fun buildHeaders(): HashMap<String, String> {
        return AuthHeaders.tokenHeaders(
            tokenManager.getBearerAccessToken(),
            LocaleHelper.getLanguage(application)
        )
    }

    // Keeps the data when present, otherwise carries the response message on.
    private object ResultMapper :
        kotlin.jvm.functions.Function1<ResultWrapper<ResetPassword>, ResultWrapper<ResetPassword>> {
        override operator fun invoke(resource: ResultWrapper<ResetPassword>): ResultWrapper<ResetPassword> {
            val resetPassword = resource.value
            return if (resetPassword != null) {
                ResultWrapper(ResultState.Failure, resetPassword)
            } else {
                ResultWrapper(ResultState.Loading, message = resource.message)
            }
        }
    }
}
