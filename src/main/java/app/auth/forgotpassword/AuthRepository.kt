/*
 * Fetches country codes and forgot-password results from SsoApi as Rx streams and maps each raw
 * response into a ResultWrapper for the view model. Countries pass through CountriesMapper and
 * then CountryNamesMapper, ending as one comma-joined string. A password request passes through
 * the validator's handleSsoResponse and then NewPasswordMapper, which converts the body. The
 * country id for that request is read from PrefsStore.
 */
package app.auth.forgotpassword

import app.benefits.CountriesCodesResponse
import api.model.ForgetPassword
import app.benefits.ForgetPasswordResponse
import app.benefits.convert
import app.auth.validation.LoginResponseHandler
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.prefs.PrefsStore
import com.jalnonix.main.data.remote.api.SsoApi
import retrofit2.Response

class AuthRepository(private val ssoApi: SsoApi,private val validator: LoginResponseHandler,
                     private val userManager: PrefsStore){

    /**
     * Codes keep the list order, so entries with codes "1" and "44" become "1,44".
     */
    fun getCountries() = ssoApi.getCountries(getHeaders()).map { CountriesMapper(it) }.
        map { CountryNamesMapper(it) }

    /**
     * tempRegisterCountryId is read each time this is called, so it must already be stored. The
     * phone number is sent as userName.
     */
    fun getNewPassword(phoneNumber :String) = ssoApi.forgetPassword(userName = phoneNumber, countryId = userManager.tempRegisterCountryId)
        .map { validator.handleSsoResponse(it) }.map { NewPasswordMapper(it) }

    fun getHeaders() = AuthHeaders.credentialHeaders()
    object CountriesMapper
    {
        // Only a successful response carries its body as value. Any other response yields a
        // wrapper with no value, which CountryNamesMapper turns into "noDataError".
        operator fun invoke(response: Response<List<CountriesCodesResponse>>): ResultWrapper<List<CountriesCodesResponse>> =
            when{
                response.isSuccessful -> ResultWrapper(ResultState.Failure,value = response.body())
                else -> ResultWrapper(ResultState.Loading)
            }
    }

    object CountryNamesMapper
    {
        operator fun invoke(
            result: ResultWrapper<List<CountriesCodesResponse>>
        ): ResultWrapper<String> {
            // A null list, from a failed response or an empty body, takes the run branch below.
            return result.value?.let{
                val codes = it.map { zone -> zone.code }.joinToString(separator = ",")
                ResultWrapper(ResultState.Failure,value = codes)
            }?:run{
                ResultWrapper(ResultState.Loading,message="noDataError")
            }

        }
    }

    object NewPasswordMapper
    {
        operator fun invoke(
            resource: ResultWrapper<ForgetPasswordResponse>
        ): ResultWrapper<ForgetPassword> {
            // Both branches return from invoke. With no value, the message set by
            // handleSsoResponse is passed on unchanged so the screen can show it.
            resource.value?.let{
                return ResultWrapper(ResultState.Failure,value = it.convert())
            }?:run{
                return ResultWrapper(ResultState.Loading,message=resource.message)
            }
        }
    }
}
