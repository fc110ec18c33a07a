/*
 * Converts Ktor response errors and other throwables into Algolia exceptions. Each keeps the
 * message and the original as cause, and response errors also keep the HTTP status code.
 */
package app.search2

import com.algolia.search.exception.AlgoliaApiException
import com.algolia.search.exception.AlgoliaClientException
import io.ktor.client.plugins.ResponseException

@Suppress("FunctionName")
internal fun ResponseException.toAlgoliaApiException() =
    AlgoliaApiException(message, this, response.status.value)

@Suppress("FunctionName")
internal fun Throwable.toAlgoliaClientException() =
    AlgoliaClientException(message, this)
