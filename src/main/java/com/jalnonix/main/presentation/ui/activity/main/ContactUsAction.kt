/*
 * Callable that opens the contact page in a WebViewFragment inside MainActivity, titled with the
 * moreContactUs string, picking the URL path segment from the app language and the user's region.
 */
package com.jalnonix.main.presentation.ui.activity.main

import com.jalnonix.main.R
import app.common.LocaleHelper
import app.webview.WebViewFragment

class ContactUsAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        val locale = LocaleHelper.getLanguage(activity)
        // UAE users are sent to the UAE storefront path
        val currentLanguage = if (activity.userManager.isUaeUser()) {
            // For UAE users only "ar" and "en" map to their UAE segments; any other language, for
            // example "fr", falls back to "ar".
            when(locale) {
                "ar" -> "uae_ar"
                "en" -> "uae_en"
                else -> "ar"
            }
        } else locale

        // Non-UAE users get the raw locale as the path segment, so "en" yields ".../en/contact/".
        val address = "https://www.pharmacy.example/$currentLanguage/contact/"

        MainActivity.showFragmentFrom(
            activity,
            fragment = WebViewFragment.newInstance(
                address,
                activity.getString(R.string.moreContactUs)
            )
        )
    }
}
