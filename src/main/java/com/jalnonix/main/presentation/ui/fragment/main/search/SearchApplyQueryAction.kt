/*
 * Zero-argument callback that passes its stored query to applyQuery for the fragment.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

internal class SearchApplyQueryAction(private val fragment: SearchFragment, private val query: String) : Function0<Unit> {
    override fun invoke() { applyQuery(fragment, query) }
}
