/*
 * Loyalty routes of the stand-in for the app's servers (see LocalServer): the member's points
 * (LanvelorPointsResponse, PointsResponse), the points history with its period filter
 * (TransactionResponse) and the receipts behind it (InvoicesResponse, InvoiceSearchResponse),
 * the benefits with the tiers, wallet counts and announcements (LanvelorBenefitsResponse), the cashback progress
 * and its reset, the FAQs, a club's details, and receipt claims: the list of claim requests and a
 * claim by transaction number, which credits the receipt's points once.
 * Histories and claims live in memory, built from seed.json's users, tiers, coupons and promotions.
 * A stand-in, not the servers.
 */
package stubs.server

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import stubs.server.ServerState.TokenKind
import stubs.server.ServerState.User

object LoyaltyRoutes {

    private val HOSTS = listOf("postman.pharmacy.example")
    private val API = listOf("postman/public/api/v1/lanvelor", "uae/postman/public/api/v1/lanvelor")
    private val POINTS = listOf("postman/public/siebel/v2/points", "uae/postman/public/siebel/v2/points")

    /** Spend in a cashback period, and the reward each milestone gives. */
    val MILESTONES = listOf(200 to 10, 500 to 30, 1000 to 75, 2000 to 160, 3000 to 250)

    class Tx(
        val invNo: String,
        val cardNumber: String,
        val date: LocalDate,
        val type: String,
        val value: Double,
        val points: Int,
        val products: List<Map<String, String>>
    )

    /** A receipt that can be claimed once by its transaction number. */
    class Receipt(val txnNo: String, val value: Double, val points: Int)

    class Claim(val txnNo: String, val cardNumber: String, val date: LocalDate, var status: String)

    val transactions: MutableList<Tx> = CopyOnWriteArrayList()
    val receipts: MutableMap<String, Receipt> = ConcurrentHashMap()
    val claims: MutableList<Claim> = CopyOnWriteArrayList()
    private val rewardTaken = ConcurrentHashMap<String, Boolean>()

    fun register(server: LocalServer) {
        val state = server.state
        seed(state)
        for (p in API) {
            server.route("GET", HOSTS, "$p/points") { call -> signed(state, call) { points(it) } }
            server.route("GET", HOSTS, "$p/transactions") { call -> signed(state, call) { history(state, it, call) } }
            server.route("GET", HOSTS, "$p/benefits") { call -> signed(state, call) { benefits(state, it) } }
            server.route("GET", HOSTS, "$p/cashback") { call -> signed(state, call) { cashback(it) } }
            server.route("POST", HOSTS, "$p/cashback/reset") { call -> signed(state, call) { reset(it) } }
            server.route("GET", HOSTS, "$p/faqs") { Reply.ok(mapOf("status" to "success", "message" to "", "data" to FAQS)) }
            server.route("GET", HOSTS, "$p/clubs/{clubId}") { call -> signed(state, call) { club(call) } }
            server.route("GET", HOSTS, "$p/claims") { call -> signed(state, call) { claimList(it) } }
            server.route("POST", HOSTS, "$p/claims") { call -> signed(state, call) { claim(it, call) } }
        }
        for (p in POINTS) {
            server.route("GET", HOSTS, "$p/balance") { call ->
                signed(state, call) { Reply.ok(mapOf("points" to it.points, "result" to "success", "expiring" to expiring(it).toString())) }
            }
            server.route("GET", HOSTS, "$p/invoices/{receipt}") { call -> signed(state, call) { invoices(it, call) } }
            server.route("GET", HOSTS, "$p/invoices/{receipt}/search") { call -> signed(state, call) { invoiceSearch(it, call) } }
        }
    }

    /**
     * Three receipts a member (07, the card's last four digits, the receipt's index) and one receipt
     * to claim (08, the same digits, 01): receipt numbers are digits with one leading 0, as the
     * invoices list reads them as numbers and the invoice's details put the 0 back.
     */
    private fun seed(state: ServerState) {
        transactions.clear(); receipts.clear(); claims.clear(); rewardTaken.clear()
        val products = state.catalogue("products").map { it.asJsonObject }
        val today = LocalDate.now()
        state.users.forEachIndexed { u, user ->
            for (i in 0 until 3) {
                val p = products[(u + i) % products.size]
                val price = p.get("price").asDouble
                val qty = i + 1
                val value = price * qty
                transactions += Tx(
                    "07${user.cardNumber.takeLast(4)}0${i + 1}", user.cardNumber, today.minusDays(10L * i + 2),
                    if (i == 2) "burn" else "earn", value, value.toInt(),
                    listOf(product(p, qty, value.toInt()))
                )
            }
            receipts["08${user.cardNumber.takeLast(4)}01"] = Receipt("08${user.cardNumber.takeLast(4)}01", 120.0, 120)
        }
    }

    /** A receipt line; the app reads item_id as a number and looks the product up by it in the search service (its sku). */
    private fun product(p: com.google.gson.JsonObject, qty: Int, points: Int) = mapOf(
        "item_descar" to p.get("name").asString, "item_id" to p.get("sku").asString, "promo_flag" to "N",
        "qty" to qty.toString(), "item_descen" to p.get("name").asString, "row_id" to p.get("sku").asString,
        "redemption_flag" to "N", "value" to "%.2f".format(java.util.Locale.US, p.get("price").asDouble * qty),
        "points" to points.toString()
    )

    private fun signed(state: ServerState, call: Call, action: (User) -> Reply): Reply {
        val token = call.header("Authorization")?.removePrefix("Bearer ")?.removePrefix("Token ")?.trim()
        val user = state.userOf(TokenKind.ID, token)
            ?: return Reply(401, failure("INVALID_TOKEN", "The id token is invalid or expired"))
        return action(user)
    }

    private fun failure(code: String, message: String) =
        mapOf("result" to "failed", "error" to mapOf("code" to code, "message" to message))

    /** A tenth of the balance expires at the end of the quarter. */
    private fun expiring(user: User): Long = user.points / 10

    private fun points(user: User): Reply = Reply.ok(mapOf(
        "result" to "success",
        "data" to mapOf("points" to user.points, "expiring" to expiring(user), "expiring_in" to quarterEnd().toString())
    ))

    private fun quarterEnd(): LocalDate {
        val d = LocalDate.now()
        return d.withMonth((d.monthValue - 1) / 3 * 3 + 3).withDayOfMonth(1).plusMonths(1).minusDays(1)
    }

    /**
     * by=group takes the whole family group (FamilyRoutes), else the member alone; from and to
     * (dd-MM-yyyy, both included) and type (earn or burn) narrow the list. Newest first.
     */
    private fun history(state: ServerState, user: User, call: Call): Reply {
        val cards = if (call.query["by"] == "group")
            FamilyRoutes.groups.firstOrNull { g -> g.members.any { it.reference == user.cardNumber } }
                ?.members?.map { it.reference }?.toSet() ?: setOf(user.cardNumber)
        else setOf(user.cardNumber)
        val from = call.query["from"]?.let { parseDate(it) ?: return Reply.error(400, "invalidDate") }
        val to = call.query["to"]?.let { parseDate(it) ?: return Reply.error(400, "invalidDate") }
        val type = call.query["type"]
        val list = transactions.filter { t ->
            t.cardNumber in cards && (from == null || !t.date.isBefore(from)) && (to == null || !t.date.isAfter(to)) &&
                (type == null || t.type == type)
        }.sortedByDescending { it.date }.map { t ->
            mapOf(
                "total_value" to t.value, "tdate" to t.date.format(RECEIPT_DATE), "total_points" to t.points,
                "total_qty" to t.products.sumOf { it["qty"]!!.toDouble() }, "mem_id" to t.cardNumber,
                "sales_channel" to "store", "type" to t.type, "inv_no" to t.invNo, "products" to t.products
            )
        }
        return Reply.ok(mapOf("result" to "success", "data" to mapOf("transactions" to list)))
    }

    /** A receipt of the invoices list, dated as that list reads it (yyyy-MM-dd HH:mm:ss). */
    private fun receiptJson(t: Tx) = mapOf(
        "inv_no" to t.invNo, "sales_channel" to "store", "tdate" to "${t.date} 00:00:00", "total_points" to t.points,
        "total_qty" to t.products.sumOf { it["qty"]!!.toDouble() }, "total_value" to t.value, "products" to t.products
    )

    /**
     * The member's receipts (PointsApi): by receipt_no, or by type within from and to; the list
     * goes out under the path's name ("receipts" or "receipt"), newest first.
     */
    private fun invoices(user: User, call: Call): Reply {
        val number = call.query["receipt_no"]
        val from = call.query["from"]?.let { parseDate(it) ?: return Reply.error(400, "invalidDate") }
        val to = call.query["to"]?.let { parseDate(it) ?: return Reply.error(400, "invalidDate") }
        val list = transactions.filter { t ->
            t.cardNumber == user.cardNumber && (number == null || t.invNo == number) &&
                (number != null || ((call.query["type"] == null || t.type == call.query["type"]) &&
                    (from == null || !t.date.isBefore(from)) && (to == null || !t.date.isAfter(to))))
        }.sortedByDescending { it.date }.map(::receiptJson)
        return Reply.ok(mapOf("result" to "success", call.params["receipt"]!! to list))
    }

    /** One receipt of the member by receipt_no, or a not-found error. */
    private fun invoiceSearch(user: User, call: Call): Reply {
        val t = transactions.firstOrNull { it.cardNumber == user.cardNumber && it.invNo == call.query["receipt_no"] }
            ?: return Reply(404, mapOf("result" to "failed", "error" to mapOf("code" to "NOT_FOUND", "message" to "No receipt has this number")))
        return Reply.ok(mapOf("result" to "success", "receipt" to receiptJson(t)))
    }

    /** The filter screen's day-month-year (d-M-yyyy, as its date picker writes it), or yyyy-MM-dd. */
    private fun parseDate(s: String): LocalDate? =
        listOf(DAY_FIRST, DateTimeFormatter.ISO_LOCAL_DATE).firstNotNullOfOrNull {
            try {
                LocalDate.parse(s.trim(), it)
            } catch (e: Exception) {
                null
            }
        }

    /**
     * The seeded coupons as benefits, each under the tab of its kind (free without a points cost,
     * boosted for a percentage, else lanvelor), and the seeded tiers, each one active (offered by the
     * programme); the wallet counts the member's coupons held in CouponsRoutes (expiring: a week or less left);
     * the announcements are seed.json's "promotions" of the member's country, each an image that opens its opens_at key.
     */
    private fun benefits(state: ServerState, user: User): Reply {
        val seeded = state.catalogue("coupons").map { it.asJsonObject }
        val today = LocalDate.now()
        val ends = CouponsRoutes.wallet.filter { it.cardNumber == user.cardNumber }.map { h ->
            h.date.plusDays(seeded.firstOrNull { it.get("id").asString == h.reference }?.get("validDays")?.asLong ?: 30L)
        }
        val active = ends.filter { !it.isBefore(today) }
        val items = seeded.mapIndexed { i, c ->
            val title = c.get("title").asString
            val points = c.get("pointsCost")?.asInt ?: 0
            mapOf(
                "id" to i + 1, "filter_type" to "all", "benefit_type" to "coupon", "reference" to c.get("id").asString,
                "pricing_group" to "", "deal_id" to c.get("code").asString, "value" to (c.get("discount")?.asDouble?.toInt() ?: c.get("discountPercent")?.asInt ?: 0),
                "type" to if (points == 0) "free" else if (c.has("discountPercent")) "boosted" else "lanvelor", "points" to points, "max_used" to 1,
                "color" to "#0A6E5C", "timer_background_color" to "#FFFFFF", "timer_text_color" to "#000000",
                "expiry_basis" to "days", "valid_for" to (c.get("validDays")?.asInt ?: 30),
                "start_date" to LocalDate.now().minusDays(1).toString(), "end_date" to LocalDate.now().plusDays(30).toString(),
                "rank" to i + 1, "is_published" to 1, "is_catalog_item" to 1, "is_gift" to 0, "can_add_multiple" to 1,
                "show_more_button" to 1, "show_expiry_time" to 0, "created_at" to null, "updated_at" to null,
                "is_seen" to false, "times_used" to CouponsRoutes.wallet.count { it.cardNumber == user.cardNumber && it.reference == c.get("id").asString },
                "name" to title, "image" to "", "label1" to title, "label2" to "",
                "description_label" to "Details", "description_details" to title, "terms_and_conditions_label" to "Terms",
                "terms_and_conditions_details" to "One use per member.", "is_featured" to if (i == 0) 1 else 0,
                "is_offer" to if (i % 2 == 0) 0 else 1, "is_offer_coupon" to 0, "is_obs" to 0, "filter" to "all",
                "can_use_online" to 1, "can_use_offline" to 1
            )
        }
        val tiers = state.catalogue("tiers").mapIndexed { i, e ->
            val t = e.asJsonObject
            mapOf(
                "id" to i + 1, "title" to t.get("name").asString, "multiplier" to t.get("multiplier").asString,
                "description" to "${t.get("multiplier").asString} points for each riyal", "image" to "",
                "min_points" to t.get("minPoints").asInt, "is_active" to true,
                "created_at" to "2024-01-01", "updated_at" to "2024-01-01"
            )
        }
        val announcements = state.catalogue("promotions").map { it.asJsonObject }.filter { it.get("country")?.asString == user.country }.map { p ->
            mapOf(
                "id" to p.get("id").asLong, "name" to p.get("name").asString, "image" to p.get("image").asString,
                "opens_at" to p.get("opens_at").asString, "url" to p.get("url").asString, "deep_link_params" to p.get("deep_link_params")
            )
        }
        return Reply.ok(mapOf(
            "status" to "success", "message" to "", "wallet_count" to ends.size,
            "wallet" to mapOf("count" to ends.size, "active" to active.size, "expiring" to active.count { it.isBefore(today.plusDays(8)) }),
            "items" to items, "announcements" to announcements, "lanvelor_tiers" to tiers
        ))
    }

    /** Spend of this month's earn receipts against the milestones; the reward once reached. */
    private fun cashback(user: User): Reply {
        val today = LocalDate.now()
        val spend = transactions.filter {
            it.cardNumber == user.cardNumber && it.type == "earn" && it.date.year == today.year && it.date.month == today.month
        }.sumOf { it.value }
        val reached = MILESTONES.lastOrNull { spend >= it.first }
        val reward = if (reached != null && rewardTaken[user.cardNumber] != true) mapOf("amount" to reached.second, "image" to "") else null
        val left = today.withDayOfMonth(today.lengthOfMonth()).toEpochDay() - today.toEpochDay() + 1
        return Reply.ok(mapOf("result" to "success", "data" to mapOf(
            "spend" to spend, "time_left" to left * 86400, "currency" to if (user.country == "AE") "AED" else "SAR",
            "milestones" to MILESTONES.map { mapOf("spend" to it.first, "amount" to it.second, "image" to "") },
            "reward" to reward,
            "about" to mapOf("title" to "Cashback", "content" to "Spend in a month to reach a milestone and earn its cashback."),
            "faq" to FAQS
        )))
    }

    private fun reset(user: User): Reply {
        rewardTaken[user.cardNumber] = true
        return Reply.ok(mapOf("result" to "success", "error" to mapOf("code" to "", "message" to "")))
    }

    /** Each club's welcome coupon, free, as the coupons routes redeem it (seed.json's coupon fields). */
    fun clubGifts(): List<com.google.gson.JsonObject> = CLUBS.map { (id, name) ->
        com.google.gson.JsonObject().apply {
            addProperty("id", "CLUB-$id"); addProperty("code", "CLUB$id"); addProperty("title", "$name welcome coupon")
            addProperty("pointsCost", 0); addProperty("discount", 15.0); addProperty("validDays", 30)
        }
    }

    private fun club(call: Call): Reply {
        val id = call.params["clubId"]?.toIntOrNull()
        val name = CLUBS[id] ?: return Reply(404, failure("NOT_FOUND", "clubNotFound"))
        val coupon = mapOf(
            "color" to "#0A6E5C", "created_at" to null, "end_date" to LocalDate.now().plusDays(30).toString(), "filter" to 0,
            "id" to 900 + id!!, "image" to "", "is_catalog_item" to 0, "is_featured" to 0, "is_obs" to 0, "is_offer" to 0,
            "is_published" to 1, "label1" to "$name gift", "label2" to "", "max_used" to 1, "name" to "$name welcome coupon",
            "points" to 0, "pricing_group" to "", "rank" to 1, "reference" to "CLUB-$id", "start_date" to LocalDate.now().toString(),
            "type" to "coupon", "updated_at" to null, "valid_for" to 30, "value" to 15
        )
        return Reply.ok(mapOf(
            "club" to mapOf("color" to "#0A6E5C", "coupon" to coupon, "coupon_id" to 900 + id, "description" to "Offers and tips for $name members.",
                "icon" to "", "id" to id, "image" to "https://www.shop.example/media/clubs/$id.jpg", "name" to name, "tips" to emptyList<Any>()),
            "edit" to "https://www.pharmacy.example/clubs/$id/edit",
            "gift" to coupon,
            "tips" to listOf(mapOf("id" to 1, "name" to "Tip", "body" to "Ask the pharmacist about $name products.", "image" to "",
                "url" to "https://www.pharmacy.example/clubs/$id/tips/1"))
        ))
    }

    private fun claimList(user: User): Reply {
        val mine = claims.filter { it.cardNumber == user.cardNumber }.sortedByDescending { it.date }
        fun row(c: Claim) = mapOf("txn_no" to c.txnNo, "status" to c.status, "display_status" to c.status.replaceFirstChar { it.uppercase() }, "date" to c.date.toString())
        return Reply.ok(mapOf(
            "current" to mine.filter { it.status == "pending" }.map(::row),
            "history" to mine.filter { it.status != "pending" }.map(::row)
        ))
    }

    /**
     * A known receipt not claimed before is approved at once: its points are added to the member
     * and it joins the member's history. An unknown number or a second claim is refused.
     */
    private fun claim(user: User, call: Call): Reply {
        val txnNo = call.json().get("txn_no")?.asString?.trim().orEmpty()
        val receipt = receipts[txnNo] ?: return Reply.ok(failure("INVALID_RECEIPT", "This receipt number is not known"))
        if (claims.any { it.txnNo == txnNo }) return Reply.ok(failure("ALREADY_CLAIMED", "This receipt has been claimed already"))
        claims += Claim(txnNo, user.cardNumber, LocalDate.now(), "approved")
        user.points += receipt.points
        transactions += Tx(txnNo, user.cardNumber, LocalDate.now(), "earn", receipt.value, receipt.points, emptyList())
        return Reply.ok(mapOf("result" to "success", "error" to mapOf("code" to "", "message" to "")))
    }

    private val DAY_FIRST = DateTimeFormatter.ofPattern("d-M-yyyy")

    /** Receipt dates as the app reads them (parseLocalDate). */
    private val RECEIPT_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    private val CLUBS = mapOf(1 to "Mother & Baby", 2 to "Diabetes Care", 3 to "Beauty")

    private val FAQS = listOf(
        mapOf("question" to "How do I earn points?", "answer" to "Show your card or QR code at the till; each riyal spent earns points by your tier."),
        mapOf("question" to "How do I claim a receipt?", "answer" to "Scan the code on a receipt within 30 days of the purchase.")
    )
}
