/*
 * Loads screen cards with an optional popup, and product lists, from the remote API as Single
 * streams of ResultWrapper. Each call sends the headers from authHeaders and passes the raw
 * response through the validator's handleResponse. A non-null value is mapped to Success with the
 * converted model, and a null value becomes Failure with the "generalError" key. Whether a popup
 * is shown is decided here by recording seen campaign ids in the preferences store, so retrieving
 * cards also writes to that store.
 */
package app.cards

import android.app.Application
import app.auth.validation.LoginResponseHandler
import app.benefits.ProductsListResponse
import app.benefits.toProductsList
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.AuthHeaders
import app.network.headers.TokenStorage
import app.prefs.PrefsStore
import api.model.CardsWithPopup
import api.model.ProductScreenModel
import com.jalnonix.main.data.EncryptedKeys
import com.jalnonix.main.data.remote.api.LanvelorApi
import com.jalnonix.main.data.remote.response.toCard
import com.jalnonix.main.data.remote.response.toPopup
import io.reactivex.Single
class CatalogRepository(
	private val lanvelorApi: LanvelorApi,
	private val validator: LoginResponseHandler,
	private val tokenManager: TokenStorage,
	private val userManager: PrefsStore,
	private val application: Application
) {
	/**
	 * Rebuilt on every read from the current preferences and locale, so a change to the card
	 * number, gender or language shows up in the next request.
	 */
	val queryParams: Map<String, String>
		get() = HashMap<String, String>().apply {
			put("global_id", userManager.cardNumber)
			put("gender", userManager.gender)
			put("lang", LocaleHelper.getLanguage(application))
			put("app_type", "android")
			put("app_version", "2.25.0")
		}
	/**
	 * Uses the bearer id token from token storage when the user is logged in, and the token from
	 * EncryptedKeys otherwise; both branches send the current language.
	 */
	val authHeaders: HashMap<String, String>
		get() {
			return if (userManager.isLogged()) {
				AuthHeaders.tokenHeaders(
					token = tokenManager.getBearerIdToken(),
					lang = LocaleHelper.getLanguage(application)
				)
			} else {
				AuthHeaders.tokenHeaders(
					token = EncryptedKeys.getSaToken(),
					lang = LocaleHelper.getLanguage(application)
				)
			}
		}

	fun retrieveCardsWithPopup(screenId: Int): Single<ResultWrapper<CardsWithPopup>> {
		return lanvelorApi.loadCardsWithPopup(screenId, headers = authHeaders, queryMap = queryParams)
			.map { validator.handleResponse(it) }.map { resource ->
				val response = resource.value
				if (response != null) {
					val cards = response.cards.map { card ->
						card!!.toCard()
					}
					// The popup is optional, so a response without one yields CardsWithPopup with
					// a null popup.
					var popup = if (response.popup != null) response.popup.toPopup() else null
					if (popup != null) {
						// A popup campaign is shown only once per country
						val locCode: String = if (userManager.isUaeUser()) "AE" else "SA"
						// Example: a popup with id 42 for a user who is not a UAE user gives
						// "SA-42". Only the first load that finds no stored match for that key
						// sets display to true and records the key; later loads leave the popup as
						// converted.
						val campaignId: String = "$locCode-${popup.id}"
						val seenCampaignId: String? = userManager.popupCampaignIds.find { it == campaignId }
						if (seenCampaignId.isNullOrBlank()) {
							userManager.addPopupCampaignId(campaignId)
							popup = popup.copy(display = true)
						}
					}
					ResultWrapper(ResultState.Success, CardsWithPopup(cards, popup))
				} else {
					ResultWrapper<CardsWithPopup>(ResultState.Failure, null, "generalError")
				}
			}
	}

	fun retrieveProductsList(queryContext: String): Single<ResultWrapper<ProductScreenModel>> {
		val language = LocaleHelper.getLanguage(application)
		return lanvelorApi.getProducts(
			"product-list-screens/$queryContext&lang=$language",
			headers = authHeaders
		).map { validator.handleResponse(it) }.map { resource: ResultWrapper<ProductsListResponse> ->
			val response = resource.value
			if (response != null) {
				ResultWrapper(ResultState.Success, response.toProductsList())
			} else {
				ResultWrapper<ProductScreenModel>(ResultState.Failure, null, "generalError")
			}
		}
	}
}
