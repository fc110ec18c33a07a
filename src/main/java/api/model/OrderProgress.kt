/*
 * Mutable record of one order's progress, holding its id, shipment, status, total, date and
 * delivery method.
 */
package api.model

data class OrderProgress(
    var id: Long,
    var shipmentId: String,
    var status: String,
    var total: Double,
    var date: String,
    var type: String,
    var friendlyStatus: String,
    var stage: String,
    var deliveryMethod: String
)
