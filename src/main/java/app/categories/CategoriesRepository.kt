/*
 * Fetches a category tree from the remote API and turns the raw response into a CategoryModel
 * wrapped in a ResultWrapper. fetchCategories builds the headers and query parameters first, then
 * passes the response through LoginResponseHandler and transformResource. Headers and parameters
 * both depend on whether PrefsStore reports a logged-in user. Logged-in requests carry the bearer
 * id token plus the card number and gender, while anonymous requests use the token from
 * EncryptedKeys and leave those fields out. The LocaleHelper language goes into both the headers
 * and the query.
 */
package app.categories

import android.app.Application
import com.jalnonix.main.data.EncryptedKeys
import com.jalnonix.main.data.remote.api.LanvelorApi
import com.jalnonix.main.data.remote.response.CategoryResponse
import api.model.CategoryModel
import app.auth.validation.LoginResponseHandler
import app.benefits.toSummary
import app.common.LocaleHelper
import app.network.headers.TokenStorage
import app.network.headers.AuthHeaders.tokenHeaders
import app.prefs.PrefsStore
import app.common.result.ResultState
import app.common.result.ResultWrapper
import io.reactivex.Single
class CategoriesRepository(
    private val lanvelorApi: LanvelorApi,
    private val validator: LoginResponseHandler,
    private val userManager: PrefsStore,
    private val tokenManager: TokenStorage,
    private val application: Application,
) {

    /**
     * Headers and parameters are read when this method is called, not when the Single is
     * subscribed, so a login change in between is not picked up.
     */
    fun fetchCategories(
        categoryId: String
    ): Single<ResultWrapper<CategoryModel>> {
        val headers = buildAuthHeaders()
        val queryParams = buildQueryParams(categoryId)

        return lanvelorApi.getCategories(headers, queryParams)
            .map { response -> validator.handleMagentoResponse(response) }
            .map { resource -> transformResource(resource) }
    }

    /**
     * A non-null value is mapped with toSummary and tagged ResultState.Failure. A null value
     * yields ResultState.Loading with message generalError, which the fragment's observer shows as
     * an error dialog.
     */
    private fun transformResource(resource: ResultWrapper<CategoryResponse>): ResultWrapper<CategoryModel> {
        val categoryType = resource.value
        return if (categoryType != null) {
            ResultWrapper(
                state = ResultState.Failure,
                value = categoryType.toSummary()
            )
        } else {
            ResultWrapper(
                state = ResultState.Loading,
                message = "generalError"
            )
        }
    }

    fun buildQueryParams(
        categoryId: String
    ): Map<String, String> = if (userManager.isLogged()) {
        val queryParams: MutableMap<String, String> = HashMap<String, String>().apply {
            this["app_type"] = "android"
            this["app_version"] = "2.25.0"
            this["global_id"] = userManager.cardNumber
            this["lang"] = LocaleHelper.getLanguage(application)
            this["gender"] = userManager.gender
        }
        // category_id is added only for a non-empty id, so an empty id sends no category_id key at
        // all.
        if (categoryId.isNotEmpty() || !categoryId.equals("", ignoreCase = true)) queryParams["category_id"] = categoryId
        queryParams
    } else {
        val queryParams: MutableMap<String, String> = HashMap<String, String>().apply {
            this["app_type"] = "android"
            this["app_version"] = "2.25.0"
            this["lang"] = LocaleHelper.getLanguage(application)
        }
        if (categoryId.isNotEmpty() || !categoryId.equals("", ignoreCase = true)) queryParams["category_id"] = categoryId
        queryParams
    }

    fun buildAuthHeaders(): HashMap<String, String> =
        if (userManager.isLogged()) tokenHeaders(tokenManager.getBearerIdToken(), LocaleHelper.getLanguage(application))
        else tokenHeaders(EncryptedKeys.getSaToken(), LocaleHelper.getLanguage(application))
}
