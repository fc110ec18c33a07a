/*
 * Function object that turns any CharSequence into a String through toString.
 */
package com.jalnonix.main.presentation.ui.fragment.main.search

internal object SearchCharSequenceToString : Function1<CharSequence, String> {
    override fun invoke(it: CharSequence): String = it.toString()
}
