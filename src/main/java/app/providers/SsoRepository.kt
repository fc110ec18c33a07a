/*
 * Keeps the SSO API, login response validator, token storage and application as private
 * dependencies, and declares no operations.
 */
package app.providers

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.network.headers.TokenStorage
import com.jalnonix.main.data.remote.api.SsoApi

class SsoRepository internal constructor(
    private val ssoApi: SsoApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application
) {

}
