/*
 * Service contract that extends BaseService with one suspending call returning a list of untyped
 * items.
 */
package app.api

import app.base.BaseService

interface ApiService : BaseService {
    suspend fun fetchList(): List<Any>
}
