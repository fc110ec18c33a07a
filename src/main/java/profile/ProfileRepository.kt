/*
 * Sends a phone update to the SSO API with bearer and language headers, passes the reply through
 * the login response handler, and turns it into a result wrapper.
 */
package profile

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.benefits.toCompleteProfileUpdate
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import com.jalnonix.main.data.model.CompleteProfileUpdate
import com.jalnonix.main.data.remote.api.SsoApi
import io.reactivex.Single
class ProfileRepository(
    private val ssoApi : SsoApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application
) {
    fun updatePhone(phone: String): Single<ResultWrapper<CompleteProfileUpdate>> {
       return ssoApi.updatePhone(
            AuthHeaders.tokenHeaders(tokenManager.getBearerAccessToken(),
                LocaleHelper.getLanguage(application)), phone)
           .map { validator.handleSsoResponse(it) }
           .map { resource ->
               val payload = resource.value
               // A value becomes Success with its converted profile; without one the state is
               // Loading and only the handler's message is kept, which ProfileViewModel posts as
               // an error.
               if (payload != null) ResultWrapper(ResultState.Success, payload.toCompleteProfileUpdate())
               else ResultWrapper(ResultState.Loading, message = resource.message)
           }
    }
}
