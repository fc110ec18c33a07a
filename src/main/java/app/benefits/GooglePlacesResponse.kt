/*
 * Gson model of a places reply holding predictions; PlacesMapper keeps only each prediction's
 * description and place id.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class GooglePlacesResponse(
    @SerializedName("predictions") val predictions: List<Predictions>,
) {
    data class Predictions(
        @SerializedName("description") val description: String,
        @SerializedName("place_id") val placeId: String,
        @SerializedName("id") val id: String,
        @SerializedName("reference") val reference: String,
    )
}
