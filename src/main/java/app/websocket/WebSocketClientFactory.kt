package app.websocket

import pk.a_2
import pk.g_2

/**
 * Builds a WebSocketClientImpl from a new WebSocketConfig that the caller's block has filled in.
 */
object WebSocketClientFactory : g_2<WebSocketConfig> {
    override fun a(block: WebSocketConfig.() -> Unit): a_2 =
        WebSocketClientImpl(WebSocketConfig().apply(block))
}
