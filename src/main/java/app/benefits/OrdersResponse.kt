/*
 * Holds one order as Gson reads it from JSON, keeping both the raw and the friendly status, with
 * equality and hashing over every field.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * The public status reads "friendly_status", while the private state holds the raw "status" value,
 * so only the friendly text reaches the mapper. price reads the "total" key.
 */
class OrdersResponse(@SerializedName("order_id") val orderId: String,
                     @SerializedName("shipment_id") val shipmentId: String,
                     @SerializedName("status") private val state: String,
                     @SerializedName("total") val price: Double,
                     @SerializedName("date") val date: String,
                     @SerializedName("type") val type: String,
                     @SerializedName("friendly_status") val status: String
) {
    override fun toString(): String {
        return "OrdersResponse(orderId=$orderId, shipmentId=$shipmentId, state=$state, price=$price, date=$date, type=$type, status=$status)"
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + shipmentId.hashCode()
        result = 31 * result + state.hashCode()
        // price hashes by its bit pattern, so 0.0 and -0.0 hash differently.
        result = 31 * result + price.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as OrdersResponse

        if (orderId != other.orderId) return false
        if (shipmentId != other.shipmentId) return false
        if (state != other.state) return false
        // compareTo matches that bit-based hash, so a NaN total equals another NaN, and -0.0 is
        // not equal to 0.0.
        if (price.compareTo(other.price) != 0) return false
        if (date != other.date) return false
        if (type != other.type) return false
        if (status != other.status) return false

        return true
    }
}
