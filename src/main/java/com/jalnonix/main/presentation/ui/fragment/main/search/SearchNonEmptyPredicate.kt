/*
 * Predicate that is true for any string of one or more characters, so a string of only spaces also
 * passes.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

internal object SearchNonEmptyPredicate : Function1<String, Boolean> {
    override fun invoke(it: String): Boolean = it.isNotEmpty()
}
