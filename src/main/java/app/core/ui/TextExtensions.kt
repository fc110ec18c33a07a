/*
 * Text helpers. appendDrawable builds a CharSequence of the string followed by an inline image.
 * onClickFlow turns a TextView's clicks into a cold Flow that holds the click listener only while
 * it is collected.
 */
package app.core.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun String.appendDrawable(context: Context, @DrawableRes resId: Int): CharSequence {
    val drawable = ContextCompat.getDrawable(context, resId)
    // Without bounds the ImageSpan draws at zero size; the intrinsic size keeps the drawable's own
    // dimensions.
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val imageSpan = SpannableStringBuilder(" ") // a space or any placeholder
    // If the resource gives no drawable, the plain string is returned with no placeholder.
    if (drawable != null) {
        imageSpan.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    else return this
    val finalSpan = SpannableStringBuilder(this)
    finalSpan.trim()
    finalSpan.append(imageSpan) // append to end
    return finalSpan
}

val TextView.onClickFlow: Flow<Unit>
    get() = callbackFlow {
        // trySend never suspends, so a click the channel cannot accept is dropped.
        setOnClickListener { trySend(Unit).isSuccess }
        // awaitClose keeps the flow open until the collector cancels, then removes the listener. A
        // second collector replaces the first one's listener.
        awaitClose { setOnClickListener(null) }
    }
