/*
 * Returns its String argument unchanged, acting as an identity mapping for strings.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

internal object SearchStringIdentity : Function1<String, String> {
    override fun invoke(it: String): String = it
}
