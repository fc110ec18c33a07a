/*
 * Stateless singleton implementing d_2 with Unit; it prints as its own name.
 */
package app.websocket2

import pk.d_2

object WebSocketCapability : d_2<Unit> {
    override fun toString(): String = "WebSocketCapability"
}
