/*
 * Wraps SsoApi calls for the profile-editing screen. Each public method sends one request, passes
 * the raw response through validator.handleSsoResponse, then turns the validated wrapper into a
 * ResultWrapper of app-level models. A null value after validation becomes a Loading wrapper with
 * the "generalError" key and no data; any other value becomes Success with the mapped model.
 * Profile and user-info calls carry bearer-token headers built by getHeaders, while the provider
 * list uses credential headers and a language flag.
 */
package editprofile

import android.app.Application
import api.model.InsuranceProviders
import api.model.UpdateProfileResponse
import api.model.UserInfo
import app.auth.validation.LoginResponseHandler
import app.benefits.UserInfoResponse
import app.benefits.toBalance
import app.benefits.toUpdateProfile
import app.benefits.toProfileModel
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import app.request2.UpdateProfileBody
import com.jalnonix.main.data.remote.api.SsoApi
import io.reactivex.Single
class EditProfileRepository(
    private val validator: LoginResponseHandler,
    private val ssoApi: SsoApi,
    private val tokenManager: TokenStorage,
    private val application: Application
) {

    /**
     * Kept for the repository's lifetime; each successful getInsuranceProviders call replaces the
     * contents of this list and returns this same list.
     */
    private val insuranceProviders = mutableListOf<InsuranceProviders>()

    /**
     * Surrounds the mapped providers with a placeholder at each end; for example, two providers
     * from the API give a four-entry list with placeholders at indices 0 and 3.
     */
    fun getInsuranceProviders(): Single<ResultWrapper<List<InsuranceProviders>>> {
        val locale = LocaleHelper.getLanguage(application)
        // Only a language code equal to "ar", ignoring case, sets the flag; every other locale
        // sends false.
        val isArabic = locale.equals("ar", ignoreCase = true)
        return ssoApi.insuranceList(AuthHeaders.credentialHeaders(), "3", isArabic)
            .map { validator.handleSsoResponse(it) }
            .map { resource ->
                when (val item = resource.value) {
                    null -> ResultWrapper<List<InsuranceProviders>>(ResultState.Loading, null, "generalError")
                    else -> {
                        // Cleared first so that repeated calls do not pile up entries from earlier
                        // responses.
                        insuranceProviders.clear()
                        // Placeholder entry shown before and after the providers
                        insuranceProviders.add(
                            0,
                            InsuranceProviders("0", "اختر شركة التأمين", "Choose insurance company")
                        )
                        item.forEach { insuranceProviders.add(it.toBalance()) }
                        insuranceProviders.add(
                            insuranceProviders.size,
                            InsuranceProviders("0", "اختر شركة التأمين", "Choose insurance company")
                        )
                        // The wrapper holds the shared list itself, so a later successful call
                        // changes the contents that an earlier caller already received.
                        ResultWrapper<List<InsuranceProviders>>(ResultState.Success, insuranceProviders)
                    }
                }
            }
    }

    fun getUserInfo(): Single<ResultWrapper<UserInfo>> {
        return ssoApi.userInfo(getHeaders())
            .map { validator.handleSsoResponse(it) }
            .map { UserInfoMapper(it) }
    }

    fun updateProfile(updateProfileBody: UpdateProfileBody): Single<ResultWrapper<UpdateProfileResponse>> {
        return ssoApi.updateProfile(getHeaders(), updateProfileBody)
            .map { validator.handleSsoResponse(it) }
            .map { ProfileUpdateMapper(it) }
    }

    /**
     * Built fresh on every request, so the current bearer token and app language are read at call
     * time.
     */
    private fun getHeaders(): HashMap<String, String> = AuthHeaders.tokenHeaders(
        tokenManager.getBearerAccessToken(),
        LocaleHelper.getLanguage(application)
    )

    /**
     * A singleton object that implements a function type, so the map steps can call it like a
     * lambda without creating a new instance for each response.
     */
    private object ProfileUpdateMapper :
        (ResultWrapper<app.benefits.UpdateProfileResponse>) -> ResultWrapper<UpdateProfileResponse> {
        override fun invoke(response: ResultWrapper<app.benefits.UpdateProfileResponse>): ResultWrapper<UpdateProfileResponse> {
            return when (val resource = response.value) {
                null -> ResultWrapper(ResultState.Loading, null, "generalError")
                else -> ResultWrapper(ResultState.Success, resource.toUpdateProfile())
            }
        }
    }

    private object UserInfoMapper : (ResultWrapper<UserInfoResponse>) -> ResultWrapper<UserInfo> {
        override fun invoke(resource: ResultWrapper<UserInfoResponse>): ResultWrapper<UserInfo> {
            return when (val value = resource.value) {
                null -> ResultWrapper(ResultState.Loading, null, "generalError")
                else -> ResultWrapper(ResultState.Success, value.toProfileModel())
            }
        }
    }
}
