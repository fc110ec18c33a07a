/*
 * Generic wrapper pairing a nullable payload with a result string.
 */
package app.benefits

class ApiResponse<T>(
    val data: T?,
    val result: String
)
