/*
 * Callback that, when invoked, applies the keyword, then the position, then the offset to the
 * fragment, and finally restores the fragment's location.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

internal class SearchApplyAndRefreshAction(private val fragment: SearchFragment, private val query: String, private val position: Int, private val offset: Int) :
    Function0<Unit> {
    override fun invoke() {
        applyKeyword(fragment, query)
        applyPosition(fragment, position)
        setOffsetOf(fragment, offset)
        restoreLocationOf(fragment)
    }
}
