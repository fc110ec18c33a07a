/*
 * Orders and invoices routes of the stand-in for the app's servers (see LocalServer): the member's
 * current and previous orders (lanvelor/orders), a web store order's details, an e-prescription
 * order's details, and an invoice's details (points/invoice). Each server start seeds every account
 * with the same orders and invoices, dated relative to the stand-in's clock. A stand-in, not the
 * servers.
 */
package stubs.server

import stubs.server.ServerState.TokenKind
import stubs.server.ServerState.User
import java.text.SimpleDateFormat
import java.util.Locale

object OrdersRoutes {

    private val LANVELOR_HOSTS = listOf("postman.pharmacy.example")
    private val ERX_HOSTS = listOf("eprescription.pharmacy.example")

    /** An order of the seed: [type] is "erx" or "webstore"; [status] "" means it was rejected. */
    class Order(
        val id: String,
        val shipmentId: String,
        val type: String,
        val state: String,
        val status: String,
        val friendlyStatus: String,
        val stage: String,
        val deliveryType: String,
        val daysAgo: Int,
        val total: Double,
        val note: String?,
        /** Lines: description, sku, unit price, quantity requested, quantity available, replacement sku or null. */
        val lines: List<Line>
    )

    class Line(val name: String, val sku: String, val price: Double, val requested: Int, val available: Int, val replacement: Line? = null)

    /** An invoice of the seed; its number starts with a single "0", as the invoices list expects. */
    class Invoice(val number: String, val daysAgo: Int, val place: String, val products: List<Line>) {
        val qty: Double get() = products.sumOf { it.requested }.toDouble()
        val value: Double get() = products.sumOf { it.price * it.requested }
        val points: Int get() = value.toInt()
    }

    /** Orders of every account, newest first: the first three are current, the others previous (final). */
    val ORDERS = listOf(
        Order("100201", "", "erx", "processing", "processing", "Being prepared", "processing", "delivery", 2, 48.5, null,
            listOf(Line("Panadol Extra 24 tablets", "P1001", 12.5, 2, 2), Line("Vitamin D3 1000IU", "P1002", 23.5, 1, 1))),
        Order("100202", "SH-5002", "webstore", "placed", "placed", "Order placed", "placed", "pickup", 5, 79.0, null,
            listOf(Line("Baby wipes 72 pcs", "W2001", 19.75, 4, 4))),
        Order("100203", "", "erx", "ready", "ready", "Ready for pickup", "ready", "pickup", 9, 30.0, null,
            listOf(Line("Amoxicillin 500mg", "P1003", 15.0, 2, 2, Line("Amoxil 500mg", "P1004", 15.0, 2, 2)))),
        Order("100204", "", "erx", "rejected", "", "Order rejected", "rejected", "delivery", 14, 64.0,
            "The prescription has expired", listOf(Line("Insulin pen", "P1005", 64.0, 1, 0))),
        Order("100206", "SH-5006", "webstore", "delivered", "delivered", "Delivered", "delivered", "delivery", 20, 45.0, null,
            listOf(Line("Toothpaste 100ml", "W2004", 15.0, 3, 3))),
        Order("100207", "", "erx", "delivered", "delivered", "Delivered", "delivered", "pickup", 25, 36.0, null,
            listOf(Line("Omeprazole 20mg", "P1007", 36.0, 1, 1))),
        Order("100205", "SH-5005", "webstore", "delivered", "delivered", "Delivered", "delivered", "delivery", 60, 120.0, null,
            listOf(Line("Sunscreen SPF50", "W2002", 60.0, 2, 2)))
    )

    val INVOICES = listOf(
        Invoice("0700101", 3, "Olaya Pharmacy", listOf(Line("Panadol Extra 24 tablets", "P1001", 12.5, 2, 2), Line("Vitamin C 1000mg", "P1006", 30.0, 1, 1))),
        Invoice("0700102", 12, "Tahlia Pharmacy", listOf(Line("Hand cream", "W2003", 22.0, 3, 3)))
    )

    private val FINAL = setOf("rejected", "delivered", "cancelled")

    fun register(server: LocalServer) {
        val state = server.state
        for (prefix in listOf("", "uae/")) {
            server.route("GET", LANVELOR_HOSTS, "${prefix}postman/public/api/v1/lanvelor/orders/current") { current(state, it) }
            server.route("GET", LANVELOR_HOSTS, "${prefix}postman/public/api/v1/lanvelor/orders/previous") { previous(state, it) }
            server.route("GET", LANVELOR_HOSTS, "${prefix}postman/public/api/v1/lanvelor/orders/webstore/{shipmentId}") { webOrder(state, it) }
            server.route("GET", ERX_HOSTS, "${prefix}backend/api/v2/eprescription/orders/{id}") { erxOrder(state, it) }
            server.route("GET", LANVELOR_HOSTS, "${prefix}postman/public/siebel/v2/points/invoice") { invoice(state, it) }
        }
    }

    /** The member of the id token in the Authorization header, or null. */
    private fun member(state: ServerState, call: Call): User? = state.userOf(TokenKind.ID, call.bearer())

    private fun unauthorized() = Reply.error(401, "Unauthorized", "invalid_token")

    private fun dateOf(state: ServerState, daysAgo: Int): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format((state.now() - daysAgo * 86400L) * 1000)

    /** OrdersResponse: order_id, shipment_id, status (raw), total, date, type, friendly_status. */
    private fun summary(state: ServerState, order: Order) = mapOf(
        "order_id" to order.id, "shipment_id" to order.shipmentId, "status" to order.state,
        "total" to order.total, "date" to dateOf(state, order.daysAgo), "type" to order.type,
        "friendly_status" to order.friendlyStatus
    )

    private fun current(state: ServerState, call: Call): Reply {
        member(state, call) ?: return unauthorized()
        return Reply.ok(ORDERS.filter { it.state !in FINAL }.map { summary(state, it) })
    }

    /** A day in one of the forms the app sends (dd-MM-yyyy, dd-MMM-yyyy, yyyy-MM-dd), as epoch seconds; null if none. */
    private fun parseDay(text: String): Long? = listOf("dd-MM-yyyy", "dd-MMM-yyyy", "yyyy-MM-dd").firstNotNullOfOrNull {
        runCatching { SimpleDateFormat(it, Locale.ENGLISH).apply { isLenient = false }.parse(text)!!.time / 1000 }.getOrNull()
    }

    /** Previous orders: the final ones of the range from..to (whole days, both given or neither), of type, up to limit. */
    private fun previous(state: ServerState, call: Call): Reply {
        member(state, call) ?: return unauthorized()
        val from = call.query["from"]?.let { parseDay(it) ?: return Reply.error(400, "Invalid date: $it") }
        val to = call.query["to"]?.let { parseDay(it) ?: return Reply.error(400, "Invalid date: $it") }
        val type = call.query["type"].orEmpty()
        val limit = call.query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
        val found = ORDERS.filter { order ->
            order.state in FINAL && run {
            val at = state.now() - order.daysAgo * 86400L
            (type.isEmpty() || order.type == type) &&
                (from == null || at >= from) && (to == null || at < to + 86400L)
            }
        }
        return Reply.ok(found.take(limit).map { summary(state, it) })
    }

    /** WebStoreOrderDetailsResponse: {"Order": {...}} for the order of that shipment id. */
    private fun webOrder(state: ServerState, call: Call): Reply {
        member(state, call) ?: return unauthorized()
        val order = ORDERS.firstOrNull { it.type == "webstore" && it.shipmentId == call.params["shipmentId"] }
            ?: return Reply.error(404, "Order not found")
        val subtotal = order.lines.sumOf { it.price * it.requested }
        return Reply.ok(mapOf("Order" to mapOf(
            "address_line_1" to "Olaya Pharmacy", "address_line_2" to "", "city" to "Riyadh", "Coupons" to emptyList<Any>(),
            "deliveryMethod" to order.deliveryType, "Delivery_Slot_From" to "", "Delivery_Slot_To" to "",
            "discountAmount" to maxOf(0.0, subtotal - order.total), "EmailAddress" to "", "FirstName" to "", "LastName" to "",
            "friendly_status" to order.friendlyStatus, "languageID" to (call.query["lang"] ?: "en"),
            "Lines" to mapOf("Line" to order.lines.map {
                mapOf("Discounts" to emptyList<Any>(), "itemDescription" to it.name, "itemDiscountedAmount" to "0",
                    "ItemIDSequenceNumber" to "1", "itemTaxAmount" to "0", "itemUnitPrice" to it.price,
                    "POSItemID" to it.sku, "quantity" to it.requested)
            }),
            "LoyaltyNumber" to "", "MobileNumber" to "", "OrderCreationDate" to dateOf(state, order.daysAgo),
            "OrderId" to order.id, "OrderStatus" to order.status, "Payments" to mapOf("Payment" to emptyList<Any>()),
            "ShipmentId" to order.shipmentId, "ShippingCharge" to 0.0, "stage" to order.stage, "state" to order.state,
            "Status_Code" to "", "Status_Description" to "", "StoreId" to "100",
            "subtotalAmount" to subtotal, "TimeStampCreated" to "", "TimeStampModified" to "",
            "totalOrderAmount" to order.total, "totalTaxAmount" to 0.0
        )))
    }

    private fun product(line: Line) = mapOf(
        "created_at" to "", "id" to line.sku.hashCode(), "name" to line.name, "photo" to null, "price" to line.price,
        "reference" to line.sku, "reorder_allowed" to 1, "translations" to emptyList<Any>(), "updated_at" to ""
    )

    /** ErxOrderDetailsResponse: {"data": {...}, "result": "success"} for the e-prescription order of that id. */
    private fun erxOrder(state: ServerState, call: Call): Reply {
        val user = member(state, call) ?: return unauthorized()
        val order = ORDERS.firstOrNull { it.type == "erx" && it.id == call.params["id"] }
            ?: return Reply.error(404, "Order not found")
        val subtotal = order.lines.sumOf { it.price * it.requested }
        return Reply.ok(mapOf("result" to "success", "data" to mapOf(
            "address" to "Olaya Street, Riyadh", "address_notes" to null, "city" to "Riyadh", "coords" to null,
            "copay" to null, "created_at" to dateOf(state, order.daysAgo), "customer_id" to 1,
            "customer_name" to "${user.firstName} ${user.lastName}", "customer_note" to order.note,
            "customer_reference" to null, "deleted_at" to null, "delivery_charge" to 0.0,
            "delivery_date" to null, "delivery_slot_from" to null, "delivery_slot_to" to null,
            "discount" to maxOf(0.0, subtotal - order.total), "district" to "Olaya",
            "documents" to listOf(mapOf("created_at" to "", "customer_id" to 1, "deleted_at" to null,
                "file" to "https://eprescription.pharmacy.example/files/rx-${order.id}.jpg", "id" to 1, "name" to null,
                "pivot" to mapOf("document_id" to 1, "order_id" to order.id.toInt()), "type" to "prescription", "updated_at" to "")),
            "email" to user.email, "first_name" to user.firstName, "friendly_status" to order.friendlyStatus,
            "id" to order.id.toInt(), "insurance_approval_code" to "", "insurance_card_id" to 0,
            "insurance_card_no" to null, "insurance_company" to null, "insurance_patient" to null,
            "insurance_policyid" to null, "insurance_provider_id" to 0, "insurance_subaccount" to null,
            "items" to order.lines.mapIndexed { i, line ->
                mapOf("available" to line.available, "created_at" to "", "id" to i + 1, "item" to product(line),
                    "item_id" to i + 1, "order_id" to order.id.toInt(), "price" to line.price,
                    "replacement" to line.replacement?.let { product(it) }, "replacement_id" to 0,
                    "requested" to line.requested, "status" to order.state, "updated_at" to "")
            },
            "language" to "en", "last_name" to user.lastName, "locate_orderid" to "", "locate_requestid" to null,
            "locate_status" to "", "mobile" to user.phone, "national_number_id" to null, "payment_method" to "cash",
            "stage" to order.stage, "status" to order.status, "store_id" to "100", "subtotal" to subtotal,
            "tax" to 0.0, "total" to order.total, "type" to order.deliveryType, "updated_at" to ""
        )))
    }

    /**
     * InvoiceDetailsResponse: {"result", "receipt"} for the invoice whose number is receipt_no: one
     * of the member's receipts (LoyaltyRoutes, the transactions list) or of the seeded invoices.
     */
    private fun invoice(state: ServerState, call: Call): Reply {
        val user = member(state, call) ?: return unauthorized()
        LoyaltyRoutes.transactions.firstOrNull { it.cardNumber == user.cardNumber && it.invNo == call.query["receipt_no"] }?.let { t ->
            return Reply.ok(mapOf("result" to "success", "receipt" to mapOf(
                "inv_no" to t.invNo, "total_value" to t.value, "sales_channel" to "store", "tdate" to "${t.date} 00:00:00",
                "total_points" to t.points.toString(), "total_qty" to t.products.sumOf { it["qty"]!!.toDouble() },
                "products" to t.products
            )))
        }
        val invoice = INVOICES.firstOrNull { it.number == call.query["receipt_no"] }
            ?: return Reply.ok(mapOf("result" to "Invoice not found", "receipt" to null))
        return Reply.ok(mapOf("result" to "success", "receipt" to mapOf(
            "inv_no" to invoice.number, "total_value" to invoice.value, "sales_channel" to invoice.place,
            "tdate" to dateOf(state, invoice.daysAgo), "total_points" to invoice.points.toString(),
            "total_qty" to invoice.qty,
            "products" to invoice.products.mapIndexed { i, line ->
                mapOf("item_descar" to line.name, "item_descen" to line.name, "item_id" to line.sku,
                    "points" to (line.price * line.requested).toInt(), "promo_flag" to "N", "qty" to line.requested.toDouble(),
                    "redemption_flag" to "N", "row_id" to "${invoice.number}-${i + 1}", "value" to line.price * line.requested)
            }
        )))
    }
}
