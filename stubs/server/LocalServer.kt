/*
 * Stand-in for the servers the app talks to (its own APIs under example host names, the map places
 * service and the product search service), which can't be reached here. It is a stand-in: one small
 * HTTP server on a free loopback port, with its state in memory, seeded from seed.json beside this
 * file. The app reaches it when the system property jalnonix.server holds its address
 * (app.di.LocalServerInterceptor): each request then arrives with its original URL as the path,
 * /https://HOST/PATH, and is routed on host and path. Each part's routes live in a file of their
 * own here, registered in ROUTE_FILES.
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class LocalServer private constructor(val state: ServerState) {

    private val http: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val routes = mutableListOf<Route>()

    /** The value for the jalnonix.server property, e.g. http://127.0.0.1:40123. */
    val address: String get() = "http://127.0.0.1:${http.address.port}"

    /**
     * Serves [method] requests to any of [hosts] ("*" for every host) whose path matches
     * [pattern]; a {name} segment matches one segment, a final {name...} the rest of the path.
     */
    fun route(method: String, hosts: List<String>, pattern: String, handler: (Call) -> Reply) {
        routes += Route(method, hosts, pattern.trim('/').split('/').filter { it.isNotEmpty() }, handler)
    }

    /** Requests being answered, and when the last one ended (ms). */
    private val active = java.util.concurrent.atomic.AtomicInteger()
    @Volatile private var lastServed = 0L

    /**
     * Stops once the requests in flight are answered and none has come for a moment (at most two
     * seconds), so the app's answers reach it before whoever stopped the server goes on.
     */
    fun stop() {
        val until = System.currentTimeMillis() + 2000
        while (System.currentTimeMillis() < until &&
            (active.get() > 0 || System.currentTimeMillis() - lastServed < 150)) Thread.sleep(20)
        http.stop(0)
        if (System.getProperty(PROPERTY) == address) System.clearProperty(PROPERTY)
    }

    private fun handle(exchange: HttpExchange) {
        active.incrementAndGet()
        try {
            serve(exchange)
        } finally {
            lastServed = System.currentTimeMillis()
            active.decrementAndGet()
        }
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            val call = toCall(exchange)
            val found = routes.firstNotNullOfOrNull { route -> route.match(call)?.let { route to it } }
            if (found == null) Reply.error(404, "No route for ${call.method} ${call.host}/${call.path}")
            else found.first.handler(call.copy(params = found.second))
        } catch (e: Exception) {
            Reply.error(500, e.toString())
        }
        // One line for each request served: method, original URL and status.
        val query = exchange.requestURI.rawQuery?.let { "?$it" } ?: ""
        System.err.println("server: ${exchange.requestMethod} ${exchange.requestURI.rawPath.removePrefix("/")}$query ${reply.status}")
        val bytes = reply.text().toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun toCall(exchange: HttpExchange): Call {
        // /https://www.shop.example/en/sso/ajax/login: scheme, empty segment, host, then the path.
        val raw = exchange.requestURI.rawPath
        val parts = raw.trimStart('/').split('/')
        val wrapped = parts.size >= 3 && parts[0].endsWith(":") && parts[1].isEmpty()
        val host = if (wrapped) parts[2].substringBefore(':')
        else (exchange.requestHeaders.getFirst("Host") ?: "").substringBefore(':')
        val path = (if (wrapped) parts.drop(3) else parts).filter { it.isNotEmpty() }.map { decode(it) }
        val body = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
        val headers = exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.first() }
        return Call(exchange.requestMethod, host, path, parseForm(exchange.requestURI.rawQuery), headers, body, emptyMap())
    }

    private class Route(
        val method: String,
        val hosts: List<String>,
        val pattern: List<String>,
        val handler: (Call) -> Reply
    ) {
        fun match(call: Call): Map<String, String>? {
            if (!method.equals(call.method, ignoreCase = true)) return null
            if ("*" !in hosts && call.host !in hosts) return null
            val params = HashMap<String, String>()
            for ((i, seg) in pattern.withIndex()) {
                if (seg.startsWith("{") && seg.endsWith("...}")) {
                    params[seg.substring(1, seg.length - 4)] = call.segments.drop(i).joinToString("/")
                    return params
                }
                val value = call.segments.getOrNull(i) ?: return null
                if (seg.startsWith("{") && seg.endsWith("}")) params[seg.substring(1, seg.length - 1)] = value
                else if (seg != value) return null
            }
            return if (call.segments.size == pattern.size) params else null
        }
    }

    companion object {
        const val PROPERTY = "jalnonix.server"
        const val KEY_PREFIX = "jalnonix.key."
        val gson: Gson = Gson()

        /** One line per part's route file. */
        private val ROUTE_FILES: List<(LocalServer) -> Unit> = listOf(
            AuthRoutes::register,
            ProfileRoutes::register,
            OrdersRoutes::register,
            HomeRoutes::register,
            DevicesRoutes::register,
            FamilyRoutes::register,
            LoyaltyRoutes::register,
            CouponsRoutes::register,
            SearchRoutes::register,
            StoresRoutes::register,
            ShellRoutes::register,
            ErxRoutes::register,
            ScanCartRoutes::register,
        )

        /**
         * Starts a server on a free loopback port, seeded from [seed] (seed.json by default), and
         * points the app at it through the jalnonix.server property.
         */
        @JvmStatic
        @JvmOverloads
        fun start(seed: File = seedFile()): LocalServer {
            val state = ServerState(JsonParser.parseString(seed.readText()).asJsonObject)
            val server = LocalServer(state)
            ROUTE_FILES.forEach { it(server) }
            server.http.createContext("/") { server.handle(it) }
            server.http.executor = Executors.newCachedThreadPool { r -> Thread(r, "local-server").apply { isDaemon = true } }
            server.http.start()
            System.setProperty(PROPERTY, server.address)
            // What the native-library stand-in (stubs/native-lib) answers for each EncryptedKeys function.
            state.keys.forEach { (name, value) -> System.setProperty(KEY_PREFIX + name, value) }
            return server
        }

        /** stubs/server/seed.json, looked up from the working directory upwards. */
        fun seedFile(): File {
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val f = File(dir, "stubs/server/seed.json")
                if (f.isFile) return f
                dir = dir.parentFile
            }
            error("stubs/server/seed.json not found from ${System.getProperty("user.dir")}")
        }

        fun parseForm(text: String?): Map<String, String> =
            if (text.isNullOrEmpty()) emptyMap()
            else text.split('&').filter { it.isNotEmpty() }.associate {
                decode(it.substringBefore('=')) to decode(it.substringAfter('=', ""))
            }

        private fun decode(s: String): String = URLDecoder.decode(s, "UTF-8")
    }
}

/** One request, with the host and path segments of its original URL. */
data class Call(
    val method: String,
    val host: String,
    val segments: List<String>,
    val query: Map<String, String>,
    /** Header names in lower case. */
    val headers: Map<String, String>,
    val body: String,
    /** Values of the route's {name} segments. */
    val params: Map<String, String>
) {
    val path: String get() = segments.joinToString("/")

    fun header(name: String): String? = headers[name.lowercase()]

    fun form(): Map<String, String> = LocalServer.parseForm(body)

    fun json(): JsonObject = JsonParser.parseString(body.ifBlank { "{}" }).asJsonObject

    fun <T> json(type: Class<T>): T = LocalServer.gson.fromJson(body, type)

    /** The token after "Bearer " in the Authorization header, or null. */
    fun bearer(): String? = header("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
}

/** A response: [body] goes out as JSON through Gson, a String as it is. */
class Reply(
    val status: Int,
    val body: Any?,
    val contentType: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap()
) {
    fun text(): String = when (body) {
        null -> ""
        is String -> body
        is JsonElement -> body.toString()
        else -> LocalServer.gson.toJson(body)
    }

    companion object {
        fun ok(body: Any?) = Reply(200, body)

        /** The error form the app's servers use: status, message and errorCode. */
        fun error(status: Int, message: String, errorCode: String = "", action: String = "") =
            Reply(status, mapOf("status" to "ERROR", "message" to message, "errorCode" to errorCode, "action" to action))
    }
}
