/*
 * Holds the API, login response handler, token storage, prefs store and application together so
 * they can be passed as one argument.
 */
package app.wallet3

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import com.jalnonix.main.data.remote.api.LanvelorApi

class WalletDependencies(
    val lanvelorApi: LanvelorApi,
    val validator: LoginResponseHandler,
    val tokenManager: TokenStorage,
    val userManager: PrefsStore,
    val application: Application
)
