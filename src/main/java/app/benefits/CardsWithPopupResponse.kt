/*
 * Gson-mapped payload holding a list of card entries, each of which may be null, plus an optional
 * popup.
 */
package app.benefits

import com.google.gson.annotations.SerializedName
import com.jalnonix.main.data.remote.response.CardsResponse
import com.jalnonix.main.data.remote.response.PopupResponse

data class CardsWithPopupResponse(
    @SerializedName("cards") val cards: List<CardsResponse?> = listOf(),
    @SerializedName("popup") val popup: PopupResponse? = null
)
