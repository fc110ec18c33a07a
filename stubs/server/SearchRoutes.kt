/*
 * Product search routes of the stand-in for the app's servers (see LocalServer): the search
 * service's query (POST /1/indexes/INDEX/query on APPID-dsn.algolia.net, as sent by the stand-in
 * com.algolia.search.saas.Index), answered from the seeded catalogue (seed.json products) with the
 * JSON that AlgoliaResponse reads. It takes the query text, page and hitsPerPage, the filters
 * (terms attr:value or attr:min TO max, joined with OR and AND), restrictSearchableAttributes=sku
 * (a sku or barcode lookup) and a replica index ending in _asc or _desc for sorting by price or
 * name; and the categories page (LanvelorApi.getCategories) built from the products' categories,
 * with the search parameters of each category's product list, both for a signed-in user's live id
 * token or the app's guest token (EncryptedKeys.getSaToken), another being refused with 401; the
 * products' review statistics and the signed-in customer's wish list that the results show, and
 * a product's alternatives (MagentoApi.getAlternativeProducts): the other seeded products of its
 * category that are in stock.
 * A stand-in, not the search service.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Locale
import java.util.UUID

object SearchRoutes {

    const val PRICE_ATTRIBUTE = "price.SAR.default"
    const val CATEGORY_ATTRIBUTE = "categories_without_path"
    const val BRAND_ATTRIBUTE = "manufacturer"

    fun register(server: LocalServer) {
        val state = server.state
        server.route("POST", listOf("*"), "1/indexes/{index}/query") { query(state, it) }
        server.route("GET", LANVELOR_HOSTS, "postman/public/api/v1/lanvelor/categories") { categories(state, it) }
        server.route("GET", LANVELOR_HOSTS, "uae/postman/public/api/v1/lanvelor/categories") { categories(state, it) }
        server.route("GET", LANVELOR_HOSTS, "postman/public/api/v1/product-list-screens/{context}") { productList(state, it) }
        server.route("GET", LANVELOR_HOSTS, "uae/postman/public/api/v1/product-list-screens/{context}") { productList(state, it) }
        for (prefix in listOf("", "{lang}/")) {
            server.route("GET", SHOP_HOSTS, "${prefix}rest/V1/jalnonix/ratings") { ratings(state, it) }
            server.route("POST", SHOP_HOSTS, "${prefix}rest/V1/jalnonix/wishlist/items") { wishlist(state, it) { list, skus -> skus.filter { it in list } } }
            server.route("POST", SHOP_HOSTS, "${prefix}rest/V1/jalnonix/wishlist/add") { wishlist(state, it) { list, skus -> list.addAll(skus); true } }
            server.route("POST", SHOP_HOSTS, "${prefix}rest/V1/jalnonix/wishlist/remove") { wishlist(state, it) { list, skus -> list.removeAll(skus.toSet()); true } }
            server.route("GET", SHOP_HOSTS, "${prefix}rest/V1/jalnonix/products/{sku}/alternatives") { alternatives(state, it) }
        }
    }

    private val SHOP_HOSTS = listOf("www.pharmacy.example")

    /** The wish list of each customer, by card number, for each running server's state. */
    private val wishlists = java.util.WeakHashMap<ServerState, MutableMap<String, MutableSet<String>>>()

    /**
     * FavoriteItems {skus} or {sku} from a signed-in customer, applied to their wish list: the
     * listed skus that are on it (wishlist/items), or true once added or removed. 401 without a
     * live customer token.
     */
    private fun wishlist(state: ServerState, call: Call, action: (MutableSet<String>, List<String>) -> Any): Reply {
        val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim()
        val user = state.userOf(ServerState.TokenKind.CUSTOMER, token)
            ?: return Reply.error(401, "The customer token is invalid or expired", "INVALID_TOKEN")
        val body = call.json()
        val skus = body.get("skus")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: listOfNotNull(body.get("sku")?.takeIf { !it.isJsonNull }?.asString)
        val list = synchronized(wishlists) {
            wishlists.getOrPut(state) { java.util.concurrent.ConcurrentHashMap() }
                .getOrPut(user.cardNumber) { java.util.concurrent.ConcurrentHashMap.newKeySet() }
        }
        return Reply.ok(action(list, skus))
    }

    /**
     * List<AlternativeProductResponse> for a seeded sku (storeId and limit as query): the other
     * seeded products of its category with stock, at most limit of them. The app sends no
     * Authorization here; one that is sent must be a live customer or id token (401 otherwise).
     * An unknown sku is refused with 404 and the web store's message.
     */
    private fun alternatives(state: ServerState, call: Call): Reply {
        val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim()
        if (token != null && state.userOf(ServerState.TokenKind.CUSTOMER, token) == null && state.userOf(ServerState.TokenKind.ID, token) == null) {
            return Reply(401, mapOf("message" to "The consumer isn't authorized to access %resources."))
        }
        val products = state.catalogue("products").map { it.asJsonObject }
        val product = products.firstOrNull { it.str("sku") == call.params["sku"] }
            ?: return Reply(404, mapOf("message" to "The product that was requested doesn't exist. Verify the product and try again."))
        val limit = call.query["limit"]?.toLongOrNull()?.coerceIn(0, Int.MAX_VALUE.toLong())?.toInt() ?: Int.MAX_VALUE
        return Reply.ok(products.filter { it !== product && it.str("category") == product.str("category") && (it.get("stock")?.asInt ?: 0) > 0 }
            .take(limit).map { p ->
                mapOf("id" to (products.indexOf(p) + 1), "sku" to p.str("sku"), "name" to p.str("name"), "price" to price(p),
                    "status" to 1, "visibility" to 4, "type_id" to "simple", "created_at" to null, "updated_at" to null)
            })
    }

    /**
     * MagentoRatingResponse for filter=ProductId:SKU,SKU: the review statistics of each seeded
     * product asked for (its "rating" and "reviews" in seed.json, none when it has no reviews).
     */
    private fun ratings(state: ServerState, call: Call): Reply {
        val asked = call.query["filter"].orEmpty().substringAfter("ProductId:").split(',').map { it.trim() }
        val results = state.catalogue("products").map { it.asJsonObject }.filter { it.str("sku") in asked }.map { p ->
            mapOf("ProductStatistics" to mapOf("ProductId" to p.str("sku"), "ReviewStatistics" to mapOf(
                "AverageOverallRating" to (p.get("rating")?.asFloat ?: 0f),
                "TotalReviewCount" to (p.get("reviews")?.asInt ?: 0),
                "OverallRatingRange" to 5)))
        }
        return Reply.ok(mapOf("Limit" to asked.size, "Offset" to 0, "TotalResults" to results.size, "Locale" to "en_US",
            "Results" to results, "HasErrors" to false))
    }

    /**
     * ProductsListResponse (LanvelorApi.getProducts "product-list-screens/CONTEXT&lang=LANG"): the
     * search parameters of a category's product list, a filter on its category; an unknown
     * category is refused with 404.
     */
    private fun productList(state: ServerState, call: Call): Reply {
        refused(state, call)?.let { return it }
        val slug = call.params["context"].orEmpty().substringBefore('&')
        val known = state.catalogue("products").any { it.asJsonObject.str("category") == slug }
        if (!known) return Reply.error(404, "Unknown product list", "LIST_NOT_FOUND")
        return Reply.ok(JsonObject().apply {
            addProperty("category_path", slug)
            add("screen", JsonArray())
            add("algolia_query", JsonObject().apply {
                addProperty("filters", "$CATEGORY_ATTRIBUTE:\"$slug\"")
                addProperty("hitsPerPage", 20)
            })
        })
    }

    private val LANVELOR_HOSTS = listOf("postman.pharmacy.example")

    /** 401 unless the Authorization is a signed-in user's live id token or the guest token. */
    private fun refused(state: ServerState, call: Call): Reply? {
        val auth = call.header("Authorization")
        if (state.isKey("getSaToken", auth) || state.userOf(ServerState.TokenKind.ID, call.bearer()) != null) return null
        return Reply.error(401, "The token is invalid or expired", "INVALID_TOKEN")
    }

    /**
     * CategoryResponse (LanvelorApi.getCategories): the side menu holds one category per seeded
     * product category (ids from 1 in seed order); the screen of the asked category_id (the first
     * when none) is one grid with that category, whose url and context are its slug (its product list).
     */
    private fun categories(state: ServerState, call: Call): Reply {
        refused(state, call)?.let { return it }
        val slugs = state.catalogue("products").map { it.asJsonObject.str("category") }.filter { it.isNotEmpty() }.distinct()
        val asked = call.query["category_id"]?.toIntOrNull()
        if (asked != null && asked !in 1..slugs.size) return Reply.error(404, "Unknown category", "CATEGORY_NOT_FOUND")
        val selected = asked ?: 1
        fun title(slug: String) = slug.split('-').joinToString(" ").replaceFirstChar { it.titlecase(Locale.ROOT) }
        return Reply.ok(JsonObject().apply {
            add("categories", JsonArray().apply {
                slugs.forEachIndexed { i, slug ->
                    add(JsonObject().apply {
                        addProperty("id", i + 1)
                        addProperty("name", title(slug))
                        addProperty("color", "#0A7B83")
                    })
                }
            })
            addProperty("category_id", selected)
            add("screen", JsonArray().apply {
                if (slugs.isNotEmpty()) {
                    val slug = slugs[selected - 1]
                    add(JsonObject().apply {
                        addProperty("type", "categories")
                        add("config", JsonObject().apply {
                            addProperty("title", title(slug))
                            addProperty("columns", 2)
                            addProperty("opens_at", "search")
                            add("deep_link_params", JsonObject())
                        })
                        add("data", JsonObject().apply {
                            add("images", JsonArray())
                            add("categories", JsonArray().apply {
                                add(JsonObject().apply {
                                    addProperty("id", selected)
                                    addProperty("name", title(slug))
                                    addProperty("image", "https://www.shop.example/media/category/$slug.jpg")
                                    addProperty("url", slug)
                                    addProperty("context", slug)
                                    addProperty("opens_at", "search")
                                })
                            })
                        })
                    })
                }
            })
        })
    }

    private fun query(state: ServerState, call: Call): Reply {
        if (!call.host.endsWith("algolia.net")) return Reply.error(404, "No route for ${call.host}/${call.path}")
        // Algolia also answers on APPID.algolia.net and the APPID-1 to APPID-3 algolianet.com
        // fallback hosts. Here only APPID-dsn.algolia.net is accepted: other algolia.net hosts get
        // 403 and algolianet.com hosts get 404.
        if (call.host != "${state.keys["getAlgoliaAppId"].orEmpty().lowercase()}-dsn.algolia.net"
            || !state.isKey("getAlgoliaAppId", call.header("X-Algolia-Application-Id"))
            || !state.isKey("getAlgoliaApiKey", call.header("X-Algolia-API-Key"))) {
            return Reply(403, mapOf("message" to "Invalid Application-ID or API key", "status" to 403))
        }
        val params = LocalServer.parseForm(call.json().get("params")?.asString)
        val text = params["query"].orEmpty().trim().lowercase(Locale.ROOT)
        val bySku = params["restrictSearchableAttributes"]?.contains("sku") == true
        val index = call.params["index"].orEmpty()

        var products = state.catalogue("products").map { it.asJsonObject }
            .filter { matches(it, text, bySku) }
            .filter { matchesFilters(it, params["filters"].orEmpty()) }
        // An Algolia replica sorts by its configured ranking, whatever its name. Here the order
        // comes only from the index name holding price or name together with _asc or _desc. Any
        // other index keeps seed order.
        products = when {
            index.endsWith("_asc") && "price" in index -> products.sortedBy { price(it) }
            index.endsWith("_desc") && "price" in index -> products.sortedByDescending { price(it) }
            index.endsWith("_asc") && "name" in index -> products.sortedBy { it.str("name") }
            index.endsWith("_desc") && "name" in index -> products.sortedByDescending { it.str("name") }
            else -> products
        }

        // Algolia caps hitsPerPage at 1000. Here any positive value is used as sent.
        val perPage = params["hitsPerPage"]?.toIntOrNull() ?: 20
        val page = params["page"]?.toIntOrNull() ?: 0
        // Algolia returns a queryID only when clickAnalytics is true. Here every reply gets a new
        // one.
        val queryId = UUID.randomUUID().toString().replace("-", "")
        val pageHits = if (perPage <= 0) emptyList() else products.drop(page * perPage).take(perPage)
        return Reply.ok(JsonObject().apply {
            addProperty("queryID", queryId)
            add("hits", JsonArray().apply { pageHits.forEach { add(hit(it, queryId)) } })
            addProperty("nbHits", products.size)
            addProperty("nbPages", if (perPage <= 0) 0 else (products.size + perPage - 1) / perPage)
            addProperty("page", page)
            addProperty("hitsPerPage", perPage)
            // Algolia returns facets only for the attributes named in the facets parameter, and
            // facets_stats only for numeric ones among them. Here category and brand counts and
            // price stats over all matches are always sent.
            add("facets", facets(products))
            if (products.isNotEmpty()) add("facets_stats", JsonObject().apply {
                add(PRICE_ATTRIBUTE, JsonObject().apply {
                    addProperty("min", products.minOf { price(it) })
                    addProperty("max", products.maxOf { price(it) })
                    addProperty("avg", products.sumOf { price(it) } / products.size)
                })
            })
        })
    }

    /** A sku lookup matches the sku or the barcode exactly; a text query matches every word of the name, sku or brand. */
    private fun matches(p: JsonObject, text: String, bySku: Boolean): Boolean {
        // Algolia returns every record for an empty query, even with restrictSearchableAttributes.
        // Here an empty sku lookup matches nothing.
        if (text.isEmpty()) return !bySku
        // Algolia would match these words against the sku by word prefix, with typo tolerance, and
        // would not search the barcode unless it is listed. Here a word must equal the sku or the
        // barcode, case ignored.
        if (bySku) return text.split(' ').filter { it.isNotEmpty() }
            .any { it == p.str("sku").lowercase(Locale.ROOT) || it == p.str("barcode").lowercase(Locale.ROOT) }
        // Algolia matches query words at word starts, with typo tolerance, and ranks hits by
        // relevance. Here each word need only appear anywhere inside this joined text, so "tamol"
        // matches "paracetamol". Hits keep seed order.
        val hay = listOf(p.str("name"), p.str("sku"), p.str("barcode"), p.str("brand"), p.str("category"))
            .joinToString(" ").lowercase(Locale.ROOT)
        return text.split(' ').filter { it.isNotEmpty() }.all { it in hay }
    }

    /** Terms joined with AND must all hold; within a term, parts joined with OR need one to hold. */
    private fun matchesFilters(p: JsonObject, filters: String): Boolean {
        if (filters.isBlank()) return true
        // Algolia parses filters as a boolean expression that also takes NOT and numeric
        // comparisons such as price < 10. Here the text is only split on " AND " and " OR ", so
        // those forms match nothing.
        return filters.split(" AND ").all { group ->
            group.split(" OR ").any { term -> matchesTerm(p, term.trim().trim('(', ')')) }
        }
    }

    private fun matchesTerm(p: JsonObject, term: String): Boolean {
        val attr = term.substringBefore(':').trim()
        val value = term.substringAfter(':', "").trim().trim('"', '\'')
        val range = Regex("""^(-?[\d.]+)\s+TO\s+(-?[\d.]+)$""").find(value)
        if (range != null) {
            // Algolia applies a TO range to any numeric attribute. Here only attributes whose name
            // starts with price can match a range; any other never matches.
            val v = if (attr == PRICE_ATTRIBUTE || attr.startsWith("price")) price(p) else return false
            return v >= range.groupValues[1].toDouble() && v <= range.groupValues[2].toDouble()
        }
        return attributeValues(p, attr).any { it.equals(value, ignoreCase = true) }
    }

    private fun attributeValues(p: JsonObject, attr: String): List<String> = when (attr) {
        CATEGORY_ATTRIBUTE, "category", "categories" -> listOf(p.str("category"))
        BRAND_ATTRIBUTE, "brand" -> listOf(p.str("brand"))
        "sku" -> listOf(p.str("sku"))
        else -> listOf(p.str(attr))
    }.filter { it.isNotEmpty() }

    private fun facets(products: List<JsonObject>): JsonObject = JsonObject().apply {
        fun facet(name: String, values: List<String>) {
            val counts = values.filter { it.isNotEmpty() }.groupingBy { it }.eachCount()
            if (counts.isNotEmpty()) add(name, JsonObject().apply { counts.forEach { (k, v) -> addProperty(k, v) } })
        }
        facet(CATEGORY_ATTRIBUTE, products.map { it.str("category") })
        facet(BRAND_ATTRIBUTE, products.map { it.str("brand") })
    }

    /** A seeded product as a search hit: price in SAR, stock as quantity and the sold-out flag. */
    private fun hit(p: JsonObject, queryId: String): JsonObject = JsonObject().apply {
        val sku = p.str("sku")
        val stock = p.get("stock")?.asInt ?: 0
        addProperty("objectID", sku)
        addProperty("sku", sku)
        addProperty("name", p.str("name"))
        addProperty("url", "https://www.shop.example/en/$sku.html")
        addProperty("image_url", "https://www.shop.example/media/$sku.jpg")
        addProperty("thumbnail_url", "https://www.shop.example/media/thumb/$sku.jpg")
        addProperty(BRAND_ATTRIBUTE, p.str("brand"))
        add(CATEGORY_ATTRIBUTE, JsonArray().apply { add(p.str("category")) })
        add("price", JsonObject().apply {
            add("SAR", JsonObject().apply {
                addProperty("default", price(p))
                addProperty("default_formated", String.format(Locale.ROOT, "%.2f %s", price(p), p.str("currency").ifEmpty { "SAR" }))
                addProperty("default_original_formated", "")
                addProperty("special_from_date", false)
                addProperty("special_to_date", false)
            })
        })
        addProperty("quantity", stock.toString())
        addProperty("max_qty", stock)
        addProperty("visibility_search", 1)
        addProperty("rx_items", "no")
        addProperty("sold_out", if (stock <= 0) "yes" else "no")
        addProperty("limited_stock", if (stock in 1..20) "yes" else "no")
        addProperty("queryID", queryId)
    }

    private fun price(p: JsonObject): Double = p.get("price")?.asDouble ?: 0.0

    private fun JsonObject.str(name: String): String =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
}
