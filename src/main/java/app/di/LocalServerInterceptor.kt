/*
 * Reads the system property on every request, so setting or clearing it takes effect on the next
 * call without rebuilding the client. intercept and the String overload both funnel into the
 * HttpUrl rewrite, which builds the new URL and skips URLs already pointed at the server.
 */
package app.di

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the server named by the system property [PROPERTY] (for example
 * http://127.0.0.1:8080) instead of its own host. The original URL is kept whole in the path,
 * https://www.shop.example/en/sso/ajax/login becoming
 * http://127.0.0.1:8080/https://www.shop.example/en/sso/ajax/login, so the server can route on
 * host and path and the URL checks in the authenticators still find the original text.
 * With the property unset, requests pass unchanged.
 */
class LocalServerInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = System.getProperty(PROPERTY)
        if (server.isNullOrBlank()) return chain.proceed(request)
        // toHttpUrl throws IllegalArgumentException when the property is not an http or https URL.
        // Only the server's scheme, host and port are used from it.
        val target = rewrite(request.url, server.trimEnd('/').toHttpUrl())
            ?: return chain.proceed(request)
        // Callers above this interceptor see the request they sent.
        return chain.proceed(request.newBuilder().url(target).build())
            .newBuilder().request(request).build()
    }

    companion object {
        const val PROPERTY = "jalnonix.server"

        /**
         * Null when the URL already points at the server, so a request retried through the chain
         * is not wrapped twice.
         */
        fun rewrite(url: HttpUrl, server: HttpUrl): HttpUrl? {
            if (url.host == server.host && url.port == server.port) return null
            val original = StringBuilder().append(url.scheme).append("://").append(url.host)
            if (url.port != HttpUrl.defaultPort(url.scheme)) original.append(':').append(url.port)
            original.append(url.encodedPath)
            url.encodedQuery?.let { original.append('?').append(it) }
            // The server's port is always written, even when it is the default. Any path in the
            // property value is dropped, and the original's fragment and user info are not carried
            // over.
            return "${server.scheme}://${server.host}:${server.port}/$original".toHttpUrl()
        }

        /** [url] as the app's OkHttp clients send it, for the code that opens its own connections. */
        @JvmStatic
        fun rewrite(url: String): String {
            val server = System.getProperty(PROPERTY)
            if (server.isNullOrBlank()) return url
            return rewrite(url.toHttpUrl(), server.trimEnd('/').toHttpUrl())?.toString() ?: url
        }
    }
}
