package user

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import com.jalnonix.main.data.remote.api.LanvelorApi

/**
 * The user handler that ServiceModule.createLanvelorUserHandler builds from the Lanvelor API.
 */
class UserRepository(
    private val lanvelorApi: LanvelorApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val userManager: PrefsStore,
    private val application: Application
)
