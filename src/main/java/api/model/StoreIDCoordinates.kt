/*
 * Request body nesting search_criteria, filter groups and field/value filters that carry Double
 * values.
 */
package api.model

data class StoreIDCoordinates(var search_criteria: SearchCriteria) {

    data class SearchCriteria(var filter_groups: List<Filters>) {
        data class Filters(var filters: List<Filter>) {
            data class Filter(var field: String, var value: Double)
        }
    }
}
