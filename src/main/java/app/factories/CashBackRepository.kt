/*
 * Fetches cash-back progress and resets the reward through the API, sending bearer headers built
 * from the stored ID token. Each call passes the raw response through the validator's
 * handleMagentoResponse, then through a mapper lambda that turns it into a ResultWrapper with a
 * Success or Failure state. Both are returned as Singles for the caller to schedule and subscribe
 * to.
 */
package app.factories

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.benefits.ApiResponse
import app.benefits.CashBackProgressResponse
import app.benefits.ResetRewardResponse
import app.benefits.toCashBackProgressModel
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import com.jalnonix.main.data.model.CashBackProgressModel
import com.jalnonix.main.data.remote.api.LanvelorApi
import io.reactivex.rxjava3.core.Single

class CashBackRepository(
    private val lanvelorApi: LanvelorApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application,
) {
    /**
     * A null value after validation becomes Failure with the "generalError" key; otherwise
     * Success, whose value can still be null when the response carries no data.
     */
    private val CashBackResourceMapper = { resource: ResultWrapper<ApiResponse<CashBackProgressResponse>> ->
        when (val response = resource.value) {
            null -> ResultWrapper<CashBackProgressModel>(state = ResultState.Failure, message = "generalError")
            else -> ResultWrapper<CashBackProgressModel>(state = ResultState.Success, value = response.data?.toCashBackProgressModel())
        }
    }

    private val ResetRewardResourceMapper = { resource: ResultWrapper<ResetRewardResponse> ->
        when (val response = resource.value) {
            null -> ResultWrapper<Boolean>(state = ResultState.Failure, message = "generalError")
            else -> if(response.result == "success") {
                ResultWrapper<Boolean>(state = ResultState.Success, value = true)
            } else {
                ResultWrapper<Boolean>(state = ResultState.Failure, message = response.error.message)
            }
        }
    }

    fun fetchCashBackProgress(): Single<ResultWrapper<CashBackProgressModel>> =
        lanvelorApi.getLanvelorCashBack(AuthHeaders.bearerHeaders(tokenManager.getBearerIdToken()), LocaleHelper.getLanguage(application))
            .map(validator::handleMagentoResponse)
            .map(CashBackResourceMapper)
    
    fun resetReward(): Single<ResultWrapper<Boolean>> =
        lanvelorApi.resetReward(AuthHeaders.bearerHeaders(tokenManager.getBearerIdToken()))
            .map(validator::handleMagentoResponse)
            .map(ResetRewardResourceMapper)
}
