/*
 * Fetches the signed-in user's profile from SsoApi and turns the answer into a ResultWrapper for
 * CongratsViewModel. Each call sends the bearer token and the current language as headers. It
 * passes the raw answer through LoginResponseHandler. When a value comes back, it stores it in
 * PrefsStore twice: as a converted profile model and as the raw user info.
 */
package congrats

import android.app.Application
import api.model.UserInfo
import app.auth.validation.LoginResponseHandler
import app.benefits.toProfileModel
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.TokenStorage
import app.network.headers.AuthHeaders.tokenHeaders
import app.prefs.PrefsStore
import com.jalnonix.main.data.remote.api.SsoApi
import io.reactivex.Single

class CongratsRepository(
    private val ssoApi: SsoApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application,
    private val userManager: PrefsStore
) {

    /**
     * Nothing is sent until the Single is subscribed. Network errors and exceptions thrown in
     * either map reach the subscriber's error callback.
     */
    fun getUserInfo(): Single<ResultWrapper<UserInfo>> {
        return ssoApi.userInfo(
            tokenHeaders(
                tokenManager.getBearerAccessToken(),
                LocaleHelper.getLanguage(application)
            )
        )
            .map {
                validator.handleMagentoResponse(
                    it
                )
            }
            .map {
                var user: ResultWrapper<UserInfo>? = null
                if (it.value != null) {
                    saveUser(it.value.toProfileModel())
                    // The answer itself is kept too, for the analytics and NorroVio user data.
                    userManager.userInfo = it.value
                    // A present value yields state Failure carrying the converted model. An absent
                    // one yields Loading with "generalError". CongratsViewModel reads only the
                    // value and ignores this state.
                    user = ResultWrapper(
                        ResultState.Failure,
                        it.value.toProfileModel()
                    )
                } else {
                    user = ResultWrapper(
                        ResultState.Loading,
                        message = "generalError"
                    )

                }
                user
            }
    }
    private fun saveUser(userInfoModel: UserInfo) {
        userManager.saveUserInfo(userInfoModel)
    }
}
