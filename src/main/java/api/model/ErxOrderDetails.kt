/*
 * Holds one order as a tree of immutable data classes: the wrapper holds a single order, whose
 * item lines each pair an item with its price, requested and available counts, and an optional
 * replacement.
 */
package api.model

data class ErxOrderDetails(
    val order: ErxOrder
) {
    /**
     * If type is not passed it defaults to an empty string; discount and note may be null.
     */
    data class ErxOrder(
        val address: String,
        val createdAt: String,
        val deliveryCharge: Double,
        val discount: String?,
        val documents: List<Documents>,
        val friendlyStatus: String,
        val id: Int,
        val items: List<Items>,
        val paymentMethod: String,
        val stage: String,
        val subtotal: Double,
        val tax: Double,
        val total: Double,
        val status: String,
        val note: String?,
        val type: String = ""
    )

    data class Documents(
        val file: String
    )

    /**
     * Requested and available are separate counts, and replacement is null when none is given.
     */
    data class Items(
        val item: Item,
        val price: Double,
        val requested: Int,
        val available: Int,
        val replacement: Replacement?
    )

    data class Item(
        val name: String,
        val reference: String,
        val price: Double
    )

    data class Replacement(
        val name: String,
        val reference: String,
        val price: Double
    )
}
