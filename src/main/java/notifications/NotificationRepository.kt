/*
 * Loads the user's notifications from two sources and merges them. The API answer is checked by
 * the validator, and then a blocking HTTP request adds push history before the combined list is
 * sorted newest first. Both requests run inside the same Single chain, so the history call runs on
 * whichever thread the Single is subscribed on. A null validated value becomes a Failure wrapper
 * with "generalError", and an exception from the history request becomes an error of the Single.
 */
package notifications

import android.app.Application
import api.model.Notification
import app.auth.validation.LoginResponseHandler
import app.benefits.NotificationResponse2
import app.benefits.NotificationResponse
import app.benefits.toItemModel
import app.benefits.toTimedModel
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.network.headers.TokenStorage
import app.network.headers.AuthHeaders.pushHeaders
import app.prefs.PrefsStore
import com.google.gson.Gson
import com.jalnonix.main.data.EncryptedKeys
import com.jalnonix.main.data.remote.api.LanvelorApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import io.reactivex.Single
class NotificationRepository(
    private val validator: LoginResponseHandler,
    private val api: LanvelorApi,
    private val userManager: PrefsStore,
    private val tokenManager: TokenStorage,
    private val application: Application,
    private val okHttpClient: OkHttpClient
) {

    fun getNotifications(): Single<ResultWrapper<List<Notification>>> {
        // The headers carry the push token, the three-letter language code taken from the
        // application, and the id token prefixed with "Token ".
        return api.getNotifications(
                pushHeaders(
                    tokenManager.getPushToken(),
                    LocaleHelper.get3LetterFromLan(application),
                    "Token " + tokenManager.getIdToken()
                ),
                userManager.cardNumber
            )
            .map { response ->
                validator.handleMagentoResponse(response)
            }.map {
                // Merges the API notifications with the push history, newest first
                it.value?.let { notifications: List<NotificationResponse2> ->
                    // Each answer is a list of its own, so a second call does not list the first's again.
                    val items = mutableListOf<Notification>()
                    notifications.forEach { item ->
                        items.add(item.toTimedModel())
                    }
                    // A null history (unsuccessful call or no body) and an empty one both skip
                    // merging, so in those cases the list keeps the API's order unsorted.
                    fetchHistory()?.takeIf { history -> history.isNotEmpty() }?.let { listOfHistory: List<NotificationResponse> ->
                        listOfHistory.forEach { item ->
                            items.add(item.toItemModel())
                        }
                        // A single item is not sorted. sortWith is stable, so equal timestamps
                        // keep the insertion order: API items first, then history.
                        if (items.size > 1) {
                            items.sortWith(NewestFirstComparator())
                        }
                    }
                    // Success is returned even when the API list was empty and no history came.
                    ResultWrapper(ResultState.Success, items)
                } ?: ResultWrapper(ResultState.Failure, message = "generalError")

            }



    }

    // Loads the latest push history entries of the user from NorroVio
    @Throws(IOException::class)
    private fun fetchHistory(): List<NotificationResponse>? {
        val mediaType = "application/json".toMediaType()
        // Built by string templates. The three credential values are quoted, the card number is
        // inserted without quotes, and entriesNumber is fixed at 10.
        val body = "{\n    \"vendorId\": \"${EncryptedKeys.getManagoVendorId()}\",\n    \"apiKey\": \"${EncryptedKeys.getManagoApiKey()}\",\n    \"sha\": \"${EncryptedKeys.getManagoSHA()}\",\n    \"userId\": ${userManager.cardNumber},\n    \"entriesNumber\": 10\n\n}"
            .toRequestBody(mediaType)
        // The call below uses execute, which blocks the current thread until the response arrives.
        // A transport failure throws IOException out of this method and then out of the map in
        // getNotifications.
        val request = Request.Builder()
            .url("https://api.norrovio.com/api/push/history")
            .method("POST", body)
            .addHeader("Content-Type", "application/json")
            .build()
        // Only a successful response with a body is parsed. Otherwise, null is returned.
        okHttpClient.newCall(request).execute().takeIf { it.isSuccessful }?.body?.let { responseBody ->
            val string = responseBody.string()
            // The TypeToken supplies the full generic list type, which a plain class literal
            // cannot express.
            val type = HistoryTypeToken().type
            return Gson().fromJson(
                string,
                type
            )
        }
        // Reached for a non-successful status or a response without a body.
        return null
    }
}
