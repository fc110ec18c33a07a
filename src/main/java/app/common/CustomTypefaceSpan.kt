/*
 * Span that applies its typeface to the paint when text is measured and again when it is drawn, so
 * line layout uses the same glyph widths as rendering; a null draw paint is skipped.
 */
package app.common

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(var typeface: Typeface) : MetricAffectingSpan() {

    fun applyTypeface(paint: Paint, typeface: Typeface) {
        paint.typeface = typeface
    }

    override fun updateDrawState(ds: TextPaint?) {
        ds?.let {
            applyTypeface(it, typeface)
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }
}
