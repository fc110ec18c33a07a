/*
 * Gson model for an order-details JSON reply, read in a single pass: the top-level object carries
 * the order under "data" and a status string under "result". The order nests its attached
 * documents and its line items, and each line item nests a catalog entry and an optional
 * replacement entry. Every property is bound to its snake_case JSON key through @SerializedName,
 * so renaming a Kotlin property is safe but changing an annotation string changes which key is
 * read. Gson fills these classes by reflection, so the Kotlin nullability markers are not checked
 * when the JSON is parsed.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

/**
 * Root of the parsed reply. The order sits under the "data" key, so code that reads the payload
 * goes through the order property, and the plain result string sits beside it.
 */
data class ErxOrderDetailsResponse(
    @SerializedName("data")
    val order: Order,
    @SerializedName("result")
    val result: String
) {
    /**
     * Flat record of one order: customer and delivery details, insurance fields, money totals as
     * Double, and the nested documents and items lists. Properties typed Any take whatever Gson
     * builds for that JSON value, such as a String, a Double for any number, a map for an object,
     * a list, or null, so callers must check the runtime type before using them.
     */
    data class Order(
        @SerializedName("address")
        val address: String?,
        @SerializedName("address_notes")
        val addressNotes: String?,
        @SerializedName("city")
        val city: String?,
        @SerializedName("coords")
        val coords: String?,
        @SerializedName("copay")
        val copay: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("customer_id")
        val customerId: Int?,
        @SerializedName("customer_name")
        val customerName: String?,
        @SerializedName("customer_note")
        val customerNote: String?,
        @SerializedName("customer_reference")
        val customerReference: String?,
        @SerializedName("deleted_at")
        val deletedAt: String?,
        @SerializedName("delivery_charge")
        val deliveryCharge: Double?,
        @SerializedName("delivery_date")
        val deliveryDate: String?,
        @SerializedName("delivery_slot_from")
        val deliverySlotFrom: String?,
        @SerializedName("delivery_slot_to")
        val deliverySlotTo: String?,
        @SerializedName("discount")
        val discount: Double?,
        @SerializedName("district")
        val district: String?,
        @SerializedName("documents")
        val documents: List<Document>,
        @SerializedName("email")
        val email: String,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("friendly_status")
        val friendlyStatus: String?,
        @SerializedName("id")
        val id: Int,
        @SerializedName("insurance_approval_code")
        val insuranceApprovalCode: String,
        @SerializedName("insurance_card_id")
        val insuranceCardId: Int,
        @SerializedName("insurance_card_no")
        val insuranceCardNo: Any,
        @SerializedName("insurance_company")
        val insuranceCompany: Any,
        @SerializedName("insurance_patient")
        val insurancePatient: Any,
        @SerializedName("insurance_policyid")
        val insurancePolicyid: Any,
        @SerializedName("insurance_provider_id")
        val insuranceProviderId: Int,
        @SerializedName("insurance_subaccount")
        val insuranceSubaccount: Any,
        @SerializedName("items")
        val items: List<Item>,
        @SerializedName("language")
        val language: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("locate_orderid")
        val locateOrderid: String,
        @SerializedName("locate_requestid")
        val locateRequestid: Any,
        @SerializedName("locate_status")
        val locateStatus: String,
        @SerializedName("mobile")
        val mobile: String,
        @SerializedName("national_number_id")
        val nationalNumberId: Any,
        @SerializedName("payment_method")
        val paymentMethod: String,
        @SerializedName("stage")
        val stage: String?,
        @SerializedName("status")
        val status: String,
        @SerializedName("store_id")
        val storeId: String,
        @SerializedName("subtotal")
        val subtotal: Double,
        @SerializedName("tax")
        val tax: Double,
        @SerializedName("total")
        val total: Double,
        @SerializedName("type")
        val type: String,
        @SerializedName("updated_at")
        val updatedAt: String
    ) {
        // One file attached to the order, with its own ids and timestamps; name and deletedAt are
        // typed Any, so their JSON type is not fixed here.
        data class Document(
            @SerializedName("created_at")
            val createdAt: String,
            @SerializedName("customer_id")
            val customerId: Int,
            @SerializedName("deleted_at")
            val deletedAt: Any,
            @SerializedName("file")
            val file: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: Any,
            @SerializedName("pivot")
            val pivot: Pivot,
            @SerializedName("type")
            val type: String,
            @SerializedName("updated_at")
            val updatedAt: String
        ) {
            /**
             * Join record that pairs this document's id with the order's id. For a matching pair,
             * documentId equals the enclosing Document id and orderId equals the Order id.
             */
            data class Pivot(
                @SerializedName("document_id")
                val documentId: Int,
                @SerializedName("order_id")
                val orderId: Int
            )
        }

        // One order line that compares the requested quantity with the available quantity and
        // carries a line status. Inside this class the name Item means the nested Item.Item, so
        // the item property holds a catalog entry and does not refer back to this line type. The
        // replacement object is nullable, while replacementId is a plain Int.
        data class Item(
            @SerializedName("available")
            val available: Int,
            @SerializedName("created_at")
            val createdAt: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("item")
            val item: Item,
            @SerializedName("item_id")
            val itemId: Int,
            @SerializedName("order_id")
            val orderId: Int,
            @SerializedName("price")
            val price: Double,
            @SerializedName("replacement")
            val replacement: Replacement?,
            @SerializedName("replacement_id")
            val replacementId: Int,
            @SerializedName("requested")
            val requested: Int,
            @SerializedName("status")
            val status: String,
            @SerializedName("updated_at")
            val updatedAt: String
        ) {
            /**
             * Catalog entry for the product on a line: name, reference, price and photo. Its price
             * is separate from the line's own price, and reorderAllowed is held as an Int instead
             * of a Boolean.
             */
            data class Item(
                @SerializedName("created_at")
                val createdAt: String,
                @SerializedName("id")
                val id: Int,
                @SerializedName("name")
                val name: String,
                @SerializedName("photo")
                val photo: Any,
                @SerializedName("price")
                val price: Double,
                @SerializedName("reference")
                val reference: String,
                @SerializedName("reorder_allowed")
                val reorderAllowed: Int,
                @SerializedName("translations")
                val translations: List<Any>,
                @SerializedName("updated_at")
                val updatedAt: String
            )

            /**
             * Has the same fields and keys as the nested Item catalog entry, but it is a separate
             * type, so a replacement value cannot be passed where an Item.Item is expected without
             * copying its fields across.
             */
            data class Replacement(
                @SerializedName("created_at")
                val createdAt: String,
                @SerializedName("id")
                val id: Int,
                @SerializedName("name")
                val name: String,
                @SerializedName("photo")
                val photo: Any,
                @SerializedName("price")
                val price: Double,
                @SerializedName("reference")
                val reference: String,
                @SerializedName("reorder_allowed")
                val reorderAllowed: Int,
                @SerializedName("translations")
                val translations: List<Any>,
                @SerializedName("updated_at")
                val updatedAt: String
            )
        }
    }
}
