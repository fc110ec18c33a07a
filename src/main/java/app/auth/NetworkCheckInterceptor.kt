/*
 * Abstract OkHttp interceptor that fails each call before sending when the subclass's
 * isNetworkAvailable returns false, throwing IllegalStateException with NETWORK_ISSUE.
 */
package app.auth

import okhttp3.Interceptor
import okhttp3.Response

abstract class NetworkCheckInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        if (!isNetworkAvailable()) {
            throw IllegalStateException(NETWORK_ISSUE)
        }

        // Proceed with the request if the network is available
        return chain.proceed(request)
    }

    abstract fun isNetworkAvailable() : Boolean

    companion object {
        const val NETWORK_ISSUE = "Network is not available"
        const val NETWORK_TIMEOUT = "timeout"
    }

}
