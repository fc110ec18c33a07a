package api.model

import com.jalnonix.main.data.model.Popup

/**
 * The defaults give an empty result: no cards and no popup.
 */
data class CardsWithPopup(
    val cards: List<Card> = emptyList(), // Holds the list of cards
    val popup: Popup? = null // Holds the popup data or null if unavailable
)
