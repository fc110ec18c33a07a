/*
 * Implements an OkHttp interceptor that sends each request on down the chain and returns its
 * response unchanged. The builder's collector, retention and enabled calls return it without
 * storing anything.
 */
package cache

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor(
    context: Context,
    collector: Any? = null,
    retentionPeriod: Any? = null,
    networkInterceptor: Any? = null,
    enabled: Any? = null,
) : Interceptor {

    class CacheInterceptorBuilder(val context: Context) {

        fun collector(collector: CacheConfig): CacheInterceptorBuilder = this

        fun retention(retentionPeriod: Long): CacheInterceptorBuilder = this

        fun enabled(enabled: Boolean): CacheInterceptorBuilder = this

        fun build(): CacheInterceptor {
            // Only the context is passed, so the other constructor parameters keep their null
            // defaults.
            return CacheInterceptor(context)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        return response
    }

}
