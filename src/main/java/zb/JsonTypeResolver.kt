/*
 * Process-wide filter list; setFilters replaces it only while it is null or empty, so the first
 * non-empty list stays.
 */
package zb

import com.jalnonix.main.data.remote.response.AppLaunchResponse

object JsonTypeResolver {

    var filters: List<AppLaunchResponse.Filter>? = null
        private set

    fun setFilters(searchFilters: List<AppLaunchResponse.Filter>) {
        if (filters.isNullOrEmpty()) {
            filters = searchFilters
        }
    }
}
