/*
 * Maps place predictions into Places, keeping each description and place id in order.
 */
package app.benefits

import api.model.Places

fun GooglePlacesResponse.toPlacesEntity() = Places(
    predictions.map { predictions ->
        Places.Predictions(
            predictions.description,
            predictions.placeId
        )
    }
)
