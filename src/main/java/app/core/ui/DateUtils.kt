/*
 * Extension helpers that shift, parse and format java.util.Date values with Calendar and
 * SimpleDateFormat, creating a new formatter on every call. Failures are handled in different
 * ways: convertDateFormat returns null, while parseLocalDate and formatApiDate substitute the
 * current date. Only formatLocalDate and the parser inside formatApiDate read the device locale;
 * all the other formatters are pinned to English or US.
 */
package app.core.ui

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * A negative count moves backward, with the same carrying between fields.
 */
fun Date.addDays(addDays: Int): Date {
    return addCalendarField(this, Calendar.DAY_OF_MONTH, addDays)
}


/**
 * Calendar.add carries into larger fields, so adding 1 day to the 31st of a 31-day month gives the
 * 1st of the next month. It uses the default time zone, so across a daylight-saving change the
 * wall-clock time stays the same.
 */
fun addCalendarField(initial: Date, field: Int, value: Int): Date {
    // A new Calendar is made on every call, in the default time zone and locale, so no state is
    // shared between calls.
    val cal = Calendar.getInstance()
    cal.time = initial
    cal.add(field, value)
    return cal.time
}


/**
 * Returns null if this text does not match inputFormat or either pattern is invalid.
 * Locale.ENGLISH keeps month names the same whatever the device language is.
 */
fun String.convertDateFormat(inputFormat: String, outputFormat: String): String? {
    // SimpleDateFormat is lenient by default, so an out-of-range value such as day 32 rolls into
    // the next month instead of failing.
    try {
        val inputFormatter = SimpleDateFormat(inputFormat, Locale.ENGLISH)
        val outputFormatter = SimpleDateFormat(outputFormat, Locale.ENGLISH)
        val date = inputFormatter.parse(this)
        return date?.let { outputFormatter.format(it) }
    } catch (e: Exception) {
        // Logs at debug level, then falls through to the null return.
        Timber.d(e)
    }
    return null
}

@SuppressLint("SimpleDateFormat")
fun Date.formatIsoDate(): String {
    // Locale.US keeps the digits Latin whatever the device language is.
    return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this)
}

@SuppressLint("SimpleDateFormat")
fun Date.formatLongDate(): String {
    // MMMM gives the full English month name, whatever the app language.
    return SimpleDateFormat("dd MMMM yyyy", Locale.US).format(this)
}

@SuppressLint("SimpleDateFormat")
fun Date.formatLocalDate(): String {
    // Uses the device locale, unlike the other formatters here, so month numbers and digits follow
    // the user's settings.
    return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(this)
}

/**
 * Counts whole years: the year difference, less one if this year's birthday has not come yet.
 * Example: with a year difference of 30, a birth month of 5 on day 20, and today in month 5 on day
 * 10, the months match and 20 > 10, so the result is 29.
 */
@SuppressLint("DefaultLocale")
fun Date.ageInYears(): Int {
    val currentCal = Calendar.getInstance()
    val birthCal = Calendar.getInstance()
    birthCal.time = this
    var age = currentCal[Calendar.YEAR] - birthCal[Calendar.YEAR]
    try {
        if (birthCal[Calendar.MONTH] > (currentCal[Calendar.MONTH])) {
            age--
        } else if (birthCal[Calendar.MONTH] == (currentCal[Calendar.MONTH])) {
            if (birthCal[Calendar.DAY_OF_MONTH] > (currentCal[Calendar.DAY_OF_MONTH])) {
                age--
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return age
}

/**
 * Parses dd/MM/yyyy text with English digits; lenient parsing rolls out-of-range days over, as in
 * convertDateFormat.
 */
@SuppressLint("SimpleDateFormat")
fun String.parseLocalDate(): Date {
    return try {
        SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(this) ?: Date()
    } catch (e: Exception) {
        e.printStackTrace()
        Date()
    }
}

/**
 * Turns yyyy-MM-dd text into the day, the full English month name and the year; the parser uses
 * the default locale, while the output is fixed to English.
 */
@SuppressLint("SimpleDateFormat")
fun String.formatApiDate(language: String): String {
    // If parsing fails, today's date is formatted in its place, so the caller never gets an error.
    val inputFormat = SimpleDateFormat("yyyy-MM-dd")
    val outputFormat = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH)
    var date = try {
        inputFormat.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
        Date()
    }
    return outputFormat.format(date)
}
