package app.benefits

import b4.c

data class GooglePlacesResponse(
    @c("predictions") val predictions: List<Predictions>,
) {
    /**
     * toPlacesEntity drops id and reference and keeps only description and placeId.
     */
    data class Predictions(
        @c("description") val description: String,
        @c("place_id") val placeId: String,
        @c("id") val id: String,
        @c("reference") val reference: String,
    )
}
