/*
 * Implements DrawableScope by storing a copy of the builder's drawable that holds the given
 * drawable, null included.
 */
package app.style.dsl

import android.graphics.drawable.Drawable
import app.style.Style

class DrawableSection internal constructor(
    private val builder: Style.Builder
) : DrawableScope {
    override fun setDrawable(drawable: Drawable?) {
        builder.setDrawable(
            builder.drawable.copy(drawable)
        )
    }
}
