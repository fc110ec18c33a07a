/*
 * E-prescription and insurance routes of the stand-in for the app's servers (see LocalServer): the
 * member's adherence card and refill medicines, the insurance providers, each user's saved national
 * ids, uploaded prescription and invoice documents, and placing an e-prescription order (ErxApi,
 * PlacesApi.UploadImageApi, ErxOrdersApi), kept in memory. A stand-in, not the servers.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.server.ServerState.TokenKind
import stubs.server.ServerState.User
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object ErxRoutes {

    private val ERX_HOSTS = listOf("eprescription.pharmacy.example")

    /** Providers items (id, reference, name, translations). */
    val PROVIDERS = listOf(
        mapOf("id" to "1", "reference" to "bupa", "name" to "Bupa Arabia", "translations" to emptyList<Any>()),
        mapOf("id" to "2", "reference" to "tawuniya", "name" to "Tawuniya", "translations" to emptyList<Any>()),
        mapOf("id" to "3", "reference" to "medgulf", "name" to "MedGulf", "translations" to emptyList<Any>())
    )

    /** Refill medicines of the adherence card: sku, name, category, price. */
    val REFILL_ITEMS = listOf(
        listOf("R-2001", "Metformin 500 mg, 60 tablets", "Diabetes", 18.50),
        listOf("R-2002", "Amlodipine 5 mg, 30 tablets", "Blood pressure", 22.00),
        listOf("R-2003", "Atorvastatin 20 mg, 30 tablets", "Cholesterol", 41.25),
        listOf("R-2004", "Insulin glargine pen 100 U/ml", "Diabetes", 96.00)
    )

    /** Saved national ids, uploaded documents and placed orders, for each running server's state. */
    private val dataByState = java.util.WeakHashMap<ServerState, Data>()

    private fun data(state: ServerState) = synchronized(dataByState) { dataByState.getOrPut(state) { Data() } }

    class Data {
        /** Card number to its saved national ids (id, number). */
        val nationalIds = ConcurrentHashMap<String, MutableList<Pair<String, String>>>()
        /** Document id to the card number that uploaded it. */
        val documents = ConcurrentHashMap<Long, String>()
        /** Placed orders, as sent (Order bodies), with the card number under "card_number". */
        val orders = java.util.concurrent.CopyOnWriteArrayList<JsonObject>()
        val nextId = AtomicInteger(1000)
    }

    /** The orders placed on [state]'s server, for a test that checks what was sent. */
    fun orders(state: ServerState): List<JsonObject> = data(state).orders

    fun register(server: LocalServer) {
        val state = server.state
        for (prefix in listOf("", "uae/")) {
            val base = "${prefix}backend/api/v2"
            server.route("GET", ERX_HOSTS, "$base/eprescription/adherence") { adherence(state, it) }
            server.route("GET", ERX_HOSTS, "$base/eprescription/insurance/providers") { providers(state, it) }
            server.route("GET", ERX_HOSTS, "$base/eprescription/national-ids") { nationalIds(state, it) }
            server.route("POST", ERX_HOSTS, "$base/eprescription/national-ids") { addNationalId(state, it) }
            server.route("POST", ERX_HOSTS, "$base/eprescription/documents") { upload(state, it) }
            server.route("DELETE", ERX_HOSTS, "$base/eprescription/documents/{id}") { deleteDocument(state, it) }
            server.route("POST", ERX_HOSTS, "$base/{lang}/eprescription/orders") { createOrder(state, it) }
        }
    }

    /** The user of the call's id token; an unknown or expired one is refused with 401. */
    private fun user(state: ServerState, call: Call): Pair<User?, Reply?> {
        val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
        val user = state.userOf(TokenKind.ID, token)
            ?: return null to Reply.error(401, "The id token is invalid or expired", "INVALID_TOKEN")
        return user to null
    }

    private fun apiResponse(data: Any?) = JsonObject().apply {
        add("data", LocalServer.gson.toJsonTree(data))
        addProperty("result", "success")
    }

    /** The e-prescription error form: {"result": "error", "error": {"message": KEY, "code": CODE}}. */
    private fun erxError(status: Int, key: String) = Reply(status, JsonObject().apply {
        addProperty("result", "error")
        add("error", JsonObject().apply {
            addProperty("message", key)
            addProperty("code", status.toString())
        })
    })

    /** AdherenceResponse: the level, refill medicines by category, and media. */
    private fun adherence(state: ServerState, call: Call): Reply {
        user(state, call).second?.let { return it }
        val items = JsonArray()
        REFILL_ITEMS.forEach { (sku, name, category, price) ->
            items.add(JsonObject().apply {
                addProperty("sku", sku as String)
                addProperty("name", name as String)
                addProperty("thumbnail", "https://eprescription.pharmacy.example/media/$sku.png")
                addProperty("category", category as String)
                add("price", JsonObject().apply {
                    addProperty("value", price as Double)
                    addProperty("currency", "SAR")
                })
            })
        }
        val categories = JsonArray().apply { REFILL_ITEMS.map { it[2] as String }.distinct().forEach { add(it) } }
        fun level(reference: String, name: String) = JsonObject().apply {
            addProperty("reference", reference)
            addProperty("name", name)
        }
        return Reply.ok(JsonObject().apply {
            addProperty("adherence", true)
            add("level", JsonObject().apply {
                add("current", level("medium", "Medium"))
                add("next", level("good", "Good"))
                addProperty("top_score", 60)
                addProperty("current_score", 45)
            })
            add("refill_items", JsonObject().apply {
                add("categories", categories)
                add("items", items)
            })
            add("slider_data", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("image", "https://eprescription.pharmacy.example/media/slider-1.png")
                    addProperty("opens_at", "url")
                    addProperty("url", "https://www.pharmacy.example/eprescription")
                })
            })
            add("media", JsonObject().apply {
                addProperty("headline", "Living well with your medicines")
                add("items", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("type", "article")
                        addProperty("category", "Diabetes")
                        addProperty("title", "Taking metformin with meals")
                        addProperty("description", "Why the time of day matters")
                        addProperty("thumbnail", "https://eprescription.pharmacy.example/media/article-1.png")
                        addProperty("opens_at", "url")
                        add("deeplink_params", JsonObject().apply { addProperty("url", "https://www.pharmacy.example/articles/1") })
                    })
                })
            })
        })
    }

    private fun providers(state: ServerState, call: Call): Reply {
        user(state, call).second?.let { return it }
        return Reply.ok(apiResponse(PROVIDERS))
    }

    /** NationalNumbersResponse items: id, customer_id, number. */
    private fun nationalIds(state: ServerState, call: Call): Reply {
        val user = user(state, call).let { (u, error) -> error?.let { return it }; u!! }
        val list = data(state).nationalIds[user.cardNumber].orEmpty()
        val customerId = user.cardNumber.takeLast(6).toIntOrNull() ?: 0
        return Reply.ok(apiResponse(list.map { (id, number) -> mapOf("id" to id, "customer_id" to customerId, "number" to number) }))
    }

    /** The form field national_id: ten digits, not saved before; the reply is the saved id and number. */
    private fun addNationalId(state: ServerState, call: Call): Reply {
        val user = user(state, call).let { (u, error) -> error?.let { return it }; u!! }
        val number = call.form()["national_id"].orEmpty().trim()
        if (number.isEmpty()) return erxError(422, "emptyFieldError")
        if (number.length != 10 || !number.all { it.isDigit() }) return erxError(422, "nationIdLength")
        val data = data(state)
        val list = data.nationalIds.getOrPut(user.cardNumber) { java.util.concurrent.CopyOnWriteArrayList() }
        if (list.any { it.second == number }) return erxError(409, "nationalIdExists")
        val saved = data.nextId.incrementAndGet().toString() to number
        list += saved
        return Reply.ok(apiResponse(mapOf("id" to saved.first, "number" to saved.second)))
    }

    /** A multipart document (part "file", part "type"); the reply is its id and address. */
    private fun upload(state: ServerState, call: Call): Reply {
        val user = user(state, call).let { (u, error) -> error?.let { return it }; u!! }
        if (!call.body.contains("name=\"file\"")) return erxError(422, "emptyFieldError")
        val data = data(state)
        val id = data.nextId.incrementAndGet().toLong()
        data.documents[id] = user.cardNumber
        val pdf = call.body.contains("filename=\"") && call.body.substringAfter("filename=\"").substringBefore('"').endsWith(".pdf")
        val file = "https://eprescription.pharmacy.example/documents/$id" + if (pdf) ".pdf" else ".jpg"
        return Reply.ok(apiResponse(mapOf("id" to id, "file" to file)))
    }

    private fun deleteDocument(state: ServerState, call: Call): Reply {
        val user = user(state, call).let { (u, error) -> error?.let { return it }; u!! }
        val id = call.params["id"]?.toLongOrNull() ?: return erxError(404, "generalError")
        val data = data(state)
        if (data.documents[id] != user.cardNumber) return erxError(404, "generalError")
        data.documents.remove(id)
        return Reply.ok(apiResponse(mapOf("id" to id)))
    }

    /**
     * An Order body: the store must be a seeded store, an insurance order needs a national id and a
     * provider. The reply is a CreateOrderResponse.
     */
    private fun createOrder(state: ServerState, call: Call): Reply {
        val user = user(state, call).let { (u, error) -> error?.let { return it }; u!! }
        val order = call.json()
        fun text(name: String) = order.get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val storeId = text("store_id")
        val store = state.catalogue("stores").map { it.asJsonObject }
            .firstOrNull { it.get("id").asString.filter { c -> c.isDigit() } == storeId || it.get("id").asString == storeId }
            ?: return erxError(422, "generalError")
        if (text("payment_method") == "insurance" && (text("national_number_id").isEmpty() || text("insurance_provider_id").isEmpty())) {
            return erxError(422, "emptyFieldError")
        }
        val data = data(state)
        val id = data.nextId.incrementAndGet()
        data.orders += order.deepCopy().apply { addProperty("card_number", user.cardNumber); addProperty("id", id) }
        val total = order.getAsJsonObject("items")?.entrySet()?.sumOf { (sku, quantity) ->
            (REFILL_ITEMS.firstOrNull { it[0] == sku }?.get(3) as Double? ?: 0.0) * (quantity.asString.toIntOrNull() ?: 0)
        } ?: 0.0
        return Reply.ok(JsonObject().apply {
            addProperty("result", "success")
            add("data", JsonObject().apply {
                addProperty("id", id)
                add("store", JsonObject().apply {
                    addProperty("name", store.get("name").asString)
                    addProperty("phone", store.get("phone").asString)
                    addProperty("address_1", store.get("city").asString)
                })
                addProperty("delivery_slot_from", text("delivery_slot_from"))
                addProperty("delivery_slot_to", text("delivery_slot_to"))
                addProperty("delivery_date", text("delivery_date"))
                addProperty("total", total)
                addProperty("customer_name", "${user.firstName} ${user.lastName}")
                addProperty("type", text("type"))
                addProperty("address", text("address"))
            })
        })
    }
}
