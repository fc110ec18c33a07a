/*
 * Applies a Typeface to spanned text when it is both drawn and measured; a null typeface leaves
 * the paint as it is.
 */
package com.jalnonix.main.presentation.widgets

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class FontTypefaceSpan(family: String?, private val typeface: Typeface?) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        typeface ?: return
        applyStyle(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        typeface ?: return
        applyStyle(paint, typeface)
    }

    companion object {
        // Fakes the bold/italic style the previous typeface had but the new one lacks
        private fun applyStyle(paint: Paint, typeface: Typeface) {
            val oldStyle = paint.typeface?.style ?: 0
            // These are the style bits the old typeface had that the new one lacks. For example,
            // old BOLD_ITALIC (3) and new ITALIC (2) give 3 and ~2 = 1, so only bold is faked.
            val fakeStyle = oldStyle and typeface.style.inv()
            if (fakeStyle and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fakeStyle and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = typeface
        }
    }
}
