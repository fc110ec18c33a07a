/*
 * Immutable summary of one order; its id is a String and its price a Double.
 */
package api.model

data class Orders(
    val id: String,
    val shipmentId: String,
    val status: String,
    val price: Double,
    val date: String,
    val type: String
)
