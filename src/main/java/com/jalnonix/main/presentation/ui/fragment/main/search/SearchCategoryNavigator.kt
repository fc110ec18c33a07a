/*
 * Four-argument callback for choosing a category. It always requests recommendations for the
 * category name, and opens a new search only when the flag is false.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

import com.jalnonix.main.R
import app.core.ui.replaceFragment

internal class SearchCategoryNavigator(private val fragment: SearchFragment) : Function4<String, String, Int, Boolean, Unit> {

    private fun navigateToCategory(webUrl: String, catName: String, transactionId: Int, b: Boolean) {
        requestRecommendationsOf(fragment, catName)
        if (!b) {
            // The new SearchFragment keeps the current category, uses the category name as its
            // query, and replaces the content of the full-screen container.
            fragment.replaceFragment(SearchFragment.newInstance(category = fragment.category, query = catName, transactionId = transactionId), R.id.fullFragmentContainer)
        }
    }

    override fun invoke(p1: String, p2: String, p3: Int, p4: Boolean) { navigateToCategory(p1, p2, p3, p4) }
}
