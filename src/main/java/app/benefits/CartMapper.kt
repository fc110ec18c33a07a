/*
 * Turns ErxOrderDetailsResponse into ErxOrderDetails by building its single ErxOrder from the
 * response's order. The order's documents and item lines are mapped in list order.
 */
package app.benefits

import api.model.ErxOrderDetails

fun ErxOrderDetailsResponse.toCartModel(): ErxOrderDetails {
    // with(this.order) makes the order the receiver, so the bare names below read the order's
    // fields, not the response's. When present, discount becomes its text form, and each document
    // keeps only its file.
    return ErxOrderDetails(
        with(this.order) {
            // Arguments are positional and must follow ErxOrder's constructor order. Missing text
            // fields become empty strings and deliveryCharge becomes 0.0. The other fields pass
            // through as-is.
            ErxOrderDetails.ErxOrder(
                address ?: "",
                createdAt ?: "",
                deliveryCharge ?: 0.0,
                discount?.toString(),
                documents.map { ErxOrderDetails.Documents(it.file) },
                friendlyStatus ?: "",
                id,
                items.map {
                    // A missing replacement stays null rather than becoming an empty Replacement.
                    ErxOrderDetails.Items(
                        ErxOrderDetails.Item(it.item.name, it.item.reference, it.item.price),
                        it.price,
                        it.requested,
                        it.available,
                        it.replacement?.let { replacement ->
                            ErxOrderDetails.Replacement(
                                replacement.name,
                                replacement.reference,
                                replacement.price
                            )
                        })
                },
                paymentMethod,
                stage ?: "",
                subtotal,
                tax,
                total,
                status,
                customerNote,
                type = type
            )
        }
    )
}
