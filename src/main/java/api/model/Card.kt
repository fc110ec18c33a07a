package api.model

import com.jalnonix.main.data.remote.response.CardsResponse

/**
 * Only id may be null; data and config must always be present.
 */
data class Card(
    val id: Int?,
    val type: String,
    val data: CardsResponse.Data, // Card content data
    val config: CardsResponse.Config // Configuration for displaying the card
)
