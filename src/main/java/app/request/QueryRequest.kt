/*
 * Mutable request holder with optional time bounds, a JSON filter and two string-keyed maps.
 */
package app.request

import kotlinx.serialization.json.JsonObject

class QueryRequest {
    var startTime: Long? = null

    var endTime: Long? = null

    var filter: JsonObject? = null

    val queryParams: Map<String, Any> = mutableMapOf()

    val extraFields: MutableMap<String, Any> = mutableMapOf()
}
