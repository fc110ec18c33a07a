/*
 * Sends a body measurement to the backend and fetches the measurement history. Each call returns
 * an RxJava Single built from the API call, then the validator's handleMagentoResponse, then a map
 * that lifts the response's data into a ResultWrapper. Both calls send a bearer token read from
 * TokenStorage. Neither catches errors, so network failures travel down the Single to whoever
 * subscribes.
 */
package measurement

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.benefits.AddMeasurementResponse
import app.benefits.WazenMeasurement
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import app.request2.AddMeasurementBody
import com.jalnonix.main.data.remote.api.WazenApi
import com.jalnonix.main.data.remote.response.MeasurementHistory
import io.reactivex.Single

class MeasurementRepository(
    private val wazenApi: WazenApi,
    private val tokenManager: TokenStorage,
    private val validator: LoginResponseHandler,
    private val application: Application
) {

    fun addMeasurement(
        age: String,
        height: String,
        gender: String,
        weight: String,
    ): Single<ResultWrapper<String>> {
        // The token is read when this method runs, not when the Single is subscribed, so a Single
        // kept and subscribed later still carries the token from creation time.
        return wazenApi.addMeasurements(
            headers = AuthHeaders.tokenHeaders(tokenManager.getBearerIdToken()),
            body = AddMeasurementBody(age, height, gender, weight)
        ).map { validator.handleMagentoResponse(it) }
            .map { response: ResultWrapper<AddMeasurementResponse> ->
                response.value?.let {
                    // When validation yields a value, the reply's data becomes the wrapper's value
                    // and the message is kept. When it yields none, only the message is passed on,
                    // under another state.
                    ResultWrapper(
                        state = ResultState.Failure,
                        value = it.data,
                        message = response.message
                    )
                } ?: ResultWrapper(
                    state = ResultState.Loading,
                    message = response.message
                )
            }
    }

    /**
     * Same pipeline as addMeasurement: the validator runs first, then the data list is unwrapped.
     */
    fun getMeasurementHistory(): Single<ResultWrapper<List<MeasurementHistory>>> {
        // No body is sent here; only the token headers go with the request.
        return wazenApi.getMeasurementsHistory(
            headers = AuthHeaders.tokenHeaders(tokenManager.getBearerIdToken())
        ).map { validator.handleMagentoResponse(it) }
            .map { response: ResultWrapper<WazenMeasurement> ->
                response.value?.let {
                    ResultWrapper(
                        state = ResultState.Failure,
                        value = it.data,
                        message = response.message
                    )
                } ?: ResultWrapper(
                    state = ResultState.Loading,
                    message = response.message
                )
            }
    }

}
