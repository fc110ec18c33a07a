/*
 * Wraps a list of predictions, each pairing a description with an id.
 */
package api.model

data class Places(
    val predictions: List<Predictions>,
) {
    data class Predictions(
        val description: String,
        val id: String,
    )
}
