/*
 * Takes an ErxApi, a LoginResponseHandler, a TokenStorage and the Application through its
 * constructor and keeps each one as a private property.
 */
package insurance

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.network.headers.TokenStorage
import com.jalnonix.main.data.remote.api.ErxApi

class MedicalInsuranceRepository(
    private val erxApi: ErxApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application
) {
}
