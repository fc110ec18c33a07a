/*
 * Declares the DSL receiver through which a style block sets its drawable, null allowed.
 */
package app.style.dsl

import android.graphics.drawable.Drawable

interface DrawableScope {
    fun setDrawable(drawable: Drawable?)
}
