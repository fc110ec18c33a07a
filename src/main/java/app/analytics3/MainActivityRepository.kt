/*
 * Fetches app launch data, cart state, a Magento token and a room id from two remote APIs. Each
 * raw response goes through the validator's handleMagentoResponse and is then rewrapped as a
 * ResultWrapper marked Success or Failure. Launch data is also post-processed: consent is saved to
 * prefs, and intro sliders marked to show once are dropped when their name is among the stored
 * slider names. On success, createMagentoToken and createMagentoRoomId write their value into the
 * token storage. getCartState and createMagentoRoomId send the bearer Magento token read from that
 * storage.
 */
package app.analytics3

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.benefits.CartResponse
import app.benefits.toCartDetails
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import app.prefs.SliderPrefs
import app.request2.MagentoTokenBody
import com.jalnonix.main.data.model.CartDetails
import com.jalnonix.main.data.remote.api.MagentoApi
import com.jalnonix.main.data.remote.api.LanvelorApi
import com.jalnonix.main.data.remote.response.AppLaunchResponse
import io.reactivex.Single
data class MainActivityRepository(
    private val magentoApi: MagentoApi,
    private val lanvelorApi: LanvelorApi,
    private val validator: LoginResponseHandler,
    private val tokenManager: TokenStorage,
    private val userManager: PrefsStore,
    private val slidersManager: SliderPrefs,
    private val application: Application
) {


    /**
     * Language is always sent, while global_id and gender are added only for a logged-in user, so
     * a logged-out user yields a one-entry map.
     */
    fun buildRequestParams(): Map<String, String> {
        val params: MutableMap<String, String> = mutableMapOf()
        params["lang"] = LocaleHelper.getLanguage(application)
        if (userManager.isLogged()) {
            params["global_id"] = userManager.cardNumber
            params["gender"] = userManager.gender
        }
        return params
    }


    /**
     * Headers carry the bearer id token and the query comes from buildRequestParams. A null value
     * after validation becomes Failure with "generalError", so any message from the validator is
     * dropped here.
     */
    fun loadAppLaunchData(): Single<ResultWrapper<AppLaunchResponse>> {
        return lanvelorApi.getAppLaunchData(
            AuthHeaders.authorizedHeaders(tokenManager.getBearerIdToken()),
            buildRequestParams()
        ).map { validator.handleMagentoResponse(it) }.map { response ->
            val launchData = response.value
            if (launchData != null) {
                val introSlider =
                    launchData.introSlider.toMutableList()

                val beaconData = launchData.beaconUuids?.toMutableList()

                // Consent is saved as a side effect on every load that returns data, before the
                // sliders are filtered.
                userManager.saveConsent(launchData.consent)

                // Only introSlider and beaconUuids change in the copy; lanvelor is passed back as
                // the same value.
                val data =
                    launchData.copy(
                        introSlider = filterIntroSliders(introSlider),
                        lanvelor = launchData.lanvelor,
                        beaconUuids = beaconData
                    )
                ResultWrapper(ResultState.Success, data)
            } else {
                ResultWrapper<AppLaunchResponse>(ResultState.Failure, null, "generalError")
            }
        }

    }

    /**
     * Mutates and returns the very list passed in. Example: sliders A (showOnce "true") and B
     * (showOnce "false") with stored names [A, B] give [B], because B is not a show-once slider.
     */
    private fun filterIntroSliders(introSlider: MutableList<AppLaunchResponse.IntroSlider>): MutableList<AppLaunchResponse.IntroSlider> {
        val filterSlider = introSlider
        val loadedSliders = slidersManager.getSliders()

        // With no stored slider names, nothing is filtered.
        if (loadedSliders.isNullOrEmpty()) {
            return filterSlider
        }

        // The names matched below come from this second getSliders call, not from the one checked
        // above.
        val shownSliders = slidersManager.getSliders()

        // Iterate over a copy so sliders can be removed from the list while looping
        filterSlider.toList().forEach { slider ->
            if (slider.showOnce == "true" && shownSliders != null) {
                shownSliders.forEach {
                    if (slider.sliderName == it) filterSlider.remove(slider)
                }
            }
        }
        return filterSlider
    }


    /**
     * Unlike the launch and token calls, a null value keeps the validator's message in the Failure
     * result.
     */
    fun getCartState(): Single<ResultWrapper<CartDetails>> {
        return magentoApi.getCartState(tokenManager.getBearerMagentoToken()).map {
            validator.handleMagentoResponse(
                it
            )
        }.map { resultWrapper: ResultWrapper<CartResponse> ->
            val data = resultWrapper.value
            if (data != null)
                ResultWrapper(ResultState.Success, data.toCartDetails())
            else ResultWrapper<CartDetails>(ResultState.Failure, null, resultWrapper.message)
        }
    }

    fun createMagentoToken(): Single<ResultWrapper<String>> {
        // The body pairs the current access token with the id token taken from the same storage.
        val body = MagentoTokenBody(tokenManager.getAccessToken(), tokenManager.getIdToken())
        return magentoApi.generateMagentoToken(body).map { validator.handleMagentoResponse(it) }
            .map {
                val token = it.value
                if (token != null) {
                    // The token is stored before the Success result is emitted, so subscribers see
                    // it already saved.
                    tokenManager.setMagentoToken(token)
                    return@map ResultWrapper(ResultState.Success, token)
                } else return@map ResultWrapper<String>(ResultState.Failure, null, "generalError")
            }
    }

    fun createMagentoRoomId(): Single<ResultWrapper<Long>> {
        return magentoApi.generateMagentoRoomId(
            tokenManager.getBearerMagentoToken()
        ).map { validator.handleMagentoResponse(it) }.map { value ->
            val roomId = value.value
            if (roomId != null) {
                // The room id is stored only when present; a null value leaves the stored room id
                // untouched.
                tokenManager.setRoomId(roomId)
                ResultWrapper(ResultState.Success, roomId)
            } else ResultWrapper<Long>(ResultState.Failure, null, "generalError")
        }

    }


}
