/*
 * Scan-and-go routes of the stand-in for the app's servers (see LocalServer): the store code check
 * (MagentoApi.storeScannerCheck, the seeded stores as scan-and-go stores, each with its code
 * "scan_and_go_store_ID" as printed at the store's entrance), the scanned barcode's item
 * (ErxApi.loadScannedItemInfo: its reference is the barcode, which the product search looks up),
 * the product promos (MagentoApi.getMagentoProductPromo, from the seeded coupons of a category),
 * the stock of products at stores (MagentoApi.searchStock, the seeded stock at every seeded store) and
 * the scan-and-go cart (MagentoApi.addItemsToCart), kept in memory per customer, the shop's add to
 * cart (MagentoApi.purchaseProduct), which adds to that same cart, and the total of a
 * reorder before it is placed (ErxApi.getEprescriptionOrderTotal). A stand-in, not the servers.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubs.server.ServerState.TokenKind
import stubs.server.ServerState.User
import java.util.concurrent.ConcurrentHashMap

object ScanCartRoutes {

    private val ERX_HOSTS = listOf("eprescription.pharmacy.example")
    private val SHOP_HOSTS = listOf("www.pharmacy.example")

    /** The last cart sent by each customer, by card number, for each running server's state. */
    private val cartsByState = java.util.WeakHashMap<ServerState, ConcurrentHashMap<String, Cart>>()

    fun carts(state: ServerState): ConcurrentHashMap<String, Cart> =
        synchronized(cartsByState) { cartsByState.getOrPut(state) { ConcurrentHashMap() } }

    /** A scan-and-go cart: the store and the quantity of each sku. */
    class Cart(val storeId: String, val quantities: Map<String, Int>)

    fun register(server: LocalServer) {
        val state = server.state
        for (prefix in listOf("", "{lang}/")) {
            server.route("GET", SHOP_HOSTS, "${prefix}rest/V1/jalnonixShopfinderShop/search") { storeSearch(state, it) }
            server.route("GET", SHOP_HOSTS, "${prefix}rest/V1/jalnonix/promos") { promos(state, it) }
            server.route("POST", SHOP_HOSTS, "${prefix}rest/V1/jalnonixAddToCartRepository") { addToCart(state, it) }
            // Magento's own carts/mine/items reply has more than this stub's handler gives: a
            // missing or expired customer token there carries parameters {resources: self} with
            // the %resources message. Here the message comes alone.
            server.route("POST", SHOP_HOSTS, "${prefix}rest/V1/carts/mine/items") { addItem(state, it) }
            server.route("POST", SHOP_HOSTS, "${prefix}rest/V1/inventory/source-items/search") { stock(state, it) }
        }
        for (prefix in listOf("", "uae/")) {
            server.route("GET", ERX_HOSTS, "${prefix}backend/api/v2/eprescription/items/{reference}") { scannedItem(state, it) }
            server.route("POST", ERX_HOSTS, "${prefix}backend/api/v2/eprescription/orders/total") { orderTotal(state, it) }
        }
    }

    private fun products(state: ServerState): List<JsonObject> = state.catalogue("products").map { it.asJsonObject }

    private fun JsonObject.str(name: String): String =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

    private fun token(call: Call): String = call.header("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()

    /**
     * ScannerStore for searchCriteria filters is_scan_go=1 and identifier=CODE: the seeded store
     * whose id is the code (case ignored), or no items, which the app shows as a store without
     * scan and go.
     */
    private fun storeSearch(state: ServerState, call: Call): Reply {
        val filters = call.query.filterKeys { it.startsWith("searchCriteria[filter_groups]") && it.endsWith("[field]") }
        fun valueOf(field: String): String? = filters.entries.firstOrNull { it.value == field }
            ?.let { call.query[it.key.removeSuffix("[field]") + "[value]"] }
        val code = valueOf("identifier")?.trim().orEmpty()
        val scanGo = valueOf("is_scan_go")
        val items = JsonArray()
        if (code.isNotEmpty() && (scanGo == null || scanGo == "1")) {
            state.catalogue("stores").map { it.asJsonObject }
                .filter { it.str("id").equals(code, ignoreCase = true) }
                .forEach { store ->
                    items.add(JsonObject().apply {
                        addProperty("id", store.str("id"))
                        addProperty("identifier", store.str("id"))
                        addProperty("name", store.str("name"))
                        addProperty("street_full", "${store.str("name")}, ${store.str("city")}")
                    })
                }
        }
        return Reply.ok(JsonObject().apply {
            add("items", items)
            addProperty("total_count", items.size())
        })
    }

    /**
     * List<ScannedItemResponse> for a scanned code: the seeded product whose barcode or sku is the
     * code, with the barcode as its reference and formatted code; an unknown code gives an empty
     * list. A signed-in user's expired id token is refused with 401.
     */
    private fun scannedItem(state: ServerState, call: Call): Reply {
        val token = token(call)
        if (token.startsWith("id-") && state.userOf(TokenKind.ID, token) == null) {
            return Reply.error(401, "The id token is invalid or expired", "INVALID_TOKEN")
        }
        val code = call.params["reference"].orEmpty().trim()
        val found = products(state).withIndex().filter { (_, p) ->
            p.str("barcode") == code || p.str("sku").equals(code, ignoreCase = true)
        }
        return Reply.ok(JsonArray().apply {
            found.forEach { (i, p) ->
                val barcode = p.str("barcode")
                add(JsonObject().apply {
                    addProperty("id", i + 1)
                    addProperty("name", p.str("name"))
                    addProperty("reference", barcode.toLongOrNull() ?: 0L)
                    addProperty("price", p.get("price")?.asDouble ?: 0.0)
                    addProperty("formatted", barcode)
                })
            }
        })
    }

    /**
     * List<MagentoPromoResponse> for skus=SKU[,SKU...]: one entry per product whose category has
     * a seeded coupon, with the coupon's code as the message and the sku's digits as sku.
     */
    private fun promos(state: ServerState, call: Call): Reply {
        val skus = call.query["skus"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val coupons = state.catalogue("coupons").map { it.asJsonObject }
        return Reply.ok(JsonArray().apply {
            products(state).filter { p -> skus.any { it.equals(p.str("sku"), ignoreCase = true) } }.forEach { p ->
                val coupon = coupons.firstOrNull { it.str("category").isNotEmpty() && it.str("category") == p.str("category") }
                if (coupon != null) add(JsonObject().apply {
                    addProperty("message", coupon.str("code"))
                    addProperty("sku", p.str("sku").filter { it.isDigit() }.toLongOrNull() ?: 0L)
                })
            }
        })
    }

    /**
     * The source items for {skus, sources}: one list (the first element of the reply) with a row per
     * seeded product and seeded store asked for, its quantity the product's seeded stock. Unknown
     * skus and stores give no row.
     */
    private fun stock(state: ServerState, call: Call): Reply {
        val body = call.json()
        fun list(name: String) = body.getAsJsonArray(name)?.map { it.asString }.orEmpty()
        val stores = state.catalogue("stores").map { it.asJsonObject }
        val rows = JsonArray()
        for (sku in list("skus")) {
            val product = products(state).firstOrNull { it.str("sku") == sku } ?: continue
            for (source in list("sources")) {
                val store = stores.firstOrNull { it.str("id").equals(source, ignoreCase = true) } ?: continue
                rows.add(JsonObject().apply {
                    addProperty("sku", sku)
                    addProperty("source_id", source)
                    addProperty("source_name", store.str("name"))
                    addProperty("quantity", product.get("stock")?.asLong ?: 0L)
                    addProperty("type", "store")
                    addProperty("inflight", "0")
                    addProperty("unlimited", "0")
                })
            }
        }
        return Reply.ok(JsonArray().apply { add(rows) })
    }

    /**
     * CartItems {storeId, products: "[{sku, qty, barcode}]"} from a signed-in customer: the cart
     * replaces the customer's previous one and the reply is the cart page's address. An unknown
     * store or sku, a quantity below one or above the stock, or an empty cart is refused with 400.
     */
    private fun addToCart(state: ServerState, call: Call): Reply {
        val token = token(call)
        val user: User = state.userOf(TokenKind.CUSTOMER, token) ?: state.userOf(TokenKind.ID, token)
            ?: return Reply.error(401, "The customer token is invalid or expired", "INVALID_TOKEN")
        val body = call.json()
        val storeId = body.get("storeId")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        if (state.catalogue("stores").none { it.asJsonObject.str("id").equals(storeId, ignoreCase = true) }) {
            return Reply.error(400, "The store does not offer scan and go", "INVALID_STORE")
        }
        val lines = try {
            JsonParser.parseString(body.get("products")?.asString ?: "[]").asJsonArray.map { it.asJsonObject }
        } catch (e: Exception) {
            return Reply.error(400, "The products are not a list", "INVALID_PRODUCTS")
        }
        if (lines.isEmpty()) return Reply.error(400, "The cart is empty", "EMPTY_CART")
        val quantities = LinkedHashMap<String, Int>()
        for (line in lines) {
            val product = products(state).firstOrNull { it.str("sku").equals(line.str("sku"), ignoreCase = true) }
                ?: return Reply.error(400, "Unknown product ${line.str("sku")}", "INVALID_SKU")
            val qty = line.str("qty").toIntOrNull() ?: 0
            if (qty < 1) return Reply.error(400, "Invalid quantity for ${product.str("sku")}", "INVALID_QTY")
            quantities[product.str("sku")] = (quantities[product.str("sku")] ?: 0) + qty
        }
        for ((sku, qty) in quantities) {
            val stock = products(state).first { it.str("sku") == sku }.get("stock")?.asInt ?: 0
            if (qty > stock) return Reply.error(400, "Only $stock of $sku in stock", "OUT_OF_STOCK")
        }
        carts(state)[user.cardNumber] = Cart(storeId.uppercase(), quantities)
        val lang = call.params["lang"] ?: "en"
        return Reply.ok(JsonArray().apply {
            add("https://www.pharmacy.example/$lang/checkout/cart/?store=${storeId.uppercase()}")
        })
    }

    /**
     * PurchaseProductBody {cartItem: {sku, qty, quoteId}} from a signed-in customer: the quantity
     * joins the customer's cart (its quote id is the card number, as GET carts/mine tells) and the
     * reply is the cart's line (PurchaseProductResponse). An unknown sku, a quantity below one or
     * above the stock is refused with 400 and the web store's message.
     */
    private fun addItem(state: ServerState, call: Call): Reply {
        val token = token(call)
        val user: User = state.userOf(TokenKind.CUSTOMER, token) ?: state.userOf(TokenKind.ID, token)
            ?: return Reply(401, mapOf("message" to "The consumer isn't authorized to access %resources."))
        val item = call.json().getAsJsonObject("cartItem") ?: JsonObject()
        val product = products(state).firstOrNull { it.str("sku").equals(item.str("sku"), ignoreCase = true) }
            ?: return Reply(400, mapOf("message" to "The product that was requested doesn't exist. Verify the product and try again."))
        val sku = product.str("sku")
        val old = carts(state)[user.cardNumber]
        val held = old?.quantities.orEmpty()
        val added = item.str("qty").toIntOrNull() ?: 0
        if (added < 1) return Reply(400, mapOf("message" to "The qty value is required to update quote item."))
        val qty = (held[sku] ?: 0) + added
        if (qty > (product.get("stock")?.asInt ?: 0)) return Reply(400, mapOf("message" to "The requested qty is not available"))
        carts(state)[user.cardNumber] = Cart(old?.storeId.orEmpty(), held + (sku to qty))
        return Reply.ok(JsonObject().apply {
            // Magento's item_id is the quote item's stored id, fixed for the line's life. Here it
            // is the sku's position among the cart's skus, 1 for the first. It can change when
            // addToCart replaces the cart.
            addProperty("item_id", (held.keys + sku).indexOf(sku) + 1)
            // Magento's cart item gives its sku as the stored string. This stub gives the sku's
            // digits as a number, and 0 when the sku has none.
            addProperty("sku", sku.filter { it.isDigit() }.toLongOrNull() ?: 0L)
            addProperty("qty", qty)
            addProperty("name", product.str("name"))
            addProperty("price", product.get("price")?.asDouble ?: 0.0)
            addProperty("product_type", "simple")
            addProperty("quote_id", user.cardNumber.toLong())
        })
    }

    /**
     * GetTotalOrderResponse for the form customer_reference, type, payment_method and
     * items[SKU]=QUANTITY (pickup) or items[SKU]=REQUESTED,AVAILABLE (delivery): the seeded prices
     * times the quantities, rounded to whole units. An unknown sku is refused with 400.
     */
    private fun orderTotal(state: ServerState, call: Call): Reply {
        if (state.userOf(TokenKind.ID, token(call)) == null) {
            return Reply.error(401, "The id token is invalid or expired", "INVALID_TOKEN")
        }
        var total = 0.0
        for ((key, value) in call.form()) {
            if (!key.startsWith("items[")) continue
            val sku = key.removePrefix("items[").removeSuffix("]")
            // A shop product, or one of the member's refill medicines (a reorder).
            val price = products(state).firstOrNull { it.str("sku").equals(sku, ignoreCase = true) }?.get("price")?.asDouble
                ?: ErxRoutes.REFILL_ITEMS.firstOrNull { it[0] == sku }?.get(3) as Double?
                ?: return Reply.error(400, "Unknown item $sku", "INVALID_ITEM")
            val quantity = value.split(',').first().trim().toIntOrNull() ?: 0
            total += price * quantity
        }
        return Reply.ok(JsonObject().apply {
            addProperty("result", "success")
            addProperty("total", Math.round(total).toInt())
        })
    }
}
