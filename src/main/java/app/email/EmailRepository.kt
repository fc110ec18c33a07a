/*
 * Sends an email change to SsoApi with bearer-token and language headers, and turns the response
 * into a ResultWrapper of CompleteProfileUpdate.
 */
package app.email

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.common.LocaleHelper
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import com.jalnonix.main.data.model.CompleteProfileUpdate
import com.jalnonix.main.data.remote.api.SsoApi
import io.reactivex.Single
class EmailRepository(
    private val ssoApi: SsoApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application
) {
    /**
     * The response first passes through LoginResponseHandler.handleSsoResponse, then through
     * EmailUpdateMapper, and comes out as a single emitted result.
     */
    fun updateUserEmail(email: String): Single<ResultWrapper<CompleteProfileUpdate>> {
        return ssoApi
            .updateEmail(
                AuthHeaders.tokenHeaders(
                    tokenManager.getBearerAccessToken(),
                    LocaleHelper.getLanguage(application)
                ), email
            )
            .map(validator::handleSsoResponse)
            .map(EmailUpdateMapper::invoke)
    }
}
