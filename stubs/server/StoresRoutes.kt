/*
 * Stores and delivery routes of the stand-in for the app's servers (see LocalServer): the seeded
 * stores for pickup and home delivery, nearest first from the lat/lng asked (ErxApi), their time
 * slots, the map service's place search, place details and geocoding (PlacesApi), and each user's
 * address book, delivery method and nearest pickup store (MagentoApi), kept in memory. A stand-in, not the servers.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.server.ServerState.TokenKind
import stubs.server.ServerState.User
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object StoresRoutes {

    private val ERX_HOSTS = listOf("eprescription.pharmacy.example")
    private val MAPS_HOSTS = listOf("maps.googleapis.com")
    private val SHOP_HOSTS = listOf("www.pharmacy.example")

    /** Address book and delivery method per card number, for each running server's state. */
    private val booksByState = java.util.WeakHashMap<ServerState, ConcurrentHashMap<String, Book>>()

    private fun books(state: ServerState) = synchronized(booksByState) { booksByState.getOrPut(state) { ConcurrentHashMap() } }

    private class Book {
        val addresses = mutableListOf<JsonObject>()
        var method: String? = null
        var addressId: String? = null
        var storeId: String? = null
    }

    fun register(server: LocalServer) {
        val state = server.state
        for (prefix in listOf("", "uae/")) {
            val base = "${prefix}backend/api/v2/eprescription/stores"
            server.route("GET", ERX_HOSTS, "$base/pickup") { pickup(state, it) }
            server.route("GET", ERX_HOSTS, "$base/nearest") { nearest(state, it) }
            server.route("GET", ERX_HOSTS, "$base/{storeId}/timeslots") { timeSlots(state, it) }
        }
        server.route("GET", MAPS_HOSTS, "maps/api/place/autocomplete/json") { predictions(state, it) }
        server.route("GET", MAPS_HOSTS, "maps/api/place/details/json") { details(state, it) }
        server.route("GET", MAPS_HOSTS, "maps/api/geocode/json") { geocode(state, it) }
        server.route("GET", SHOP_HOSTS, "{lang}/rest/V1/customers/me/addresses") { addresses(state, it) }
        server.route("POST", SHOP_HOSTS, "{lang}/rest/V1/customers/me/delivery-method") { addAddress(state, it) }
        server.route("PUT", SHOP_HOSTS, "{lang}/rest/V1/customers/me/delivery-method") { updateMethod(state, it) }
        server.route("POST", SHOP_HOSTS, "{lang}/rest/V1/jalnonixShopfinderShop/nearest") { shopfinderNearest(state, it) }
    }

    /** An expired or unknown id token is refused with 401, as the home routes do. */
    private fun idUser(state: ServerState, call: Call): Pair<User?, Reply?> {
        val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
        val user = state.userOf(TokenKind.ID, token)
        if (user == null && token.startsWith("id-")) {
            return null to Reply.error(401, "The id token is invalid or expired", "INVALID_TOKEN")
        }
        return user to null
    }

    private fun customer(state: ServerState, call: Call): User? {
        val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim()
        return state.userOf(TokenKind.CUSTOMER, token) ?: state.userOf(TokenKind.ID, token)
    }

    private fun stores(state: ServerState): List<JsonObject> = state.catalogue("stores").map { it.asJsonObject }

    private fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) *
            Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2)
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }

    /** The seeded stores that offer [service], nearest first from the call's lat and lng. */
    private fun nearby(state: ServerState, call: Call, service: String): List<JsonObject>? {
        val lat = call.query["lat"]?.toDoubleOrNull() ?: return null
        val lng = call.query["lng"]?.toDoubleOrNull() ?: return null
        return stores(state).filter { it.get(service)?.asBoolean == true }
            .map { it to km(lat, lng, it.get("latitude").asDouble, it.get("longitude").asDouble) }
            .sortedBy { it.second }
            .map { (store, distance) -> storeResponse(store, distance, call.query) }
    }

    /**
     * StoresResponse; each items[sku] quantity asked for pickup is answered from the store's seeded
     * stock (none of a sku it does not hold), and the store is "partial" when one falls short.
     */
    private fun storeResponse(store: JsonObject, distance: Double, query: Map<String, String>): JsonObject {
        val items = JsonArray()
        val stock = store.getAsJsonObject("stock")
        query.filterKeys { it.startsWith("items[") }.forEach { (key, quantity) ->
            val sku = key.removePrefix("items[").removeSuffix("]")
            val requested = quantity.toIntOrNull() ?: 0
            val available = minOf(requested, stock?.get(sku)?.asInt ?: 0)
            items.add(JsonObject().apply {
                addProperty("reference", sku)
                addProperty("requested", requested)
                addProperty("available", available)
                addProperty("is_available", available >= requested)
            })
        }
        val short = items.any { !it.asJsonObject.get("is_available").asBoolean }
        val reference = store.get("id").asString
        return JsonObject().apply {
            addProperty("id", reference.filter { it.isDigit() }.toIntOrNull() ?: 0)
            addProperty("reference", reference)
            addProperty("lat", store.get("latitude").asDouble)
            addProperty("lng", store.get("longitude").asDouble)
            addProperty("name", store.get("name").asString)
            addProperty("address_1", store.get("city").asString)
            addProperty("address_2", store.get("country").asString)
            addProperty("hours", "${store.get("open").asString} - ${store.get("close").asString}")
            addProperty("phone", store.get("phone").asString)
            addProperty("distance", String.format(Locale.US, "%.1f km", distance))
            addProperty("item_availability", if (items.size() == 0) "" else if (short) "partial" else "full")
            add("items", items)
            addProperty("is_ez_pill", false)
        }
    }

    private fun apiResponse(data: Any?) = JsonObject().apply {
        add("data", LocalServer.gson.toJsonTree(data))
        addProperty("result", "success")
    }

    private fun pickup(state: ServerState, call: Call): Reply {
        idUser(state, call).second?.let { return it }
        val list = nearby(state, call, "pickup") ?: return Reply.error(400, "lat and lng are required", "INVALID_LOCATION")
        return Reply.ok(apiResponse(list))
    }

    private fun nearest(state: ServerState, call: Call): Reply {
        idUser(state, call).second?.let { return it }
        val list = nearby(state, call, "delivery") ?: return Reply.error(400, "lat and lng are required", "INVALID_LOCATION")
        val store = list.firstOrNull() ?: return Reply.error(404, "No store delivers here", "NO_STORE")
        return Reply.ok(apiResponse(store))
    }

    /**
     * SearchRequest with latitude, longitude and can_collect filters: the id of the nearest store,
     * among those offering pickup when can_collect is 1, as a JSON string; false when none is.
     */
    private fun shopfinderNearest(state: ServerState, call: Call): Reply {
        idUser(state, call).second?.let { return it }
        val filters = call.json().getAsJsonObject("searchCriteria")?.getAsJsonArray("filter_groups")
            ?.flatMap { it.asJsonObject.getAsJsonArray("filters") ?: JsonArray() }
            ?.associate { it.asJsonObject.get("field").asString to it.asJsonObject.get("value").asDouble }.orEmpty()
        val lat = filters["latitude"] ?: return Reply.error(400, "latitude is required")
        val lng = filters["longitude"] ?: return Reply.error(400, "longitude is required")
        val store = stores(state).filter { filters["can_collect"] != 1.0 || it.get("pickup")?.asBoolean == true }
            .minByOrNull { km(lat, lng, it.get("latitude").asDouble, it.get("longitude").asDouble) }
            ?: return Reply.ok("false")
        return Reply.ok(LocalServer.gson.toJson(store.get("id").asString))
    }

    /** The next three days, with a morning and an evening slot each. */
    private fun timeSlots(state: ServerState, call: Call): Reply {
        idUser(state, call).second?.let { return it }
        val reference = call.params["storeId"].orEmpty()
        if (stores(state).none { it.get("id").asString == reference || it.get("id").asString.filter { c -> c.isDigit() } == reference }) {
            return Reply.error(404, "Unknown store", "NO_STORE")
        }
        val day = java.time.LocalDate.now()
        val days = (1..3).map { offset ->
            val date = day.plusDays(offset.toLong())
            mapOf(
                "date" to date.toString(),
                "day" to date.dayOfWeek.name.lowercase().replaceFirstChar { it.uppercase() },
                "time_slots" to listOf(
                    mapOf("id" to offset * 10 + 1, "starts_at" to "09:00", "ends_at" to "13:00", "name" to "Morning"),
                    mapOf("id" to offset * 10 + 2, "starts_at" to "17:00", "ends_at" to "21:00", "name" to "Evening")
                )
            )
        }
        return Reply.ok(apiResponse(days))
    }

    /** Places are the seeded stores' spots: place id "place-" + store id. */
    private fun placeOf(state: ServerState, placeId: String?): JsonObject? =
        stores(state).firstOrNull { "place-" + it.get("id").asString == placeId }

    private fun describe(store: JsonObject) =
        "${store.get("name").asString}, ${store.get("city").asString}, ${store.get("country").asString}"

    /** The maps service answers only a request that carries the app's maps key. */
    private fun refused(state: ServerState, call: Call): Reply? =
        if (state.isKey("getGoogleMapsKey", call.query["key"])) null
        else Reply(401, mapOf("error_message" to "The provided API key is invalid.", "status" to "REQUEST_DENIED"))

    private fun predictions(state: ServerState, call: Call): Reply {
        // A key that is not accepted gets HTTP 401 here. The Google Maps web services answer a bad
        // key with HTTP 200 and put REQUEST_DENIED in the body's status.
        refused(state, call)?.let { return it }
        // Unlike Google's Place Autocomplete, which searches real places, predictions come only
        // from seeded stores whose "name, city, country" text holds the input. An empty input
        // always gives ZERO_RESULTS, and the country filter reads only what follows "country:" in
        // components.
        val input = call.query["input"].orEmpty().trim().lowercase()
        val country = call.query["components"]?.substringAfter("country:")?.uppercase()
        val list = stores(state)
            .filter { country.isNullOrEmpty() || it.get("country").asString == country }
            .filter { input.isNotEmpty() && describe(it).lowercase().contains(input) }
            .map {
                val id = "place-" + it.get("id").asString
                mapOf("description" to describe(it), "place_id" to id, "id" to id, "reference" to id)
            }
        return Reply.ok(mapOf("predictions" to list, "status" to if (list.isEmpty()) "ZERO_RESULTS" else "OK"))
    }

    private fun geometry(lat: Double, lng: Double) = mapOf("location" to mapOf("lat" to lat, "lng" to lng))

    private fun details(state: ServerState, call: Call): Reply {
        refused(state, call)?.let { return it }
        val store = placeOf(state, call.query["placeid"])
            ?: return Reply.ok(mapOf("result" to null, "status" to "NOT_FOUND"))
        return Reply.ok(mapOf(
            "result" to mapOf(
                "place_id" to call.query["placeid"],
                "name" to store.get("name").asString,
                "formatted_address" to describe(store),
                "geometry" to geometry(store.get("latitude").asDouble, store.get("longitude").asDouble)
            ),
            "status" to "OK"
        ))
    }

    /** latlng: the seeded store nearest the point names the street and city; address: a store whose text holds it. */
    private fun geocode(state: ServerState, call: Call): Reply {
        refused(state, call)?.let { return it }
        val latlng = call.query["latlng"]?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }
        val address = call.query["address"]?.trim()?.lowercase()
        // Unlike the Geocoding API, which looks up real addresses, every result is built from one
        // seeded store. For latlng it is the store nearest the point, and the geometry is the
        // point asked. For address it is the first store whose text holds it, and the geometry is
        // that store's.
        val (store, lat, lng) = when {
            latlng != null && latlng.size == 2 -> {
                val s = stores(state).minByOrNull {
                    km(latlng[0], latlng[1], it.get("latitude").asDouble, it.get("longitude").asDouble)
                }
                Triple(s, latlng[0], latlng[1])
            }
            !address.isNullOrEmpty() -> {
                val s = stores(state).firstOrNull { describe(it).lowercase().contains(address) }
                Triple(s, s?.get("latitude")?.asDouble ?: 0.0, s?.get("longitude")?.asDouble ?: 0.0)
            }
            else -> Triple(null, 0.0, 0.0)
        }
        if (store == null) return Reply.ok(mapOf("results" to emptyList<Any>(), "status" to "ZERO_RESULTS"))
        fun component(name: String, vararg types: String) = mapOf("long_name" to name, "short_name" to name, "types" to types.toList())
        val city = store.get("city").asString
        val country = store.get("country").asString
        // The street number is derived from the point rather than found. For example, lat 24.7 and
        // lng 46.7 give 247000 + 467000 = 714000, then 714000 % 9000 = 3000, plus 1000 gives 4000.
        // The route is the nearest store's name without " Pharmacy", plus " Street".
        return Reply.ok(mapOf(
            "results" to listOf(mapOf(
                "geometry" to geometry(lat, lng),
                "address_components" to listOf(
                    // A building number from the point and the street named after the nearest store.
                    component((Math.abs(Math.round(lat * 1e4) + Math.round(lng * 1e4)) % 9000 + 1000).toString(), "street_number"),
                    component(store.get("name").asString.removeSuffix(" Pharmacy") + " Street", "route"),
                    component(city, "locality", "political"),
                    component(city, "administrative_area_level_1", "political"),
                    mapOf("long_name" to Locale("", country).getDisplayCountry(Locale.ENGLISH), "short_name" to country,
                        "types" to listOf("country", "political"))
                )
            )),
            "status" to "OK"
        ))
    }

    /** List<DeliveryMethodResponse>: one entry with the user's addresses and preferred method. */
    private fun addresses(state: ServerState, call: Call): Reply {
        val user = customer(state, call) ?: return Reply.error(401, "The consumer isn't authorized to access %resources.")
        return Reply.ok(listOf(bookResponse(books(state).getOrPut(user.cardNumber) { Book() })))
    }

    private fun bookResponse(book: Book): JsonObject = JsonObject().apply {
        add("addresses", JsonArray().apply { book.addresses.forEach { add(it) } })
        add("preferred_method", JsonObject().apply {
            addProperty("preferred_shipping_method", book.method)
            add("preferred_shipping_address", book.addresses.firstOrNull { it.get("entity_id").asString == book.addressId })
            addProperty("preferred_shipping_address_id", book.addressId)
            addProperty("preferred_store_id", book.storeId)
        })
    }

    /** AddDeliveryMethod: saves a new address, or replaces the one whose id is given. */
    private fun addAddress(state: ServerState, call: Call): Reply {
        val user = customer(state, call) ?: return Reply.error(401, "The consumer isn't authorized to access %resources.")
        val body = call.json().getAsJsonObject("address") ?: return Reply.error(400, "address is required")
        val street = body.get("street")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        if (street.isBlank()) return Reply.error(400, "\"street\" is required. Enter and try again.")
        val book = books(state).getOrPut(user.cardNumber) { Book() }
        val saved = synchronized(book) {
            val id = body.get("id")?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotEmpty() }
            val entityId = id ?: ((book.addresses.maxOfOrNull { it.get("entity_id").asInt } ?: 0) + 1).toString()
            val address = JsonObject().apply {
                addProperty("entity_id", entityId)
                listOf("city", "region", "street", "longitude", "latitude", "country_id", "store_id", "firstname",
                    "lastname", "email", "telephone", "address_label").forEach { key -> body.get(key)?.let { add(key, it) } }
                addProperty("company", "")
            }
            book.addresses.removeAll { it.get("entity_id").asString == entityId }
            book.addresses.add(address)
            book.addressId = entityId
            address
        }
        return Reply.ok(listOf(saved))
    }

    /**
     * DeliveryMethodUpdate: the preferred method ("bopis" for pickup) and store. For home delivery
     * store_id carries the chosen address's id and extended_store_id the delivering store.
     */
    private fun updateMethod(state: ServerState, call: Call): Reply {
        val user = customer(state, call) ?: return Reply.error(401, "The consumer isn't authorized to access %resources.")
        val data = call.json().getAsJsonObject("customerData") ?: return Reply.error(400, "customerData is required")
        val book = books(state).getOrPut(user.cardNumber) { Book() }
        val id = data.get("store_id")?.takeIf { !it.isJsonNull }?.asString
        synchronized(book) {
            book.method = data.get("delivery_method")?.asString
            if (book.addresses.any { it.get("entity_id").asString == id }) {
                book.addressId = id
                book.storeId = data.get("extended_store_id")?.takeIf { !it.isJsonNull }?.asString
            } else {
                book.storeId = id
            }
        }
        return Reply.ok(listOf(bookResponse(book)))
    }
}
