/*
 * Builds the store cookie naming the current app language.
 */
package web

import android.content.Context
import app.common.LocaleHelper

fun storeCookie(context: Context): String {
    return "store=${LocaleHelper.getLanguage(context)}; path=/; secure; httponly"
}
