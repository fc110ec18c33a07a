/*
 * Extends a text input field with a way to put a drawable in its left compound slot, plus a helper
 * that loads an error icon and sets its bounds from its intrinsic size.
 */
package com.jalnonix.main.utilities

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.jalnonix.main.R
import app.core.ui.getDrawableCompat

class DrawableEditText(context: Context, attrs: AttributeSet) :
    TextInputEditText(context, attrs) {

    private fun getErrorIndicator(): Drawable {
        val drawable = context.getDrawableCompat((R.drawable.ic_new_error_input))!!

        drawable.setBounds(Rect(0, 0, drawable.intrinsicHeight, drawable.intrinsicWidth))
        return drawable
    }

    fun setErrror(icon: Drawable) {
        // setCompoundDrawables uses the drawable's existing bounds, so the icon must already have
        // bounds set to be visible.
        setCompoundDrawables(icon, null, null, null)
    }
}
