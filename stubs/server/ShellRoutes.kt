/*
 * Start-and-shell routes of the stand-in for the app's servers (see LocalServer): the push token
 * a signed-in user's device registers (LanvelorApi.registerPushToken), kept in memory per user;
 * the app-launch settings (LanvelorApi.getAppLaunchData) with their intro campaigns; the shop
 * cart that the main screen's badge counts (MagentoApi.getCartState), which is the scan-and-go
 * cart of ScanCartRoutes; the devices that the NorroVio monitoring library registers
 * (com.norrovio.lib.EndpointConnection, BackendGatewayImpl). A stand-in, not the servers.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.server.ServerState.TokenKind
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object ShellRoutes {

    private val LANVELOR_HOSTS = listOf("postman.pharmacy.example")
    private val SHOP_HOSTS = listOf("www.pharmacy.example")
    private val MONITOR_HOSTS = listOf("api.norrovio.com")

    /** The hosts whose pages get the sign-in headers in the app's web pages. */
    val TRUSTED_DOMAINS = listOf("*.shop.example", "*.pharmacy.example")

    /** The last push token of each user, by card number. */
    val pushTokens: MutableMap<String, String> = ConcurrentHashMap()

    /** The devices the monitoring library registered, by uuid: what it told of each (vendor, model, locale ...). */
    val monitorDevices: MutableMap<String, Map<String, String>> = ConcurrentHashMap()

    fun register(server: LocalServer) {
        val state = server.state
        server.route("POST", LANVELOR_HOSTS, "postman/public/api/v1/lanvelor/devices/push-token") { pushToken(state, it) }
        server.route("POST", LANVELOR_HOSTS, "uae/postman/public/api/v1/lanvelor/devices/push-token") { pushToken(state, it) }
        server.route("GET", LANVELOR_HOSTS, "postman/public/api/v1/lanvelor/app-launch") { appLaunch(state, it) }
        server.route("GET", LANVELOR_HOSTS, "uae/postman/public/api/v1/lanvelor/app-launch") { appLaunch(state, it) }
        server.route("GET", SHOP_HOSTS, "{lang}/rest/V1/carts/mine") { cart(state, it) }
        server.route("GET", MONITOR_HOSTS, "tracking/registerUuid.json") { registerUuid(it) }
        server.route("POST", MONITOR_HOSTS, "tracking/updateMapping.json") { updateMapping(it) }
    }

    /** A new device: {"status": "OK", "uuid": ...}; 400 without its vendor and application. */
    private fun registerUuid(call: Call): Reply {
        if (call.query["vendorId"].isNullOrBlank() || call.query["applicationId"].isNullOrBlank()) {
            return Reply(400, mapOf("status" to "ERROR", "message" to "vendorId and applicationId are required"))
        }
        val uuid = UUID.randomUUID().toString()
        monitorDevices[uuid] = call.query - "requestType"
        return Reply.ok(mapOf("status" to "OK", "uuid" to uuid))
    }

    /** A registered device's new profile (a form with its uuid); 404 for a uuid never registered. */
    private fun updateMapping(call: Call): Reply {
        val form = call.form()
        val known = form["uuid"]?.let { monitorDevices[it] }
            ?: return Reply(404, mapOf("status" to "ERROR", "message" to "Unknown uuid"))
        monitorDevices[form.getValue("uuid")] = known + form - "requestType"
        return Reply.ok(mapOf("status" to "OK"))
    }

    /**
     * The settings the app reads at launch, the same for every user and market, but for the intro
     * campaigns and sliders of seed.json's "campaigns" and "sliders" and the cashback campaign: those
     * of the signed-in user's country (global_id). 401 without the app's id (the app-id header).
     */
    private fun appLaunch(state: ServerState, call: Call): Reply {
        if (!state.isKey("getAppId", call.header("app-id"))) return Reply.error(401, "Unknown application", "INVALID_APP")
        val country = call.query["global_id"]?.let { state.findUser(it)?.country }
        fun forCountry(name: String) = JsonArray().apply {
            state.catalogue(name).filter { it.asJsonObject.get("country")?.asString == country }.forEach { add(it) }
        }
        val gson = LocalServer.gson
        val lang = call.query["lang"] ?: "en"
        val lanvelor = JsonObject().apply {
            addProperty("selected_tab", "points")
            addProperty("tos", "https://www.pharmacy.example/en/lanvelor-terms")
            addProperty("faq", "https://www.pharmacy.example/en/lanvelor-faq")
            add("tabs_temp", JsonArray())
            add("group_relations", gson.toJsonTree(FamilyRoutes.RELATIONS))
            add("invitation_statuses", gson.toJsonTree(FamilyRoutes.INVITATION_STATUSES))
            add("dynamic_qr", gson.toJsonTree(mapOf("enabled" to false, "lifetime" to 60, "key" to "")))
            // The cashback campaign runs in Saudi Arabia; in the Emirates it is frozen.
            add("cashback", gson.toJsonTree(mapOf("enabled" to true, "active_campaign" to (country == "SA"))))
        }
        val reply = JsonObject().apply {
            add("slider", forCountry("sliders"))
            add("intro_slider", forCountry("campaigns"))
            add("search_filters", JsonArray())
            addProperty("limited_stock_level", 5)
            addProperty("stock_precheck_feature", true)
            addProperty("scan_and_go_feature", true)
            addProperty("scan_and_go_item_limit", 20)
            addProperty("retro_claim_feature", true)
            add("trusted_domains", gson.toJsonTree(TRUSTED_DOMAINS))
            addProperty("wazen_feature", true)
            addProperty("referral_feature", false)
            addProperty("beacon_detection_feature", false)
            add("beacon_udids", JsonArray())
            addProperty("beacon_notification_limit_duration", 24)
            addProperty("beacon_notification_limit", 1)
            addProperty("scan_and_go_stock_check", true)
            add("lanvelor", lanvelor)
            add("erx", gson.toJsonTree(mapOf(
                "enabled" to true,
                "order_types" to mapOf("cash_new" to true, "cash_refill" to true, "insurance_new" to true, "insurance_refill" to true),
                "links" to mapOf(
                    "e-pharmacist" to mapOf("opens_at" to "url", "url" to "https://www.pharmacy.example/$lang/e-pharmacist"),
                    "e-doctor" to mapOf("opens_at" to "url", "url" to "https://www.pharmacy.example/$lang/e-doctor")))))
            add("global_stores", JsonArray())
            // The search index of the user's market and language (AlgoliaRepository's default) and its price replicas.
            val index = if (call.path.startsWith("uae/")) "prod_uae_uae_${lang}_products" else "prod_${lang}_products"
            add("algolia", gson.toJsonTree(mapOf("default_index" to index, "sorting_options" to listOf(
                mapOf("index" to "${index}_price_asc", "label" to "Price: low to high"),
                mapOf("index" to "${index}_price_desc", "label" to "Price: high to low")))))
        }
        return Reply.ok(reply)
    }

    /**
     * The signed-in customer's shop cart: the items of the last scan-and-go cart, with the names
     * and prices of the catalogue. 401 without a valid customer token.
     */
    private fun cart(state: ServerState, call: Call): Reply {
        val token = call.bearer()
        val user = state.userOf(TokenKind.CUSTOMER, token) ?: state.userOf(TokenKind.ID, token)
            ?: return Reply.error(401, "The customer token is invalid or expired", "INVALID_TOKEN")
        val quantities = ScanCartRoutes.carts(state)[user.cardNumber]?.quantities.orEmpty()
        val products = state.catalogue("products").map { it.asJsonObject }
        // Magento's carts/mine gives the quote's own id and each item's sku as a string. Here the
        // cart id is the member's card number, and each sku becomes the number made of its digits
        // (0 when it has none). Items are numbered from 1 in the order of the scan-and-go
        // quantities, so "ABC-123" with qty 2 becomes item_id 1, sku 123, qty 2.
        val items = quantities.entries.mapIndexed { i, (sku, qty) ->
            val product = products.firstOrNull { it.get("sku").asString == sku }
            mapOf(
                "item_id" to i + 1,
                "sku" to (sku.filter { it.isDigit() }.toLongOrNull() ?: 0L),
                "qty" to qty,
                "name" to (product?.get("name")?.asString ?: sku),
                "price" to (product?.get("price")?.asString ?: "0")
            )
        }
        return Reply.ok(mapOf(
            "id" to user.cardNumber.toLong(),
            "is_active" to true,
            "is_virtual" to false,
            "items" to items,
            "items_count" to items.size,
            "items_qty" to quantities.values.sum()
        ))
    }

    /** {"token": ..., "platform": ...} from a signed-in user: 200 with an empty body. */
    private fun pushToken(state: ServerState, call: Call): Reply {
        val idToken = call.header("Authorization")?.removePrefix("Bearer ")?.removePrefix("Token ")?.trim()
        val user = state.userOf(TokenKind.ID, idToken)
            ?: return Reply.error(401, "The id token is invalid or expired", "INVALID_TOKEN")
        val token = call.json().get("token")?.asString
        if (token.isNullOrBlank()) return Reply.error(400, "The token is missing", "INVALID_TOKEN")
        pushTokens[user.cardNumber] = token
        return Reply(200, null)
    }
}
