/*
 * Coupons and wallet routes of the stand-in for the app's servers (see LocalServer): the coupons
 * to buy with points (BenefitsResponse), buying them (RedeemCouponResponse: an order id), the
 * result of an order (RedeemResultResponse: the coupons now available in the wallet and those
 * that failed, with the reason), the member's offers (CouponResponse) and taking one. A coupon
 * costs its points; a member can hold one of each coupon; a coupon that the balance can't pay for
 * or that the member holds already fails and costs nothing. Orders and wallets live in memory,
 * built from seed.json's coupons and the clubs' gift coupons; the wallet lists the member's coupons (WalletCouponsResponse).
 * A stand-in, not the servers.
 */
package stubs.server

import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import com.google.gson.JsonObject
import stubs.server.ServerState.TokenKind
import stubs.server.ServerState.User

object CouponsRoutes {

    private val HOSTS = listOf("postman.pharmacy.example")
    private val API = listOf("postman/public/api/v1/lanvelor", "uae/postman/public/api/v1/lanvelor")

    /** A coupon held by a member, with the number its barcode shows. */
    class Held(val cardNumber: String, val reference: String, val number: String, val date: LocalDate)

    /** One line of an order: the coupon and, when it failed, why. */
    class Line(val reference: String, val number: String?, val note: String)

    class Order(val id: Int, val cardNumber: String, val lines: List<Line>)

    val wallet: MutableList<Held> = CopyOnWriteArrayList()
    val orders: MutableMap<Int, Order> = ConcurrentHashMap()
    private val nextId = AtomicInteger(1000)

    fun register(server: LocalServer) {
        val state = server.state
        wallet.clear(); orders.clear()
        for (p in API) {
            server.route("GET", HOSTS, "$p/coupons") { call -> signed(state, call) { coupons(state, it) } }
            server.route("POST", HOSTS, "$p/coupons/redeem") { call -> signed(state, call) { buy(state, it, call) } }
            server.route("GET", HOSTS, "$p/coupons/redeem/{cartId}") { call -> signed(state, call) { result(state, it, call) } }
            server.route("GET", HOSTS, "$p/wallet") { call -> signed(state, call) { walletOf(state, it) } }
            server.route("GET", HOSTS, "$p/offers") { call -> signed(state, call) { offers(state, it) } }
            server.route("POST", HOSTS, "$p/offers/redeem") { call -> signed(state, call) { takeOffer(state, it, call) } }
        }
    }

    private fun signed(state: ServerState, call: Call, action: (User) -> Reply): Reply {
        val token = call.header("Authorization")?.removePrefix("Bearer ")?.removePrefix("Token ")?.trim()
        val user = state.userOf(TokenKind.ID, token)
            ?: return Reply.error(401, "The id token is invalid or expired", "INVALID_TOKEN")
        return action(user)
    }

    private fun seeded(state: ServerState): List<JsonObject> = state.catalogue("coupons").map { it.asJsonObject }

    /** The seeded coupons and the clubs' gift coupons (LoyaltyRoutes), which members redeem too. */
    private fun known(state: ServerState): List<JsonObject> = seeded(state) + LoyaltyRoutes.clubGifts()

    private fun cost(c: JsonObject): Long = c.get("pointsCost")?.asLong ?: 0L

    private fun value(c: JsonObject): Int = c.get("discount")?.asDouble?.toInt() ?: c.get("discountPercent")?.asInt ?: 0

    /** The fields that BenefitsResponse.BenefitItem and CouponResponse share. */
    private fun item(i: Int, c: JsonObject, offer: Boolean): Map<String, Any?> {
        val title = c.get("title").asString
        return mapOf(
            "id" to i + 1, "reference" to c.get("id").asString, "name" to title, "label1" to title, "label2" to "",
            "color" to "#0A6E5C", "image" to "", "points" to cost(c), "value" to value(c),
            "type" to if (c.has("discountPercent")) "percent" else "amount", "benefit_type" to if (offer) "offer" else "coupon",
            "filter" to 0, "filter_type" to "all", "pricing_group" to "", "rank" to i + 1, "max_used" to 1, "times_used" to 0,
            "valid_for" to (c.get("validDays")?.asInt ?: 30), "start_date" to LocalDate.now().minusDays(1).toString(),
            "end_date" to LocalDate.now().plusDays((c.get("validDays")?.asLong ?: 30L)).toString(),
            "timer_text_color" to "#000000", "timer_background_color" to "#FFFFFF", "show_expiry_time" to 1,
            "show_more_button" to 1, "is_catalog_item" to 1, "is_featured" to if (i == 0) 1 else 0, "is_obs" to 0,
            "is_offer" to if (offer) 1 else 0, "is_published" to 1, "is_seen" to false, "is_gift" to 0, "can_add_multiple" to 0,
            "created_at" to "2024-01-01", "updated_at" to "2024-01-01",
            "description_label" to "Details", "description_details" to title,
            "terms_and_conditions_label" to "Terms", "terms_and_conditions_details" to "One coupon of each kind per member."
        )
    }

    /** BenefitsResponse: the coupons that cost points, and how many the member holds. */
    private fun coupons(state: ServerState, user: User): Reply {
        val items = seeded(state).mapIndexed { i, c -> i to c }.filter { cost(it.second) > 0 }.map { (i, c) -> item(i, c, false) }
        return Reply.ok(mapOf("wallet_count" to wallet.count { it.cardNumber == user.cardNumber }, "items" to items))
    }

    /**
     * Form fields coupons[NAME or REFERENCE]=COUNT and global_id. Each coupon is bought in the
     * order given while the balance pays for it; the rest fail with their reason.
     */
    private fun buy(state: ServerState, user: User, call: Call): Reply {
        val form = call.form()
        val wanted = form.filterKeys { it.startsWith("coupons[") && it.endsWith("]") }
            .map { it.key.removePrefix("coupons[").removeSuffix("]") to (it.value.toIntOrNull() ?: 0) }
            .filter { it.second > 0 }
        if (wanted.isEmpty()) return Reply.error(400, "noCouponsSelected", "INVALID_REQUEST")
        val all = known(state)
        val lines = mutableListOf<Line>()
        for ((key, count) in wanted) {
            val c = all.firstOrNull { it.get("id").asString == key || it.get("title").asString == key }
                ?: return Reply.error(404, "couponNotFound", "NOT_FOUND")
            val ref = c.get("id").asString
            repeat(count) {
                lines += when {
                    wallet.any { it.cardNumber == user.cardNumber && it.reference == ref } -> Line(ref, null, "You already hold this coupon")
                    user.points < cost(c) -> Line(ref, null, "Not enough points")
                    else -> {
                        user.points -= cost(c)
                        val held = Held(user.cardNumber, ref, "CP${ref.filter { ch -> ch.isLetterOrDigit() }}${user.cardNumber.takeLast(4)}", LocalDate.now())
                        wallet += held
                        Line(ref, held.number, "")
                    }
                }
            }
        }
        val order = Order(nextId.incrementAndGet(), user.cardNumber, lines)
        orders[order.id] = order
        return Reply.ok(mapOf("order" to mapOf("id" to order.id), "result" to "success"))
    }

    /**
     * RedeemResultResponse of an order of the member. Nothing stays pending here, so pending is
     * left out; failed is left out when every coupon came through, available when none did.
     */
    private fun result(state: ServerState, user: User, call: Call): Reply {
        val order = call.params["cartId"]?.toIntOrNull()?.let { orders[it] }?.takeIf { it.cardNumber == user.cardNumber }
            ?: return Reply.error(404, "orderNotFound", "NOT_FOUND")
        val all = known(state).associateBy { it.get("id").asString }
        fun row(l: Line): Map<String, Any?> {
            val c = all.getValue(l.reference)
            return mapOf(
                "note" to l.note, "number" to (l.number ?: ""),
                "coupon" to mapOf(
                    "reference" to l.reference, "type" to if (c.has("discountPercent")) "percent" else "amount",
                    "points" to cost(c), "color" to "#0A6E5C", "value" to value(c).toString(), "image" to ""
                )
            )
        }
        val items = mutableMapOf<String, Any?>("used" to emptyList<Any>())
        order.lines.filter { it.number != null }.takeIf { it.isNotEmpty() }?.let { items["available"] = it.map(::row) }
        order.lines.filter { it.number == null }.takeIf { it.isNotEmpty() }?.let { items["failed"] = it.map(::row) }
        return Reply.ok(mapOf("member_id" to user.cardNumber, "items" to items))
    }

    /** WalletCouponsResponse list: the member's coupons, newest first; past their end they are expired. */
    private fun walletOf(state: ServerState, user: User): Reply {
        val all = known(state).withIndex().associateBy { it.value.get("id").asString }
        val today = LocalDate.now()
        val mine = wallet.withIndex().filter { it.value.cardNumber == user.cardNumber }.reversed().map { (n, h) ->
            val (i, c) = all.getValue(h.reference)
            val end = h.date.plusDays(c.get("validDays")?.asLong ?: 30L)
            val title = c.get("title").asString
            mapOf(
                "id" to n + 1, "member_id" to state.users.indexOf(user) + 1, "status" to if (end.isBefore(today)) "expired" else "available",
                "expiry_date" to "$end 23:59:59", "used_at" to null, "name" to title, "number" to h.number,
                "coupon" to mapOf(
                    "reference" to h.reference, "id" to i + 1, "color" to "#0A6E5C", "is_offer" to 0, "label1" to title, "name" to title,
                    "value" to value(c), "points" to cost(c), "image" to "", "image_square" to "",
                    "type" to if (c.has("discountPercent")) "percent" else "amount", "filter_type" to "all",
                    "start_date" to h.date.toString(), "end_date" to end.toString(), "timer_text_color" to "#000000",
                    "timer_background_color" to "#FFFFFF", "show_expiry_time" to 1, "benefit_type" to "coupon",
                    "can_use_online" to 1, "can_use_offline" to 1, "is_published" to 1
                )
            )
        }
        return Reply.ok(mine)
    }

    /** CouponResponse list: every seeded coupon is offered to the member, free, until taken. */
    private fun offers(state: ServerState, user: User): Reply =
        Reply.ok(seeded(state).mapIndexed { i, c -> i to c }
            .filter { (_, c) -> wallet.none { it.cardNumber == user.cardNumber && it.reference == c.get("id").asString } }
            .map { (i, c) -> item(i, c, true) + ("points" to 0) })

    /** Form fields offer_id (the offer's reference or id) and global_id: the offer joins the wallet. */
    private fun takeOffer(state: ServerState, user: User, call: Call): Reply {
        val id = call.form()["offer_id"].orEmpty()
        val all = seeded(state)
        val c = all.withIndex().firstOrNull { (i, c) -> c.get("id").asString == id || (i + 1).toString() == id }?.value
            ?: return Reply.error(404, "offerNotFound", "NOT_FOUND")
        val ref = c.get("id").asString
        val line = if (wallet.any { it.cardNumber == user.cardNumber && it.reference == ref }) Line(ref, null, "You already hold this coupon")
        else Held(user.cardNumber, ref, "OF${ref.filter { ch -> ch.isLetterOrDigit() }}${user.cardNumber.takeLast(4)}", LocalDate.now())
            .also { wallet += it }.let { Line(ref, it.number, "") }
        val order = Order(nextId.incrementAndGet(), user.cardNumber, listOf(line))
        orders[order.id] = order
        return Reply.ok(mapOf("order" to mapOf("id" to order.id), "result" to "success"))
    }
}
