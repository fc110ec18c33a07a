/*
 * Nests criteria, groups and filters so that Gson writes searchCriteria.filter_groups[].filters[],
 * each with field and value.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * A web store search: every filter of a group must match, as the store's searchCriteria reads it.
 */
data class SearchRequest(@SerializedName("searchCriteria") val searchCriteria: SearchCriteria) {

    data class SearchCriteria(@SerializedName("filter_groups") val filterGroups: List<FilterGroup>) {

        data class FilterGroup(@SerializedName("filters") val filters: List<Filter2>) {

            /**
             * value is a Double, so Gson writes it as a JSON number, e.g. 5.0.
             */
            data class Filter2(
                @SerializedName("field") val field: String,
                @SerializedName("value") val value: Double
            )
        }
    }
}
