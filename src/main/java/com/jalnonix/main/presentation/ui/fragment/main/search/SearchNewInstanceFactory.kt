/*
 * Zero-argument factory that creates a new FilterAdapter on every call.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

import app.search.filter.FilterAdapter

internal object SearchNewInstanceFactory : Function0<FilterAdapter> {
    override fun invoke(): FilterAdapter = FilterAdapter()
}
