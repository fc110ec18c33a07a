/*
 * Home screen routes of the stand-in for the app's servers (see LocalServer): the cards of a
 * screen with its pop-up (LanvelorApi.loadCardsWithPopup), built from the seeded users, tiers and
 * coupons, and the web store's customer token (MagentoApi.generateMagentoToken). A signed-in user
 * (a live id token) gets the points, transactions, coupons, expiring points and clubs cards (with
 * the tips of the club the member joined, seed.json's "club", the first when unset); a guest (the service token, EncryptedKeys.getSaToken)
 * gets the welcome card instead; an id token that has expired, or another token, is refused with 401
 * (the app renews an id token). A member also gets the wallet card while holding coupons
 * (CouponsRoutes' wallet; in the layout of the member's "wallet_coupons_2" or "_3" of seed.json, coupons_1
 * else), and besides everyone's coupons_1 the coupons cards of the member's "coupons_2", "coupons_3" and
 * "coupons_4" (on each the seeded coupons, those in the wallet used up), the last purchase on the
 * transactions card (LoyaltyRoutes' receipts), in Saudi Arabia the e-prescriptions image card, and the pop-up of
 * seed.json's "popups" for the member's country. Of seed.json's extra cards of a member (a guest:
 * "guestCards"): the sliders slider_1, slider_3, slider_5, slider_6 and slider_8 (of the seeded
 * products, brands, coupons and stores), the subcategories card (the products' categories),
 * "products", the web store's products card (the seeded products by sku, which the app looks up in
 * the search service), and "order_progress", the order progress card with the web store's orders of
 * OrdersRoutes that are under way. A stand-in, not the servers.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.server.ServerState.TokenKind
import stubs.server.ServerState.User

object HomeRoutes {

    const val HOME_SCREEN = 1

    private val LANVELOR_HOSTS = listOf("postman.pharmacy.example")
    private val SHOP_HOSTS = listOf("www.pharmacy.example")

    fun register(server: LocalServer) {
        val state = server.state
        server.route("GET", LANVELOR_HOSTS, "postman/public/api/v1/lanvelor/screens/{screenId}/cards") { cards(state, it) }
        server.route("GET", LANVELOR_HOSTS, "uae/postman/public/api/v1/lanvelor/screens/{screenId}/cards") { cards(state, it) }
        for (prefix in listOf("", "{lang}/")) {
            server.route("POST", SHOP_HOSTS, "${prefix}rest/V1/jalnonix/token") { storeToken(state, it) }
        }
    }

    /**
     * MagentoApi.generateMagentoToken: the web store's customer token for the member of the id token
     * sent as "jwt" (the home screen's delivery bar asks for it), as a JSON string.
     */
    private fun storeToken(state: ServerState, call: Call): Reply {
        val jwt = call.json().get("jwt")?.takeIf { it.isJsonPrimitive }?.asString
        val user = state.userOf(TokenKind.ID, jwt)
            ?: return Reply(401, mapOf("message" to "The consumer isn't authorized to access %resources."))
        return Reply.ok(LocalServer.gson.toJson(state.issue(TokenKind.CUSTOMER, user, AuthRoutes.CUSTOMER_TTL)))
    }

    /** CardsWithPopupResponse: the cards of the screen, and on the home screen a member's pop-up. */
    private fun cards(state: ServerState, call: Call): Reply {
        val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
        val user = state.userOf(TokenKind.ID, token)
        if (user == null && !state.isKey("getSaToken", call.header("Authorization"))) {
            return Reply.error(401, "The id token is invalid or expired", "INVALID_TOKEN")
        }
        val screenId = call.params["screenId"]?.toIntOrNull()
            ?: return Reply.error(400, "Unknown screen", "INVALID_SCREEN")
        val cards = if (screenId == HOME_SCREEN) homeCards(state, user) else JsonArray()
        val popup = state.catalogue("popups").firstOrNull { it.asJsonObject["country"]?.asString == user?.country }
        return Reply.ok(JsonObject().apply {
            add("cards", cards)
            if (screenId == HOME_SCREEN && popup != null) add("popup", popup)
        })
    }

    private fun homeCards(state: ServerState, user: User?): JsonArray {
        val cards = JsonArray()
        var id = 0
        /** The cards of seed.json that this member (a guest: "guestCards") gets beside everyone's. */
        val extra = user?.cards ?: state.catalogue("guestCards").map { it.asString }
        fun add(type: String, config: JsonObject, data: JsonObject) {
            cards.add(JsonObject().apply {
                addProperty("id", ++id)
                addProperty("type", type)
                add("config", config)
                add("data", data)
            })
        }
        add("MessageBar", config("").apply {
            add("messages", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("content", "Free delivery on orders over 100 SAR")
                    addProperty("opens_at", "ecomm_basket")
                    addProperty("url", "")
                })
            })
        }, data())
        if (user == null) {
            add("Welcome", config("").apply {
                addProperty("title", "Welcome")
                addProperty("subtitle", "Sign in to collect points on every purchase")
            }, data())
        } else {
            add("Points", config("").apply {
                addProperty("badge_list_description", "Collect points to reach the next tier")
            }, data().apply {
                addProperty("points", user.points)
                addProperty("expiring_points", user.points / 10)
                addProperty("wallet_count", held(user).size.toString())
                add("badge", badge(state, user.tier))
                add("badge_list", JsonArray().apply {
                    state.catalogue("tiers").forEach { add(badge(state, it.asJsonObject["name"].asString)) }
                })
            })
            /** The seeded coupons of every coupons card, those in the wallet used up. */
            val offers = data().apply { add("items", available(state, user)) }
            add("CouponsOffers", config("coupons_1").apply {
                addProperty("content", "available_coupons")
                addProperty("title", "Coupons for you")
            }, offers)
            if ("coupons_2" in extra) {
                add("CouponsOffers", config("coupons_2").apply {
                    addProperty("content", "available_coupons")
                    addProperty("title", "Spend your points")
                    addProperty("subtitle", "Coupons you can get now")
                    addProperty("subtitle_color", "#4A4A4A")
                    addProperty("stroke_color", "#0A7D6E")
                    addProperty("action_button_title", "All coupons")
                    addProperty("action_button_color", "#0A7D6E")
                    addProperty("opens_at", "lanvelor_coupons")
                }, offers)
            }
            if ("coupons_3" in extra) {
                add("CouponsOffers", config("coupons_3").apply {
                    addProperty("content", "available_coupons")
                    addProperty("image", "https://www.shop.example/media/banners/coupons.jpg")
                    addProperty("stroke_color", "")
                    addProperty("action_button_title", "All coupons")
                    addProperty("action_button_color", "#0A7D6E")
                    addProperty("opens_at", "lanvelor_coupons")
                }, offers)
            }
            if ("coupons_4" in extra) {
                add("CouponsOffers", config("coupons_4").apply {
                    addProperty("content", "available_coupons")
                    addProperty("title", "Coupons for your points")
                    addProperty("subtitle", "Get one with your points")
                    addProperty("subtitle_color", "#4A4A4A")
                }, offers)
            }
            if (held(user).isNotEmpty()) {
                add("CouponsOffers", config(extra.firstOrNull { it.startsWith("wallet_coupons_") }?.removePrefix("wallet_") ?: "coupons_1").apply {
                    addProperty("content", "wallet_coupons")
                    addProperty("title", "My wallet")
                    addProperty("subtitle", "Show a coupon's barcode at the till")
                    addProperty("subtitle_color", "#4A4A4A")
                    addProperty("stroke_color", "")
                    addProperty("action_button_title", "More")
                    addProperty("action_button_color", "#0A7D6E")
                    addProperty("opens_at", "lanvelor_my_coupons")
                }, data().apply { add("items", walletCoupons(state, user)) })
            }
            add("Transactions", config("").apply { addProperty("title", "Last purchase") }, data().apply {
                lastPurchase(user)?.let { add("invoice", it) }
            })
            add("ExpiringPoints", config("").apply {
                addProperty("description", "Points expiring at the end of the month")
            }, data().apply { addProperty("expiring_points", user.points / 10) })
            add("Clubs", config("").apply {
                addProperty("title", "Clubs")
                addProperty("subtitle", "Join a club for its offers and tips")
            }, data().apply { add("clubs", JsonArray().apply { CLUBS.forEach { (id, name) -> add(club(id, name)) } }) })
            add("MyClub", config("").apply {
                addProperty("action_button_title", "More")
            }, data().apply {
                add("club", JsonObject().apply {
                    addProperty("id", user.club)
                    addProperty("name", CLUBS.getValue(user.club))
                    addProperty("descriptionArabic", "")
                    addProperty("description", "Offers and tips for ${CLUBS.getValue(user.club)} members.")
                    addProperty("image", "https://www.shop.example/media/clubs/${user.club}.jpg")
                    addProperty("color", CLUB_COLOR)
                })
                add("tips", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("id", 1)
                        addProperty("name", TIPS.getValue(user.club).first)
                        addProperty("body", TIPS.getValue(user.club).second)
                        addProperty("image", "https://www.shop.example/media/clubs/${user.club}/tips/1.png")
                        addProperty("url", "https://www.pharmacy.example/clubs/${user.club}/tips/1")
                    })
                })
            })
        }
        if (user?.country == "SA") {
            add("Image", config("").apply {
                addProperty("opens_at", "erx")
                addProperty("size", "large")
                addProperty("image_url", "https://www.shop.example/media/cards/eprescriptions.jpg")
                add("en", JsonObject().apply { addProperty("title", "Your e-prescriptions") })
                add("ar", JsonObject().apply { addProperty("title", "Your e-prescriptions") })
            }, data())
        }
        if ("products" in extra) add("MagentoProducts", config("").apply {
            addProperty("title", "Products for you")
            addProperty("subtitle", "Picked from the pharmacy's shelves")
            addProperty("subtitle_color", "#4A4A4A")
            addProperty("search_method", "skus")
            add("skus", JsonArray().apply { state.catalogue("products").forEach { add(it.asJsonObject["sku"].asString) } })
        }, data())
        if ("order_progress" in extra) add("MagentoOrderProgress", config(""), data().apply {
            add("order_progress", JsonArray().apply { ordersUnderWay(state).forEach { add(it) } })
        })
        add("Slider", config("slider_2").apply {
            addProperty("title", "Offers")
            addProperty("size", "large")
        }, data().apply {
            add("images", JsonArray().apply {
                add(image("b1", "Vitamins week", "https://www.shop.example/media/banners/vitamins.jpg", "lanvelor"))
                add(image("b2", "Baby care", "https://www.shop.example/media/banners/baby.jpg", "ecomm_categories"))
            })
        })
        add("Slider", config("slider_7").apply {
            addProperty("title", "Categories")
            addProperty("columns", "3")
        }, data().apply {
            // The categories slider shows its images (CardsResponse.Images), one per category.
            add("images", JsonArray().apply {
                state.catalogue("products").map { it.asJsonObject["category"].asString }.distinct()
                    .forEachIndexed { i, name ->
                        add(image("c${i + 1}", name, "https://www.shop.example/media/categories/$name.png", "ecomm_categories"))
                    }
            })
        })
        if ("slider_1" in extra) add("Slider", slider1(), data().apply { add("images", productImages(state)) })
        if ("slider_3" in extra) add("Slider", slider3(), data().apply { add("images", brandImages(state)) })
        if ("slider_5" in extra) add("Slider", slider5(), data().apply { add("images", productImages(state)) })
        if ("slider_6" in extra) add("Slider", slider6(), data().apply { add("images", couponImages(state)) })
        if ("slider_8" in extra) add("Slider", slider8(), data().apply { add("images", storeImages(state)) })
        if ("subcategories" in extra) add("MagentoSubcategories", subcategories(), data().apply { add("categories", subcategoryList(state)) })
        return cards
    }

    /** A card's config: every string the card holders read is present, empty by default. */
    private fun config(layout: String) = JsonObject().apply {
        listOf(
            "opens_at", "size", "full_width", "show_image_titles", "content", "slider_id",
            "action_button_title", "title", "subtitle", "descriptionArabic", "description", "url", "image",
            "keyword", "items_per_page", "image_url", "ratio", "search_method", "columns", "style", "paragraph",
            "badge_list_description"
        ).forEach { addProperty(it, "") }
        listOf(
            "image_title_color", "image_title_bg_color", "image_description_color", "action_button_background",
            "action_button_color", "title_color", "subtitle_color", "stroke_color", "background_color", "text_color"
        ).forEach { addProperty(it, "#FFFFFF") }
        addProperty("title_color", "#1A1A1A")
        addProperty("text_color", "#1A1A1A")
        addProperty("layout", layout)
        add("facets", JsonArray())
        add("skus", JsonArray())
        add("messages", JsonArray())
    }

    /** A card's data with every list present and empty. */
    private fun data() = JsonObject().apply {
        listOf("badge_list", "items", "images", "clubs", "tips", "categories").forEach { add(it, JsonArray()) }
        addProperty("points", 0)
        addProperty("expiring_points", 0)
        addProperty("wallet_count", "0")
    }

    private fun badge(state: ServerState, tierName: String): JsonObject {
        val tiers = state.catalogue("tiers").map { it.asJsonObject }
        val i = tiers.indexOfFirst { it["name"].asString.equals(tierName, ignoreCase = true) }.coerceAtLeast(0)
        val tier = tiers.getOrNull(i)
        val from = tier?.get("minPoints")?.asInt ?: 0
        val to = tiers.getOrNull(i + 1)?.get("minPoints")?.asInt?.minus(1) ?: from
        return JsonObject().apply {
            addProperty("id", tier?.get("id")?.asString ?: "")
            addProperty("name", tier?.get("name")?.asString ?: tierName)
            addProperty("descriptionArabic", "")
            addProperty("image", "")
            addProperty("points_from", from)
            addProperty("points_to", to)
        }
    }

    /** The seeded coupons as CardsResponse.CouponsOffers. */
    private fun coupons(state: ServerState) = JsonArray().apply {
        state.catalogue("coupons").forEachIndexed { i, element ->
            val c = element.asJsonObject
            add(JsonObject().apply {
                addProperty("id", i + 1)
                addProperty("reference", c["id"].asString)
                addProperty("number", c["code"].asString)
                addProperty("name", c["title"].asString)
                addProperty("label1", c["title"].asString)
                addProperty("label2", "")
                addProperty("image", "")
                addProperty("points", c["pointsCost"].asInt)
                addProperty("value", (c["discount"] ?: c["discountPercent"])?.asDouble?.toInt() ?: 0)
                addProperty("valid_for", c["validDays"].asInt)
                addProperty("type", "coupon")
                addProperty("benefit_type", "coupon")
                addProperty("color", "#0A7D6E")
                addProperty("is_offer", 0)
                addProperty("is_published", 1)
                addProperty("status", "available")
                listOf("end_date", "start_date", "expiry_date", "pricing_group", "timer_background_color",
                    "timer_text_color", "description_label", "description_details", "terms_and_conditions_label",
                    "terms_and_conditions_details", "filter_type").forEach { addProperty(it, "") }
            })
        }
    }

    /** CardsResponse.Invoice: the member's newest receipt of LoyaltyRoutes, or null without one. */
    private fun lastPurchase(user: User): JsonObject? {
        val t = LoyaltyRoutes.transactions.filter { it.cardNumber == user.cardNumber }.maxByOrNull { it.date } ?: return null
        return JsonObject().apply {
            addProperty("inv_no", t.invNo)
            addProperty("total_points", t.points)
            addProperty("total_value", t.value)
            addProperty("sales_channel", "store")
            addProperty("tdate", t.date.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " 00:00:00")
            add("products", LocalServer.gson.toJsonTree(t.products))
            addProperty("total_qty", t.products.sumOf { it.getValue("qty").toDouble() })
        }
    }

    /**
     * The web store's orders of OrdersRoutes that are under way (their stage one of the steps that
     * the order progress card draws) as OrderProgress, newest first.
     */
    private fun ordersUnderWay(state: ServerState) = OrdersRoutes.ORDERS
        .filter { it.type == "webstore" && it.stage in listOf("placed", "processing", "ready") }
        .sortedBy { it.daysAgo }.map { order ->
            JsonObject().apply {
                addProperty("id", order.id.toLong())
                addProperty("shipmentId", order.shipmentId)
                addProperty("status", order.status)
                addProperty("total", order.total)
                addProperty("date", java.time.LocalDateTime.ofEpochSecond(state.now() - order.daysAgo * 86400L, 0, java.time.ZoneOffset.UTC)
                    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                addProperty("type", order.type)
                addProperty("friendlyStatus", order.friendlyStatus)
                addProperty("stage", order.stage)
                addProperty("deliveryMethod", order.deliveryType)
            }
        }

    /** The member's coupons in the wallet (CouponsRoutes), newest first. */
    private fun held(user: User) = CouponsRoutes.wallet.filter { it.cardNumber == user.cardNumber }.reversed()

    /** The wallet card's items: the held coupons as CardsResponse.CouponsOffers with their coupon. */
    private fun walletCoupons(state: ServerState, user: User) = JsonArray().apply {
        val seeded = state.catalogue("coupons").map { it.asJsonObject }
        held(user).forEachIndexed { i, h ->
            val c = seeded.firstOrNull { it["id"].asString == h.reference } ?: return@forEachIndexed
            val end = h.date.plusDays(c["validDays"].asLong)
            add(JsonObject().apply {
                addProperty("id", i + 1)
                addProperty("reference", h.reference)
                addProperty("number", h.number)
                addProperty("name", c["title"].asString)
                addProperty("is_offer", 0)
                addProperty("status", if (end.isBefore(java.time.LocalDate.now())) "expired" else "available")
                addProperty("expiry_date", "$end 23:59")
                add("coupon", JsonObject().apply {
                    addProperty("reference", h.reference)
                    addProperty("name", c["title"].asString)
                    addProperty("image", "")
                    addProperty("color", "#0A7D6E")
                    addProperty("is_offer", 0)
                    addProperty("points", c["pointsCost"].asInt)
                    addProperty("timer_background_color", "#FFFFFF")
                    addProperty("timer_text_color", "#000000")
                })
            })
        }
    }

    /** The seeded coupons for a member: each one once (CouponsRoutes), used up while in the wallet. */
    private fun available(state: ServerState, user: User) = coupons(state).onEach { c ->
        c.asJsonObject.addProperty("max_used", 1)
        c.asJsonObject.addProperty("times_used", held(user).count { it.reference == c.asJsonObject["reference"].asString })
    }

    /** The clubs a member can join, as LoyaltyRoutes serves their details. */
    private val CLUBS = mapOf(1 to "Mother & Baby", 2 to "Diabetes Care", 3 to "Beauty")
    private const val CLUB_COLOR = "#0A6E5C"
    /** Each club's first tip (title, text). */
    private val TIPS = mapOf(
        1 to ("Sleep routines" to "A short, regular bedtime routine helps babies settle."),
        2 to ("Sugar checks" to "Check your blood sugar at the same times each day."),
        3 to ("Sun care" to "Use a broad-spectrum sunscreen every morning.")
    )

    /** CardsResponse.Clubs. */
    private fun club(id: Int, name: String) = JsonObject().apply {
        addProperty("id", id)
        addProperty("name", name)
        addProperty("description", "Offers and tips for $name members.")
        addProperty("descriptionArabic", "")
        addProperty("form", "https://www.pharmacy.example/clubs/$id/join")
        addProperty("member_count", 0)
        addProperty("color", CLUB_COLOR)
        addProperty("icon", "https://www.shop.example/media/clubs/$id/icon.png")
        addProperty("image", "https://www.shop.example/media/clubs/$id.jpg")
    }

    /** CardsResponse.Images; [opensAt] is a key of the app's deep link registry. */
    private fun image(id: String, title: String, url: String, opensAt: String) = JsonObject().apply {
        addProperty("id", id)
        addProperty("title", title)
        addProperty("description", "")
        addProperty("image", url)
        addProperty("opens_at", opensAt)
        addProperty("url", "")
    }

    /** A card's title in config's "en" and "ar" (the sliders that read the app's language). */
    private fun titled(layout: String, title: String) = config(layout).apply {
        add("en", JsonObject().apply { addProperty("title", title) })
        add("ar", JsonObject().apply { addProperty("title", title) })
    }

    /** CardsResponse.DeepLinkParams of a web page. */
    private fun page(url: String) = JsonObject().apply { addProperty("url", url) }

    /** Slider slider_1: the seeded products, a few to a screen. */
    private fun slider1() = titled("slider_1", "Best sellers").apply {
        addProperty("size", "medium")
        addProperty("items_per_page", "2.5")
    }

    /** Slider slider_3: the brands, the first one large; its button opens the categories. */
    private fun slider3() = config("slider_3").apply {
        addProperty("title", "Our brands")
        addProperty("action_button_title", "All categories")
        addProperty("action_button_color", "#0A7D6E")
        addProperty("opens_at", "ecomm_categories")
    }

    /** Slider slider_5: the seeded products with their names under the images. */
    private fun slider5() = titled("slider_5", "New in store").apply {
        addProperty("size", "medium")
        addProperty("show_image_titles", "yes")
        addProperty("image_title_color", "#1A1A1A")
    }

    /** Slider slider_6: the seeded coupons, each opening the coupons for the member. */
    private fun slider6() = titled("slider_6", "Coupons this week").apply { addProperty("size", "medium") }

    /** Slider slider_8: the seeded stores, with their city and hours; its button opens the store map. */
    private fun slider8() = config("slider_8").apply {
        addProperty("title", "Our pharmacies")
        addProperty("action_button_title", "All stores")
        addProperty("action_button_color", "#0A7D6E")
        addProperty("opens_at", "locations")
        addProperty("image_title_color", "#1A1A1A")
        addProperty("image_description_color", "#4A4A4A")
    }

    /** MagentoSubcategories: a grid of the seeded products' categories, each opening its product list on the web store (its button, all of them). */
    private fun subcategories() = config("").apply {
        addProperty("title", "Shop by category")
        addProperty("columns", "3")
        addProperty("opens_at", "url")
        add("deep_link_params", page("https://www.pharmacy.example/en/categories"))
    }

    /** The seeded products as CardsResponse.Images, each opening its page on the web store (as SearchRoutes' hits). */
    private fun productImages(state: ServerState) = JsonArray().apply {
        state.catalogue("products").map { it.asJsonObject }.forEach { p ->
            val sku = p["sku"].asString
            add(image("p$sku", p["name"].asString, "https://www.shop.example/media/$sku.jpg", "url").apply {
                add("deep_link_params", page("https://www.shop.example/en/$sku.html"))
            })
        }
    }

    /** The seeded products' brands, each opening the categories. */
    private fun brandImages(state: ServerState) = JsonArray().apply {
        state.catalogue("products").map { it.asJsonObject["brand"].asString }.distinct().forEachIndexed { i, brand ->
            add(image("br${i + 1}", brand, "https://www.shop.example/media/brands/${brand.lowercase()}.png", "ecomm_categories"))
        }
    }

    /** The seeded coupons, each opening the coupons for the member. */
    private fun couponImages(state: ServerState) = JsonArray().apply {
        state.catalogue("coupons").map { it.asJsonObject }.forEach { c ->
            add(image("cp${c["id"].asString}", c["title"].asString, "https://www.shop.example/media/coupons/${c["id"].asString}.jpg", "lanvelor_coupons"))
        }
    }

    /** The seeded stores, each opening the store map. */
    private fun storeImages(state: ServerState) = JsonArray().apply {
        state.catalogue("stores").map { it.asJsonObject }.forEach { s ->
            add(image("st${s["id"].asString}", s["name"].asString, "https://www.shop.example/media/stores/${s["id"].asString}.jpg", "locations").apply {
                addProperty("description", "${s["city"].asString}, ${s["open"].asString}-${s["close"].asString}")
            })
        }
    }

    /** CardsResponse.Category: the seeded products' categories, each with its product list page on the web store. */
    private fun subcategoryList(state: ServerState) = JsonArray().apply {
        state.catalogue("products").map { it.asJsonObject["category"].asString }.distinct().forEachIndexed { i, slug ->
            add(JsonObject().apply {
                addProperty("id", i + 1)
                addProperty("name", slug.split('-').joinToString(" ") { it.replaceFirstChar(Char::titlecase) })
                addProperty("image", "https://www.shop.example/media/category/$slug.jpg")
                addProperty("url", "https://www.pharmacy.example/en/$slug")
                addProperty("opens_at", "url")
                add("deep_link_params", page("https://www.pharmacy.example/en/$slug").apply { addProperty("context", slug) })
            })
        }
    }
}
