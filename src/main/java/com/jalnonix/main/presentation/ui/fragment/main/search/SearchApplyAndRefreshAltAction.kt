/*
 * Runs the same keyword, position and offset steps as the other apply action. It finishes by
 * refreshing the fragment's results instead of restoring its location.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

internal class SearchApplyAndRefreshAltAction(private val fragment: SearchFragment, private val query: String, private val position: Int, private val offset: Int) :
    Function0<Unit> {
    override fun invoke() {
        applyKeyword(fragment, query)
        applyPosition(fragment, position)
        setOffsetOf(fragment, offset)
        refreshResults(fragment)
    }
}
