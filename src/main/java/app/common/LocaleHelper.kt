/*
 * Holds the app language in a private preferences file and pushes it into Context resources in two
 * ways. updateResources changes an existing context's configuration in place, while wrap builds a
 * new configuration context and leaves the original alone. Both also set the process-wide default
 * Locale, so later formatting with Locale.getDefault follows the app language. setLanguage saves
 * before it updates, and getLanguage and applyLanguage read what was saved, so a language set once
 * is applied again on every later start.
 */
package app.common

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the app's language ("en" or "ar") apart from the device's, and applies it to contexts.
 * The choice is stored in its own preferences file, so it survives sign-out and a cleared user
 * store. Until a language is chosen, an Arabic device gives "ar" and any other gives "en".
 */
object LocaleHelper {

    private const val PREFS_NAME = "locale_helper"
    private const val KEY_LANGUAGE = "selected_language"

    /**
     * The saved language code, or the device default when none was saved yet.
     */
    @JvmStatic
    fun getLanguage(context: Context): String =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_LANGUAGE, null) ?: defaultLanguage()

    /**
     * True only for "en"; "ar" or any other stored code gives false.
     */
    @JvmStatic
    fun isEnglish(context: Context): Boolean = getLanguage(context) == "en"

    /** The app's language as a three-letter code: "eng" or "ara". */
    @JvmStatic
    fun get3LetterFromLan(context: Context): String = Locale(getLanguage(context)).isO3Language

    /**
     * Saves the language and applies it to the context's resources at once. Screens already
     * shown keep their texts until they are created again.
     */
    @JvmStatic
    fun setLanguage(context: Context, language: String) {
        // apply() writes to disk in the background but updates the in-memory value at once, so an
        // immediate getLanguage already sees the new code.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putString(KEY_LANGUAGE, language).apply()
        updateResources(context, language)
        // The identity check skips a second update when the context is already the application
        // context; otherwise resources looked up through the application context follow the new
        // language too.
        if (context.applicationContext !== context) updateResources(context.applicationContext, language)
    }

    /**
     * Applies the saved language to the context's resources, e.g. before an activity inflates.
     */
    @JvmStatic
    fun applyLanguage(context: Context) {
        updateResources(context, getLanguage(context))
    }

    /**
     * A context whose configuration carries the language, for attachBaseContext.
     */
    @JvmStatic
    fun wrap(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        // A copy is edited, so the source context's configuration stays unchanged.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        // Layout direction follows the locale, so "ar" lays out right-to-left.
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    private fun updateResources(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * wrap and updateResources also overwrite Locale.getDefault, so this reads the device language
     * only until one of them has run.
     */
    private fun defaultLanguage(): String =
        if (Locale.getDefault().language == "ar") "ar" else "en"
}
