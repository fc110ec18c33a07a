package app.benefits

import api.model.PlacePredictions

/**
 * Only description and placeId are kept. Empty predictions give an empty list.
 */
fun GooglePlacesResponse.toPlacesEntity() = PlacePredictions(
    predictions.map { predictions ->
        PlacePredictions.Prediction(
            predictions.description,
            predictions.placeId
        )
    }
)
