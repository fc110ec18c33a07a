/*
 * Sends a password change through the SSO API and turns the response into a success or failure
 * result. The response goes first through the login response handler and then through
 * PasswordResultMapper, which sets the state only by whether a value is present.
 */
package app.changepassword

import api.model.PasswordUpdate
import app.auth.validation.LoginResponseHandler
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.TokenStorage
import app.network.headers.AuthHeaders.credentialHeaders
import com.jalnonix.main.data.remote.api.SsoApi
import javax.inject.Inject

class ChangePasswordRepository @Inject constructor(private val ssoApi: SsoApi, private val validator: LoginResponseHandler, private val tokenManager: TokenStorage){

    fun setNewPassword(currentPass: String, newPass:String, token:String) = ssoApi.updatePassword(credentialHeaders(), token, currentPass, newPass).map {
        validator.handleSsoResponse(it)}.map {
        PasswordResultMapper(it)
    }

    object PasswordResultMapper: (ResultWrapper<PasswordUpdate>) -> ResultWrapper<PasswordUpdate> {
        override fun invoke(resource: ResultWrapper<PasswordUpdate>): ResultWrapper<PasswordUpdate> {
            return when  {
                // A wrapper with a value becomes Success whatever state the handler gave it.
                // Without a value, only the message is carried into a Failure.
                resource.value != null -> ResultWrapper(ResultState.Success, value = resource.value)
                else -> ResultWrapper(ResultState.Failure, message = resource.message)
            }
        }
    }


}
