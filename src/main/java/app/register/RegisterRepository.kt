/*
 * Sends sign-up requests and fetches a store's country codes through SsoApi, turning each reply
 * into a ResultWrapper. register builds the request body, passes the raw reply through
 * LoginResponseHandler and maps it, then saves the names to PrefsStore when a value is present.
 * getCountries sends credential headers, wraps the HTTP response, then joins the country codes
 * into one comma-separated string. Both return a Single that does nothing until it is subscribed.
 */
package app.register

import app.auth.validation.LoginResponseHandler
import app.benefits.CountriesCodesResponse
import app.benefits.RegisterMapper
import app.benefits.RegisterResponse
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.prefs.PrefsStore
import app.request2.RegisterBody
import com.jalnonix.main.data.model.Register
import com.jalnonix.main.data.remote.api.SsoApi
import retrofit2.Response
import io.reactivex.Single
class RegisterRepository(val ssoApi: SsoApi, private val validator: LoginResponseHandler, private val userManager: PrefsStore) {

    fun register(firstName: String, lastName: String, email: String, password: String, userName: String,
                 phone:String, termsAccepted:Boolean): Single<ResultWrapper<Register>> {
        return ssoApi.register(registerBody = buildRegisterRequest(firstName, lastName, email, password, userName,
            phone, termsAccepted))
            .map { model -> validator.handleSsoResponse(model) }
            .map { RegisterResultMapper()(it) }
            // The new member's name is kept for the screens that greet them, as sign-in keeps it.
            .doOnSuccess { if (it.value != null) { userManager.firstName = firstName; userManager.lastName = lastName } }
    }

    /**
     * countryId is not a parameter; it is read from PrefsStore.tempRegisterCountryId at build
     * time, so it must be stored before register is called.
     */
    private fun buildRegisterRequest(firstName: String, lastName: String, email: String, password: String, userName: String,
                                    phone:String, termsAccepted:Boolean): RegisterBody{
        return RegisterBody(
                firstName = firstName,
                lastName = lastName,
                email = email,
                userName = userName,
                password = password,
                phone = phone,
                countryId = userManager.tempRegisterCountryId,
                consentPromo = termsAccepted,
        )
    }
    /**
     * A non-null value is mapped with RegisterMapper.toRegister and tagged ResultState.Failure; a
     * null value yields ResultState.Loading carrying only the reply's message, and that missing
     * value is what stops register saving the names.
     */
    private class RegisterResultMapper : (ResultWrapper<RegisterResponse>) -> ResultWrapper<Register> {
        override fun invoke(resource: ResultWrapper<RegisterResponse>): ResultWrapper<Register> {
            return resource.value?.let {
                ResultWrapper(ResultState.Failure, RegisterMapper.toRegister(it))
            } ?: ResultWrapper(ResultState.Loading, message = resource.message)
        }
    }

    fun getCountries(storeId:String): Single<ResultWrapper<String>> {
        return ssoApi.getCountries(headers = getHeaders(), storeID = storeId)
            .map { CountriesResultMapper()(it) }
            .map { CountryNamesMapper()(it) }
    }


    private class CountriesResultMapper : (Response<List<CountriesCodesResponse>>) -> ResultWrapper<List<CountriesCodesResponse>> {
        override fun invoke(response: Response<List<CountriesCodesResponse>>): ResultWrapper<List<CountriesCodesResponse>> {
            // A successful HTTP status wraps the body, which may itself be null, under
            // ResultState.Failure; any other status gives ResultState.Loading with no value.
            return if (response.isSuccessful) {
                ResultWrapper(ResultState.Failure, response.body())
            } else {
                ResultWrapper(ResultState.Loading)
            }
        }
    }
    private class CountryNamesMapper :
        (ResultWrapper<List<CountriesCodesResponse>>) -> ResultWrapper<String> {
        override fun invoke(mess: ResultWrapper<List<CountriesCodesResponse>>): ResultWrapper<String> {
            // For two entries with codes "SA" and "AE" the value becomes "SA,AE"; a null list
            // yields ResultState.Loading with the "noDataError" message instead.
            return mess.value?.let {
                ResultWrapper(ResultState.Failure, it.map {
                    it.code
                }.joinToString(","))
            }
                ?:
                ResultWrapper(ResultState.Loading, message = "noDataError")
        }
    }
    private fun getHeaders(): HashMap<String, String> = AuthHeaders.credentialHeaders()

}
