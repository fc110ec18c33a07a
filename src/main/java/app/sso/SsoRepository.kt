/*
 * Bundles what an SSO flow depends on: a public response validator, the SSO API, token storage and
 * the Application. It also keeps a private list of InsuranceProviders that starts empty.
 */
package app.sso

import android.app.Application
import api.model.InsuranceProviders
import app.auth.validation.LoginResponseHandler
import app.network.headers.TokenStorage
import com.jalnonix.main.data.remote.api.SsoApi

class SsoRepository(
   val validator: LoginResponseHandler,
    private val ssoApi: SsoApi,
    private val tokenManager: TokenStorage,
    private val application: Application
) {
    private val pendingRequests: MutableList<InsuranceProviders> = mutableListOf()
}
