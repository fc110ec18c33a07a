/*
 * Fetches insurance providers and the user's national numbers, and submits a new national number,
 * through ErxApi. Every request carries the bearer id token and the app language as headers. Each
 * raw Single is passed through LoginResponseHandler.handleResponse and then through a private
 * mapper that turns the ApiResponse into a ResultWrapper of app models. All three mappers follow
 * the same rule. A wrapper with a value whose result equals ResultStatus.SUCCESS.value becomes
 * Success. Any other result becomes a "generalError" failure. A wrapper without a value becomes a
 * failure that carries the wrapper's own message.
 */
package app.insuranceclaim

import android.app.Application
import app.benefits.ApiResponse
import app.benefits.NationalNumbersResponse
import app.benefits.Providers
import app.benefits.ResultStatus
import app.benefits.SendNationalNumberResponse
import app.benefits.toInsuranceProvider
import app.benefits.toNationalNumbers
import app.benefits.toPair
import com.jalnonix.main.data.model.InsuranceProvider
import com.jalnonix.main.data.model.NationalNumbers
import com.jalnonix.main.data.remote.api.ErxApi
import app.common.LocaleHelper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import api.model.NationalNumber
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.auth.validation.LoginResponseHandler
import io.reactivex.Single
/**
 * Holds no state of its own apart from its injected dependencies, so its methods may be called in
 * any order and repeatedly.
 */
class NationalIdRepository(
    private val api: ErxApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application
) {
    fun getInsuranceProviders(): Single<ResultWrapper<List<InsuranceProvider>>> {

        // The headers, including the current bearer id token, are read when this method is called,
        // not when the returned Single is subscribed.
        val token = api.getErxInsuranceList(
            AuthHeaders.tokenHeaders(
                tokenManager.getBearerIdToken(),
                LocaleHelper.getLanguage(application)
            )
        )
        // The validator first wraps the raw response in a ResultWrapper, and the mapper then
        // converts that wrapper into the list the ViewModel observes.
        return token
            .map { provider ->
                validator.handleResponse(provider)
            }.map { response -> InsuranceProvidersMapper(response) }
    }


    fun getNationalNumbers(): Single<ResultWrapper<List<NationalNumbers>>> {

        val token = api.loadNationalNumbers(
            AuthHeaders.tokenHeaders(
                tokenManager.getBearerIdToken(),
                LocaleHelper.getLanguage(application)
            )
        )
        // Same two-stage pipeline as getInsuranceProviders, only with a different endpoint and
        // mapper.
        return token.map { validator.handleResponse(it) }
            .map { response -> NationalNumbersMapper(response) }
    }

    fun sendNewNationalNumber(
        number: String,
    ): Single<ResultWrapper<NationalNumber>> {

        // The typed number goes to the API unchanged; checks on emptiness and length happen in the
        // ViewModel before this is called.
        val token = api.sendIqammaNumbers(
            AuthHeaders.tokenHeaders(
                tokenManager.getBearerIdToken(),
                LocaleHelper.getLanguage(application)
            ),
            number
        )

        return token.map { validator.handleResponse(it) }
            .map { response ->
                SendNationalNumberMapper(response)
            }
    }

    /* Mappers */

    private object InsuranceProvidersMapper {
        operator fun invoke(response: ResultWrapper<ApiResponse<List<Providers>>>): ResultWrapper<List<InsuranceProvider>> {
            // A null value means the validator produced no ApiResponse, so its message is passed
            // through instead of a fixed key.
            return response.value?.let { response ->
                if (response.result == ResultStatus.SUCCESS.value) {

                    // Null data becomes an empty list, so a successful response with no providers
                    // yields Success with zero items rather than a failure.
                    val list = response.data.orEmpty().map { it.toInsuranceProvider() }
                    ResultWrapper(state = ResultState.Success, value = list)
                } else {
                    // The server's own result is dropped here; callers only ever see the
                    // "generalError" key for a non-success result.
                    ResultWrapper(state = ResultState.Failure, message = "generalError")
                }
            } ?: ResultWrapper(state = ResultState.Failure, message = response.message)
        }
    }

    private object NationalNumbersMapper {
        operator fun invoke(nationalNumberResponse: ResultWrapper<ApiResponse<List<NationalNumbersResponse>>>): ResultWrapper<List<NationalNumbers>> {
            return nationalNumberResponse.value?.let { response ->
                if (response.result == ResultStatus.SUCCESS.value) {

                    val list: List<NationalNumbers> =
                        response.data.orEmpty().map { it.toNationalNumbers() }
                    ResultWrapper(state = ResultState.Success, value = list)
                } else {
                    ResultWrapper(state = ResultState.Failure, message = "generalError")
                }
            } ?: ResultWrapper(state = ResultState.Failure, message = nationalNumberResponse.message)
        }
    }

    private object SendNationalNumberMapper {
        operator fun invoke(nationalNumberResponse: ResultWrapper<ApiResponse<SendNationalNumberResponse>>): ResultWrapper<NationalNumber> {
            return nationalNumberResponse.value?.let { response ->
                if (response.result == ResultStatus.SUCCESS.value) {
                    // When data is null, this produces a Success wrapper whose value is null; the
                    // ViewModel posts an error for any wrapper without a value.
                    ResultWrapper(state = ResultState.Success, value = response.data?.toPair())
                } else {
                    ResultWrapper(state = ResultState.Failure, message = "generalError")
                }
            } ?: ResultWrapper(state = ResultState.Failure, message = nationalNumberResponse.message)
        }
    }

}
