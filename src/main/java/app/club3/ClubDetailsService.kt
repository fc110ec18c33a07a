/*
 * Fetches one club's details from the remote API with authenticated, localized headers and turns
 * the reply into a ResultWrapper of ClubDetails. Each response passes first through the login
 * response handler and then through ResponseMapper, so a missing body ends as a Failure carrying
 * "generalError".
 */
package app.club3

import android.app.Application
import api.model.ClubDetails
import app.auth.validation.LoginResponseHandler
import app.benefits.ClubDetailsResponse
import app.benefits.toClubDetails
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.TokenStorage
import app.network.headers.AuthHeaders.authHeaders
import com.jalnonix.main.data.remote.api.LanvelorApi

class ClubDetailsService(
    private val lanvelorApi: LanvelorApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val application: Application
) {

    /**
     * The current language is read twice: once for the headers, next to the id token, and once as
     * the currentLanguage parameter.
     */
    fun loadClubDetails(clubId: Int) = lanvelorApi.loadClubDetails(
        headers = authHeaders(tokenManager.getIdToken(), LocaleHelper.getLanguage(application)),
        clubId = clubId,
        currentLanguage = LocaleHelper.getLanguage(application)
    ).map {
        // The raw response is checked by handleMagentoResponse before ResponseMapper sees it.
        return@map validator.handleMagentoResponse(it)
    }.map(ResponseMapper)

    // Maps a validated response to club details, or to a general error when it carries no body
    private object ResponseMapper : (ResultWrapper<ClubDetailsResponse>) -> ResultWrapper<ClubDetails> {
        // Only the body decides the outcome, and the incoming state and message are dropped. Any
        // non-null value becomes Success, and a null value becomes Failure with the "generalError"
        // message that the fragment matches.
        override fun invoke(response: ResultWrapper<ClubDetailsResponse>): ResultWrapper<ClubDetails> {
            val body = response.value
            return if(body != null) {
                ResultWrapper(
                    state = ResultState.Success,
                    value = body.toClubDetails(),
                )
            } else {
                ResultWrapper(
                    state = ResultState.Failure,
                    message = "generalError"
                )
            }
        }
    }


}
