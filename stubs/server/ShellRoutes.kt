/*
 * Start-and-shell routes of the stand-in for the app's servers (see LocalServer): the push token
 * a signed-in user's device registers (LanvelorApi.registerPushToken), kept in memory per user.
 * A stand-in, not the servers.
 */
package stubs.server

import stubs.server.ServerState.TokenKind
import java.util.concurrent.ConcurrentHashMap

object ShellRoutes {

    private val LANVELOR_HOSTS = listOf("postman.pharmacy.example")

    /** The last push token of each user, by card number. */
    val pushTokens: MutableMap<String, String> = ConcurrentHashMap()

    fun register(server: LocalServer) {
        val state = server.state
        server.route("POST", LANVELOR_HOSTS, "postman/public/api/v1/lanvelor/devices/push-token") { pushToken(state, it) }
        server.route("POST", LANVELOR_HOSTS, "uae/postman/public/api/v1/lanvelor/devices/push-token") { pushToken(state, it) }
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
