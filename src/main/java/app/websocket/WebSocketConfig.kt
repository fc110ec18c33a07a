package app.websocket

import okhttp3.OkHttpClient
import okhttp3.WebSocket
import pk.f

/**
 * Settings for the WebSocket client: an optional OkHttp client and factory, builder tweaks and a
 * ping interval.
 */
class WebSocketConfig : f() {

    var client: OkHttpClient? = null
    var factory: WebSocket.Factory? = null
    /**
     * By default, turns off redirects and enables retry; assigning a new lambda replaces all three
     * settings.
     */
    var builderConfigurer: (OkHttpClient.Builder) -> Unit = {
        it.followRedirects(false)
        it.followSslRedirects(false)
        it.retryOnConnectionFailure(true)
    }
    var pingInterval: Int = 10
}
