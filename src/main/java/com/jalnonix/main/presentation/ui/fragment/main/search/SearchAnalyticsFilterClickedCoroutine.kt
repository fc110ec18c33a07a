/*
 * Sends a filter-clicked analytics event from the search view model. The event carries the index
 * name as the category, the query as the search term and each filter converted with toFacet.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

import analytics.PlpEventType
import analytics.TrackingEventType
import filters.SearchFilters
import app.analytics2.AnalyticsEvent

fun SearchViewModel.analyticsFilterClickedEvent(filters: List<SearchFilters.FilterItem>, query: String, indexName: String) {
    // An empty filter list sends nothing, so a click that leaves no filters selected is never
    // tracked.
    if (filters.isNotEmpty()) {
        this@analyticsFilterClickedEvent.trackEvent(
            event = AnalyticsEvent.FilterClickedEvent(
                eventName = PlpEventType.FILTER_CLICKED.key,
                categoryName = indexName,
                searchTerm = query,
                filterAttributes = filters.map { it.toFacet() },
            ), type = TrackingEventType.FILTER_CLICKED
        )
    }
}
