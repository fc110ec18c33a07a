/*
 * Formats numbers, dates and currency into fixed English or US patterns, masks and validates user
 * input, and resizes, recolours, animates or flags errors on views for list rows and forms. It
 * also draws barcodes into an ImageView, turns coordinates into address text through Geocoder, and
 * works out countdowns and time gaps between parsed date strings. Every member is a stateless
 * function on one object, so no call order is required between them. The few links between helpers
 * are these: showErrorsForEmptyFields calls setErrorWithFont, renderBarcode asks
 * getNonLatinCharset for an encoding hint, and the default filter range is built from
 * getFormattedDateOffset and getTodayDateString.
 */
package app.common

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.WriterException
import com.huawei.hms.maps.model.LatLng
import com.jalnonix.main.R
import com.jalnonix.main.presentation.widgets.FontTypefaceSpan
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import timber.log.Timber
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.EnumMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.roundToInt

object AppUtils {

/**
 * Copies only latitude and longitude into a new Location; every other field keeps its default.
 */
fun toLocation(latLng: LatLng): Location {
    val location = Location("")
    location.latitude = latLng.latitude
    location.longitude = latLng.longitude
    return location
}

@SuppressLint("SetTextI18n")
fun TextView.setCurrencyText(value: Double, currency: String) {
    // The US locale forces a dot as the decimal separator whatever the device language, and %.2f
    // always keeps two decimals.
    val formattedValue: String = String.format(Locale("en", "US"), "%.2f", value)
    val format: String = String.format(formattedValue, formattedValue)
    text = "$format $currency"
}

fun TextView.setCurrencyTextPlain(value: Double, currency: String) {
    // For example 12.5 with "USD" gives "12.50 USD".
    val formattedValue: String = String.format(Locale("en", "US"), "%.2f", value)
    text = String.format("%s %s", formattedValue, currency)
}

/**
 * The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 3.10 becomes "3.1"
 * and 2.0 becomes "2".
 */
fun formatDecimal(value: Double): String {
    return DecimalFormat("#.##", DecimalFormatSymbols(Locale.US)).format(value)
}

fun formatTwoDecimals(value: Double): String {
    // Unlike formatDecimal, this always prints two decimals, so 2.0 becomes "2.00".
    return String.format(Locale.ENGLISH, "%.2f", value)
}

@SuppressLint("SetTextI18n")
fun setPointsText(textView: TextView, value: Int, points: String = "") = with(textView) {
    val formatter: DecimalFormat =
        DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
    // For example 12345 with "pts" shows "12,345 pts"; with the default empty suffix, a trailing
    // space is still appended.
    text = "${formatter.format(value)} $points"
}

fun formatWithThousands(value: Int): String {
    val formatter: DecimalFormat =
        DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
    // The English symbols make the grouping separator a comma, so 1234567 becomes "1,234,567".
    return formatter.format(value)
}

fun TextView.setShortDate(date: String?) {
    try {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val dateFormat = SimpleDateFormat("dd MMM,yyyy", Locale.ENGLISH)
        // Reparses a "yyyy-MM-dd HH:mm:ss" string and shows only the day, abbreviated month and
        // year; the time part is dropped.
        text =
            dateFormat.format(format.parse(date)!!)
    } catch (ex: Exception) {
        // A null or unparseable input lands here, so the view shows nothing rather than the raw
        // string.
        text = ""
    }
}

fun TextView.setFormattedDate(date: String?) {
    try {
        val format = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH)
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        // Same approach as setShortDate, but the input is "dd/MM/yyyy HH:mm:ss" and the output
        // keeps the slash-separated date only.
        text =
            dateFormat.format(format.parse(date)!!)
    } catch (ex: Exception) {
        text = ""
    }
}

fun withErrorIndicatorBounds(errorIndicator: Drawable): Drawable {
    val indicatorSize = errorIndicator.intrinsicWidth
    errorIndicator.setBounds(0, 0, errorIndicator.intrinsicHeight, indicatorSize)
    return errorIndicator
}

fun withOkIndicatorBounds(okIndicator: Drawable): Drawable {
    val indicatorSize = okIndicator.intrinsicWidth
    okIndicator.setBounds(0, 0, okIndicator.intrinsicHeight, indicatorSize)
    return okIndicator
}

@Throws(WriterException::class)
fun renderBarcode(
    imageView: ImageView,
    contents: String,
    format: BarcodeFormat,
    width: Int = 600,
    height: Int = 80,
    @ColorInt foregroundColor: Int = Color.BLACK,
    @ColorInt backgroundColor: Int = Color.WHITE
) {
    val multiFormatWriter = MultiFormatWriter()
    // Hints are passed only when the text holds a character above 0xFF; otherwise null is passed
    // and the writer uses its own default encoding.
    val hints: EnumMap<EncodeHintType, String>? = contents.getNonLatinCharset()?.let { charset ->
        EnumMap<EncodeHintType, String>(EncodeHintType::class.java).apply { put(EncodeHintType.CHARACTER_SET, charset) }
    }
    // Throws WriterException when the contents cannot be encoded in the chosen format, which the
    // caller must handle.
    val bitMatrix = multiFormatWriter.encode(contents, format, width, height, hints)
    // The pixel array is row-major with stride width, which matches the width passed to createBitmap
    // below, so setPixels reads each row back in order.
    val pixels = IntArray(bitMatrix.width * bitMatrix.height)
    for (y in 0 until bitMatrix.height) {
        val offset = y * bitMatrix.width
        for (x in 0 until bitMatrix.width) {
            pixels[offset + x] = if (bitMatrix.get(x, y)) {
                foregroundColor
            } else {
                backgroundColor
            }
        }
    }
    // ARGB_8888 keeps the full colour and alpha of both colours given.
    val bitmap = Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixels, 0, bitMatrix.width, 0, 0, bitMatrix.width, bitMatrix.height)
    // The bitmap matches the encoded matrix size, and the ImageView handles any scaling.
    imageView.setImageBitmap(bitmap)
}

fun getLocationDetails(latitude: Double, longitude: Double, geoCoder: Geocoder): List<String> {
    val location = mutableListOf<String>()
    try {
        // Only the first match is requested, since just one address is read below.
        val addresses: List<Address>? = geoCoder.getFromLocation(
            latitude, longitude, 1
        )
        if (addresses != null && !addresses.isEmpty()) {
            if (addresses.isNotEmpty()) {
                val addressLine = addresses[0].locality
                val address = addresses[0].subLocality
                val completeAddress = addresses[0].getAddressLine(0)
                val loc = addresses[0].countryCode
                val streetName = addresses[0].thoroughfare
                // The result keeps a fixed order: 0 locality, 1 sub-locality, 2 first address
                // line, 3 country code, 4 thoroughfare; callers read by index.
                location.add(0, addressLine)
                location.add(1, address)
                location.add(2, completeAddress)
                location.add(3, loc)
                location.add(4, streetName)
            } else {
                location.add(0, "")
                location.add(1, "")
                location.add(2, "")
                location.add(3, "")
            }
        }
    } catch (e: Exception) {
        // A failed lookup leaves the list empty
    }

    // The list is empty when there are no addresses or the lookup threw.
    return location
}

/**
 * Same as toLocation, but takes the Google Maps LatLng type.
 */
fun toLocationFromGms(latLng: com.google.android.gms.maps.model.LatLng): Location {
    val location = Location("")
    location.latitude = latLng.latitude
    location.longitude = latLng.longitude
    return location
}

fun getColorWithAlpha(color: String, alpha: Float): Int {
    val parsedColor = try {
        // A string parseColor cannot read falls back to black instead of throwing.
        Color.parseColor(color)
    } catch (t: Throwable) {
        Color.BLACK
    }
    return Color.argb(
        alpha.times(Color.alpha(parsedColor)).roundToInt(), Color.red(parsedColor), Color.green(
            parsedColor
        ), Color.blue(parsedColor)
    )
}

fun setConstraintMargins(itemView: View, start: Int, top: Int, end: Int, bottom: Int) {
    val params =
        itemView.layoutParams as ConstraintLayout.LayoutParams
    params.marginStart = start
    params.topMargin = top
    params.marginEnd = end
    params.bottomMargin = bottom
    // Assigning the params back makes the view request a new layout, so the margins take effect.
    itemView.layoutParams = params
}

fun setFullWidth(itemView: View) {
    val params = itemView.layoutParams
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    // Only the width changes; height and margins keep their current values.
    itemView.layoutParams = params
}

fun endPercent(itemView: View, guidePercent: Float) {
    val params = itemView.layoutParams as ConstraintLayout.LayoutParams
    // guidePercent is read from ConstraintLayout params and places a guideline as a fraction of
    // the parent, from 0 to 1.
    params.guidePercent = guidePercent
    itemView.layoutParams = params
}

fun showErrorsForEmptyFields(
    context: Context,
    map: HashMap<TextInputEditText, TextInputLayout>,
    @StringRes msgId: Int
) {
    // Text that is empty or only whitespace counts as empty; fields with text keep whatever error
    // they already show.
    val emptyFields = map.keys.filter { it.text.toString().isBlank() }
    // Each blank input is looked up to find its own layout, which is where the error is shown.
    val textFields = emptyFields.mapNotNull { map[it] }
    textFields.forEach { setErrorWithFont(it, context, true, msgId) }
}

fun slideInItem(recyclerView: RecyclerView, value: Int, language: String) {
    // For "ar" (any case) the list starts offset to the right and slides left into place; for any
    // other language it starts offset to the left.
    val anim = if (language.equals("ar", true)) {
        TranslateAnimation(value.toFloat(), 0f, 0f, 0f)
    } else {
        TranslateAnimation(-value.toFloat(), 0f, 0f, 0f)
    }

    anim.duration = 400
    // fillAfter keeps the view at the end position of the 400 ms slide.
    anim.fillAfter = true
    recyclerView.startAnimation(anim)
}

fun hideItemView(itemView: View) {
    // The cast throws unless the view is a direct RecyclerView row.
    val params = itemView.layoutParams as RecyclerView.LayoutParams
    itemView.visibility = View.GONE
    // Zeroing size and vertical margins, not just hiding the view, stops the row from leaving an
    // empty gap in the list.
    params.width = 0
    params.height = 0
    params.bottomMargin = 0
    params.topMargin = 0
    itemView.layoutParams = params
}

fun applyBackgroundColorWithAlpha(view: View, color: Int, alpha: Float) {
    val alphaColor =
        Color.argb(
            alpha.times(Color.alpha(color)).roundToInt(), Color.red(color), Color.green(
                color
            ), Color.blue(
                color
            )
        )
    view.setBackgroundColor(alphaColor)
}

// Returns "UTF-8" when the text holds characters beyond Latin-1, null otherwise
private fun CharSequence.getNonLatinCharset(): String? {
    this.forEach {
        // The first character above 0xFF ends the scan, so for example any Arabic letter makes the
        // encoder use UTF-8.
        if (it.code > 0xFF) return "UTF-8"
    }
    return null
}

fun isValidEmail(email: String): Boolean {
    // Uses the platform email pattern, and the whole string must match.
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

fun isValidPhone(mobileNumber: String): Boolean {
    return Patterns.PHONE.matcher(mobileNumber).matches()
}

/**
 * The lookaheads need at least one digit and one letter, each anywhere in the string.
 */
fun isValidPassword(password: String): Boolean {
    val expression = "^(?=.*[0-9])(?=.*[A-Za-z]).{4,}$"
    val pattern: Pattern = Pattern.compile(expression)
    val matcher: Matcher = pattern.matcher(password)
    // The length check is stricter than the regex minimum of four, so "abc1234" passes while
    // "abc123" fails.
    return password.length > 6 && matcher.matches()
}

fun maskPhone(phone: String): String {
    val tempPhone = phone

    // Each digit followed by at least four more digits becomes x, so "0551234567" becomes
    // "xxxxxx4567"; a separator between digits breaks the run and leaves digits before it shown.
    return tempPhone.replace("\\d(?=\\d{4})".toRegex(), "x")
}

fun maskEmail(mail: String): String {
    val tempMail = mail
    return tempMail.replace(
        "(?<=.)[^@](?=[^@]*?@)|(?:(?<=@.)|(?!^)\\G(?=[^@]*\$)).(?=.*\\.)".toRegex(),
        "x"
    )
}

fun showDatePicker(
    selectedDate: View,
    context: Context,
    isCustomMaxDays: Boolean = true,
    customMaxDays: Long = Date().time
) {
    // The dialog opens on today's date, not on any value already in the view.
    val c = Calendar.getInstance()
    val year = c.get(Calendar.YEAR)
    val month = c.get(Calendar.MONTH)
    val day = c.get(Calendar.DAY_OF_MONTH)

    val dpd =
        DatePickerDialog(context, { _, year, monthOfYear, dayOfMonth ->
            if (selectedDate is EditText)
                selectedDate.setText(
                    context.getString(
                        R.string.edit_prof_info_date,
                        "$year",
                        "${monthOfYear + 1}",
                        "$dayOfMonth"
                    )
                )
            else if (selectedDate is TextView)
                selectedDate.setText(
                    context.getString(
                        R.string.edit_prof_info_date,
                        "$dayOfMonth",
                        "${monthOfYear + 1}",
                        "$year"
                    )
                )
        }, year, month, day)
    // With the default of now, dates later than today cannot be picked.
    dpd.datePicker.maxDate = customMaxDays
    dpd.show()
}

fun getFormattedDateOffset(
    offset: Int = -1,
    field: Int = Calendar.MONTH,
    useNumericMonth: Boolean = false
): String {
    val calendar = Calendar.getInstance(Locale.ENGLISH)
    // Calendar.getInstance already holds the current time, so this assignment leaves it unchanged.
    calendar.time = Calendar.getInstance(Locale.ENGLISH).time
    // Calendar.add rolls over into larger fields, so the defaults go back one month and move the
    // year back when needed.
    calendar.add(
        field,
        offset
    )

    // The numeric pattern gives two-digit months; the other gives the English short month name.
    val dateFormat = SimpleDateFormat(
        if (useNumericMonth) {
            "dd-MM-yyyy"
        } else {
            "dd-MMM-yyyy"
        }, Locale.ENGLISH
    )

    return dateFormat.format(calendar.time)
}

fun getTodayDateString(
    useNumericMonth: Boolean = false
): String {
    val calendar = Calendar.getInstance(Locale.ENGLISH)
    val dateFormat = SimpleDateFormat(
        if (useNumericMonth) {
            "dd-MM-yyyy"
        } else {
            "dd-MMM-yyyy"
        }, Locale.ENGLISH
    )

    return dateFormat.format(calendar.time)
}

/**
 * Removing through the iterator avoids the ConcurrentModificationException that removing from the
 * map inside a for-each loop would throw.
 */
fun MutableMap<String, Long>.removeZeroValues() {
    val iterator = this.iterator()

    while (iterator.hasNext()) {
        val map = iterator.next()
        if (map.value == 0L) {
            iterator.remove()
        }
    }
}

fun startVerificationCountdown(verificationView: TextView, text: String): CountDownTimer {
    var timer = object :
        CountDownTimer(180000L, 1000) {

        override fun onFinish() {
            // When time runs out, the view becomes clickable again and shows the given text.
            verificationView.isClickable = true
            verificationView.visibility = View.VISIBLE
            verificationView.text = text
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // For example 125000 ms left gives "02" minutes and 5 seconds, shown as "02:05".
            val min = String.format(Locale.ENGLISH, "%02d", (millisUntilFinished / 60000))

            val sec: Int = ((millisUntilFinished % 60000) / 1000).toInt()
            val paddedSec = String.format(Locale.ENGLISH, "%02d", sec)
            verificationView.text = "$min:$paddedSec"
            verificationView.isClickable = false
        }
    }.start()

    // The timer is already running; the caller keeps it so it can cancel it.
    return timer
}

fun getAddressFromLocation(location: Location, context: Context, localLanguage: String): String {
    var addressText = ""
    val locale = Locale(localLanguage)


    // The locale picks the language of the returned address text.
    val geocoder = Geocoder(context, locale)
    try {
        val addresses = geocoder.getFromLocation(
            location.latitude, location.longitude,
            // We get just a single address.
            1)

        // Handle case where no address was found.
        if (addresses.isNullOrEmpty()) {

        } else {
            // Only the first address line is used; with no results the text stays empty.
            addressText = addresses[0].getAddressLine(0)
        }
    } catch (ioException: IOException) {

            // Only IOException is caught, so other exceptions from the lookup reach the caller.
            ioException.printStackTrace()

    }
    return addressText
}

fun showDatePickerDialog(
    context: Context,
    date: Date? = null,
    customMaxDays: Long = Date().time,
    selectedDateCallback: (date: Date) -> Unit
) {
    val calendar = Calendar.getInstance()
    if (date != null) {
        // A given date only sets where the picker opens; with null it opens on today.
        calendar.run { time = date }
    }
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val picker = DatePickerDialog(
        context,
        { _, yearPicked, monthPicked, dayPicked ->
            val cal = Calendar.getInstance()
            // Only year, month and day are set, so the time of day stays at the moment the date
            // was picked.
            cal.set(yearPicked, monthPicked, dayPicked)
            selectedDateCallback.invoke(cal.time)
        },
        year,
        month,
        day
    )
    // With the default of now, future dates cannot be chosen.
    picker.datePicker.maxDate = customMaxDays
    picker.show()
}

fun setErrorWithFont(
    layout: TextInputLayout,
    context: Context,
    show: Boolean,
    @StringRes msgId: Int,
    extra: String? = null
) {
    val spannableString = SpannableString(
        if (extra == null) context.getString(msgId) else context.getString(
            msgId,
            extra
        )
    )
    // The span covers the whole message so the error text uses the tajawal_light font.
    spannableString.setSpan(
        FontTypefaceSpan(
            "",
            ResourcesCompat.getFont(context, R.font.tajawal_light)
        ), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // The message is built in both cases, but show set to false clears the layout's error.
    layout.error = if (show) spannableString else null
}

/**
 * Returns only the largest non-zero unit left until the parsed date, with smaller units dropped.
 */
fun getTimeUntil(stringDate: String, format: String): Pair<Long, TimeUnit> {
    val formatter = SimpleDateFormat(format, Locale.ENGLISH)

    return try {
        val date = formatter.parse(stringDate)
        val currentDate = Date()

        // For a gap of 90,000,000 ms: 90000 s, 1500 min, 25 h and 1 day; minutes then become 1500
        // − 25×60 = 0, hours 25 − 24 = 1, and the result is (1, DAYS).
        val diff: Long = date!!.time - currentDate.time
        var seconds = diff / 1000
        var minutes = seconds / 60
        var hours = minutes / 60
        var days = hours / 24

        // Minutes subtract total hours before hours are reduced to what is left after whole days,
        // so each unit keeps only its remainder.
        minutes = when ((minutes - (hours * 60)) > 0) {
            true -> (minutes - (hours * 60))
            else -> 0L
        }

        hours = when ((hours - (days * 24)) > 0) {
            true -> (hours - (days * 24))
            else -> 0L
        }

        when {
            days > 0 -> Pair(days, TimeUnit.DAYS)
            hours > 0 -> Pair(hours, TimeUnit.HOURS)
            minutes > 0 -> Pair(minutes, TimeUnit.MINUTES)
            else -> {
                // A past date makes every unit zero or negative, so it also ends here, as does an
                // exact match.
                Pair(0L, TimeUnit.DAYS)
            }
        }
    } catch (t: Throwable) {
        Timber.d(t)
        // A parse failure or null date gives the same zero result as a date already passed.
        Pair(0L, TimeUnit.DAYS)
    }
}

fun updateCountdownViews(
    dayTextView: TextView,
    hoursTextView: TextView,
    minutesTextView: TextView,
    timerContainer: View,
    startTime: String,
    endTime: String
) {
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)

    var date: Date?
    try {
        // A date without a time fails this pattern and is retried below with a midnight time
        // added.
        date = formatter.parse(endTime)
    } catch (e: Exception) {
        date = formatter.parse("$endTime 00:00:00")
    }

    // Unlike endTime, a startTime parse failure is not caught and is thrown to the caller.
    val currentDate =
        formatter.parse(
            startTime
        )


    val diff: Long =
        date!!.time - currentDate!!.time
    val minuteMillis = 1000L * 60
    val hourMillis = 60 * minuteMillis
    val dayMillis = 24 * hourMillis
    // For a gap of 98,400,000 ms: 1 day, remainder 12,000,000, 3 hours, and 1,200,000 ms, which is
    // 20 minutes.
    val days = diff / dayMillis
    val dayRemainder = diff % dayMillis
    val hours = dayRemainder / hourMillis
    // Kotlin division truncates toward zero, so an end time before the start gives zero or
    // negative parts.
    val minutes = dayRemainder % hourMillis / minuteMillis

    dayTextView.text = "$days"
    hoursTextView.text = "$hours"
    minutesTextView.text = "$minutes"
}

fun getDurationParts(
    startTime: String,
    endTime: String
): Triple<Long, Long, Long> {
    // Same arithmetic as updateCountdownViews, but the pattern includes seconds and the parts are
    // returned instead of shown.
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

    var date: Date?
    try {
        date = formatter.parse(endTime)
    } catch (e: Exception) {
        // A date-only endTime is retried as midnight of that day.
        date = formatter.parse("$endTime 00:00:00")
    }

    val currentDate =
        formatter.parse(
            startTime
        )

    val diff: Long =
        date!!.time - currentDate!!.time
    val minuteMillis = 1000L * 60
    val hourMillis = 60 * minuteMillis
    val dayMillis = 24 * hourMillis
    val days = diff / dayMillis
    val dayRemainder = diff % dayMillis
    val hours = dayRemainder / hourMillis
    val minutes = dayRemainder % hourMillis / minuteMillis

    // The triple holds days, hours left over after those days, and minutes left over after those
    // hours.
    return Triple(days, hours, minutes)
}

fun getAddressFromLocationLocalized(
    location: Location,
    context: Context,
    localLanguage: String
): String {
    var addressText = ""
    val locale = Locale(localLanguage)


    // Works like getAddressFromLocation: the locale sets the language, only the first address line
    // is returned, and only IOException is caught.
    val geocoder = Geocoder(context, locale)
    try {
        val addresses = geocoder.getFromLocation(
            location.latitude, location.longitude,
            // We get just a single address.
            1
        )

        // Handle case where no address was found.
        if (addresses.isNullOrEmpty()) {

        } else {
            addressText = addresses[0].getAddressLine(0)
        }
    } catch (ioException: IOException) {

        ioException.printStackTrace()

    }
    // The text is empty when no address was found or the lookup failed with an IOException.
    return addressText
}

/**
 * The default range of the points history filter: from one month ago to today, as dd-MM-yyyy.
 */
fun getDefaultFrom(): String = getFormattedDateOffset(useNumericMonth = true)

/**
 * Today as dd-MM-yyyy, the end of the range whose start getDefaultFrom gives.
 */
fun getDefaultTo(): String = getTodayDateString(true)

/**
 * The name of the process this code runs in; the package name when the system does not say.
 */
@JvmStatic
fun getProcessName(context: Context): String {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
        // From API 28 the platform reports the name directly, with no need to scan running
        // processes.
        return android.app.Application.getProcessName()
    }
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
    val pid = android.os.Process.myPid()
    // On older versions, the process list is searched for this process's pid; a null list or no
    // match falls back to the package name.
    return manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: context.packageName
}

/**
 * True when this app's process is the one the user sees.
 */
@JvmStatic
fun isAppInForeground(context: Context): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
    val pid = android.os.Process.myPid()
    // Only IMPORTANCE_FOREGROUND counts, so a visible but lower-importance process gives false,
    // and a null list also gives false.
    return manager.runningAppProcesses?.any {
        it.pid == pid && it.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    } ?: false
}
}
