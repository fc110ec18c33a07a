/*
 * Wraps the next registered Retrofit response-body converter so that a body declaring zero length
 * converts to null rather than being parsed; all other bodies go to the delegate.
 */
package app.network.converter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class NullableBodyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Delegate to the next converter registered after this factory
        val delegate: Converter<ResponseBody, *> =
            retrofit.nextResponseBodyConverter<Any>(this, type, annotations)

        // The returned converter keeps the delegate chosen for this type and checks each body's
        // length before handing it on.
        return Converter<ResponseBody, Any?> { body -> convertNonEmpty(delegate, body) }
    }

    private companion object {
        // Empty bodies become null instead of reaching the delegate
        private fun convertNonEmpty(delegate: Converter<ResponseBody, *>, body: ResponseBody): Any? {
            // contentLength() is -1 when the length is unknown, so only a declared length of
            // exactly zero gives null.
            return if (body.contentLength() == 0L) {
                null
            } else {
                delegate.convert(body)
            }
        }
    }
}
